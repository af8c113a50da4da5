/*
 * Declares a tile that uses the shared "others" icon and the media-shrinker texts, set in init
 * after the base setup. Its own click and scan overrides have empty bodies, so the class adds only
 * the fixed icon and labels.
 */
package com.obtazo.cleanup.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obtazo.cleanup.R;

public class MediaShrinkerCleanUpView extends AbsCleanUpView {
    public MediaShrinkerCleanUpView(Context context) {
        super(context);
    }

    public MediaShrinkerCleanUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaShrinkerCleanUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        setMutableView(R.mipmap.cleanup_icon_others,
                R.string.cleanup_media_shrinker,
                R.string.cleanup_make_small);
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void scanContent() {
    }

}
