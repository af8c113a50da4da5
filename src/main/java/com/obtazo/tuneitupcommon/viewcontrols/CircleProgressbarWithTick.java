/*
 * Extends the progress ring so that at 100 percent or more it fills the inside of the ring with a
 * color, draws a centered white tick and hides the percent text. onDraw lets the parent draw first
 * and then paints the fill and the tick over it. The tick bitmap is built on the first full draw
 * and reused after that.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.obtazo.tuneitupcommon.R;

public class CircleProgressbarWithTick extends CircleProgressbar {

    /**
     * Used only to draw the tick bitmap.
     */
    private final Paint mPaint = new Paint();

    public CircleProgressbarWithTick(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawTick(canvas);
    }

    private void drawBackground(Canvas canvas) {
        if (getPercent() < 100) {
            return;
        }

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(getBackgroundColor());
        backgroundPaint.setStyle(Paint.Style.FILL);
        // The fill radius is the ring's center radius, so it covers the inner half of the ring
        // stroke.
        canvas.drawCircle(width / 2, height / 2, radius, backgroundPaint);
    }

    private Bitmap mCompleteTickBitmap;

    @Override
    protected void drawTick(Canvas canvas) {
        if (getPercent() < 100) {
            return;
        }

        // Built once, on the first full draw. A drawable drawn into a new bitmap is sized from the
        // view at that moment and not rebuilt later.
        if (mCompleteTickBitmap == null) {
            mCompleteTickBitmap = drawableToBitmap(R.drawable.common_complete_tick, getResources().getColor(R.color.common_white));
        }

        // Centers on the view's laid-out size rather than on the measured width field.
        int left = getWidth() / 2 - mCompleteTickBitmap.getWidth() / 2;
        int top = getHeight() / 2 - mCompleteTickBitmap.getHeight() / 2;
        canvas.drawBitmap(mCompleteTickBitmap, left, top, mPaint);
    }

    @Override
    protected boolean needDrawProgressText() {
        return getPercent() < 100;
    }

    /**
     * Fill color for the completed state, which subclasses can override.
     */
    protected int getBackgroundColor() {
        return getResources().getColor(R.color.common_ring_progress_green);
    }

    /**
     * tintId is passed to setTint as a color value, and 0 means no tint.
     */
    protected Bitmap drawableToBitmap(int drawableId, int tintId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        if (tintId != 0) {
            drawable.setTint(tintId);
        }

        // A bitmap is used as it is only when untinted; a tinted one is drawn below with its tint.
        if (drawable instanceof BitmapDrawable && tintId == 0) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // The bitmap is two thirds of the view in each direction, so a 300 px view gives a 200 by
        // 200 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(this.getWidth() * 2 / 3, this.getHeight() * 2 / 3, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
