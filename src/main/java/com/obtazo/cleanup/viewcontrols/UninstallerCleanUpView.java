/*
 * Declares a tile that uses the uninstaller icon and the uninstall texts, set in init after the
 * base setup. Its own click and scan overrides have empty bodies, so the class adds only the fixed
 * icon and labels.
 */
package com.obtazo.cleanup.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obtazo.cleanup.R;

public class UninstallerCleanUpView extends AbsCleanUpView {
    public UninstallerCleanUpView(Context context) {
        super(context);
    }

    public UninstallerCleanUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UninstallerCleanUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        setMutableView(R.mipmap.cleanup_icon_uninstaller,
                R.string.cleanup_uninstaller,
                R.string.cleanup_uninstall_apps);
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void scanContent() {
    }

}
