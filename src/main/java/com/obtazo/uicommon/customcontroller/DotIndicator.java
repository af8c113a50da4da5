/*
 * Builds one plain view per page in setCount, then repaints every dot whenever the count, the
 * selection or the selected colour changes.
 */
package com.obtazo.uicommon.customcontroller;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page; the selected dot is marked selected and drawn in the selected
 * colour, the others in grey.
 */
public class DotIndicator extends LinearLayout {
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 4;
    /**
     * Opaque ARGB values; the selected colour can be replaced through setSelectedColor.
     */
    private static final int NORMAL_COLOR = 0xFFBDBDBD;

    private int mSelectedColor = 0xFF1E88E5;
    private int mSelectedPosition = 0;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * colorRes is a colour resource, as NeroAdvView reads it from its fontColor attribute.
     */
    public void setSelectedColor(int colorRes) {
        // Takes a resource id, not a colour value; an unknown id throws from getColor.
        mSelectedColor = getResources().getColor(colorRes);
        refreshDots();
    }

    public void setCount(int count) {
        // An unchanged count keeps the existing dots; a count of 0 removes them all.
        if (count == getChildCount()) {
            return;
        }
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels, truncated by the cast: at density 1.5, 8 dp gives 12 px and 4 dp
        // gives 6 px.
        int size = (int) (DOT_SIZE_DP * density);
        int margin = (int) (DOT_MARGIN_DP * density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(new View(getContext()), params);
        }
        refreshDots();
    }

    public void setSelectedPosition(int position) {
        // A position outside 0 to count - 1 leaves every dot unselected.
        mSelectedPosition = position;
        refreshDots();
    }

    private void refreshDots() {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == mSelectedPosition;
            // Each dot gets a new drawable, so changing one dot's colour never changes another.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(selected ? mSelectedColor : NORMAL_COLOR);
            dot.setBackground(drawable);
            dot.setSelected(selected);
        }
    }
}
