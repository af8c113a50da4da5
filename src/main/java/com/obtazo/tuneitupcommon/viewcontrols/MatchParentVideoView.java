/*
 * VideoView whose measurement ignores the video's own size.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that takes all the space its parent offers instead of the video's aspect size.
 */
public class MatchParentVideoView extends VideoView {

    public MatchParentVideoView(Context context) {
        super(context);
    }

    public MatchParentVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchParentVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED; an AT_MOST width of 1080 gives 1080, so the video stretches to the offered
        // bounds.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
