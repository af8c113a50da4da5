/*
 * A View.OnClickListener whose subclasses implement onFilteredClick and receive only the first of
 * a burst of rapid clicks.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.os.Handler;
import android.view.View;

// Ignores further clicks for 600 ms after a handled click.
public abstract class OnFilteredClickListener implements View.OnClickListener {

    private boolean doublePressedOnce = false;

    @Override
    public void onClick(final View v) {
        if (!doublePressedOnce)
        {
            doublePressedOnce = true;
            onFilteredClick(v);

            // The Handler is bound to the clicking thread, so the reset runs there.
            new Handler().postDelayed(() -> doublePressedOnce=false, 600);
        }
    }

    protected abstract void onFilteredClick(View v);
}
