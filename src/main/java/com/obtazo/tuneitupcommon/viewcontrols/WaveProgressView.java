/*
 * Draws a circular progress gauge: a scrolling wave, clipped to a circle, rises with progress; a
 * ring arc sweeps clockwise from the top; and a centred label gives way to a tick bitmap once the
 * progress animator's fraction reaches 1. Sizes, the blurred shadow bitmap and both animators are
 * built in onSizeChanged, so start() does nothing until the view has been laid out. The wave
 * animator shifts the wave sideways and invalidates every frame. The progress animator drives fill
 * height, arc angle and label text from 0 to 1, and pauses itself once its value passes mProgress.
 * setWaveProgress raises that target and resumes a paused progress animator on the main thread;
 * detaching and attaching pause and resume both animators.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obtazo.tuneitupcommon.R;

public class WaveProgressView extends View {

    /**
     * Main-looper handler that setWaveProgress uses to post the progress animator's resume.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Paint mPaint;
    private Paint mShaderPaint;
    private Paint mPointPaint;
    private Paint mPointBgPaint;
    private Paint mProgressLinePaint;
    private Path mPath;
    /**
     * These radii are filled in by calculatePositionAndSize and chain down from half the width:
     * outer shadow, inner shadow, mask circle, then the start and end dots with their white
     * backgrounds.
     */
    private float mOutShadowCircleRadius;
    private float mInnerShadowCircleRadius;
    private float mMaskCircleRadius;
    private float mStartCircleRadius;
    private float mStartCircleBgRadius;
    private float mEndCircleBgRadius;
    private float mEndCircleRadius;

    //bg
    private int mWidth;
    /**
     * Set in onSizeChanged; onMeasure also reuses them as the wrap-content size, so they are 0
     * before the first layout.
     */
    private int mHeight;
    /**
     * Holds the two blurred shadow circles, drawn once per size change and copied onto the view
     * every frame.
     */
    private Bitmap mBgBitmap;
    private Canvas mBgCanvas;

    //positions
    private Rect mTextPosition;
    private Rect mMaskCirclePosition;
    private Rect mShadowCirclePosition;
    private Rect mEndPointPosition;
    /**
     * Only left and top are read, giving the start dot's centre at the top middle.
     */
    private RectF mStartPointPosition;
    private Paint mTextPaint;
    /**
     * Loaded on the first tick draw and kept for later frames.
     */
    private Bitmap mCompleteTickBitmap;

    //wave
    private int mWaveCount;
    private float mWaveLength;
    private float mWaveHeight;
    //animator
    private ValueAnimator mWaveAnimator;
    private ValueAnimator mProgressAnimator;
    //WaveProgress
    private float mOffsetX;
    /**
     * How far the wave baseline has risen above the bottom edge.
     */
    private float mOffsetY;
    private int mWaveColor;
    /**
     * Target fraction in 0..1; the progress animator pauses on the first frame whose value exceeds
     * it.
     */
    private float mProgress;
    /**
     * Equals the view height, so at zero progress the wave baseline sits on the bottom edge.
     */
    private float mCenterY;
    private int mTextColor;
    private int mRingProgressColor;
    //text
    private String mText = "50%";
    private float mTextSize;
    //progress line
    private float mLineProgressSweepAngle;

    //display text type
    private TextDisplayType mTextDisplayType;
    private DisplayValueConverter mDisplayTextConverter;

    public WaveProgressView(Context context) {
        this(context, null);
        init(context, null);
    }
    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }


    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only acts once onSizeChanged has created the animators and while the wave animator is idle;
     * the progress animator restarts from 0 each time.
     */
    public void start() {
        if (mWaveAnimator != null && !mWaveAnimator.isRunning()) {
            mWaveAnimator.start();
            mProgressAnimator.start();
        }
    }
    /**
     * end() jumps each animator to its final value, so the progress fraction becomes 1 and the
     * tick replaces the label; ending the progress animator also runs its onAnimationEnd.
     */
    public void stop() {
        if (mWaveAnimator != null && mWaveAnimator.isRunning()) {
            mWaveAnimator.end();
        }
        if (mProgressAnimator != null && mProgressAnimator.isRunning()) {
            mProgressAnimator.end();
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // BlurMaskFilter, used for the shadow, is not drawn by hardware-accelerated canvases, so
        // the view renders in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.common_wave_progressbar);
            mTextColor = ta.getColor(R.styleable.common_wave_progressbar_common_progressTextColor, getResources().getColor(R.color.common_wave_text_color_blue));
            mRingProgressColor = ta.getColor(R.styleable.common_wave_progressbar_common_ringProgressColor, getResources().getColor(R.color.common_ring_progress_green));
            mWaveColor =  ta.getColor(R.styleable.common_wave_progressbar_common_waveColor, getResources().getColor(R.color.common_wave_color));
            mProgress = ta.getFloat(R.styleable.common_wave_progressbar_common_waveProgress, 0);
            mText = ta.getString(R.styleable.common_wave_progressbar_common_waveProgressText);

            // Values 1 and unknown both map to percentage, and only percentage installs a
            // converter here.
            mTextDisplayType = TextDisplayType.getType(ta.getInt(R.styleable.common_wave_progressbar_common_waveTextDisplayType, 1));
            if (mTextDisplayType == TextDisplayType.percentage) {
                mDisplayTextConverter = new PercentageConverter();
            }
            ta.recycle();
        } else {
            mDisplayTextConverter = new PercentageConverter();
        }
        initPaints();
    }

    /**
     * Must run after the colours are read, since the point, line and text paints copy them.
     */
    private void initPaints() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FF2F649C"));
        mShaderPaint  = new Paint();
        mShaderPaint.setAntiAlias(true);
        mShaderPaint.setDither(true);

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(mRingProgressColor);

        mPointBgPaint  = new Paint();
        mPointBgPaint.setAntiAlias(true);
        mPointBgPaint.setStyle(Paint.Style.FILL);
        mPointBgPaint.setColor(Color.parseColor("#FFFFFF"));

        mProgressLinePaint = new Paint();
        mProgressLinePaint.setAntiAlias(true);
        mProgressLinePaint.setStyle(Paint.Style.STROKE);
        mProgressLinePaint.setColor(mRingProgressColor);
        mProgressLinePaint.setStrokeWidth(10);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mTextColor);
        // With XOR, glyphs show in the text colour over empty pixels and clear pixels that are
        // already opaque, such as the filled wave.
        mTextPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath = new Path();

        mHeight = h;
        mWidth = w;
        //set WaveProgress props
        mWaveHeight = 80;
        mCenterY = h;
        mWaveLength = w;
        mWaveCount = 2;

        calculatePositionAndSize();

        mPath = new Path();

        mBgBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mBgCanvas = new Canvas();
        mBgCanvas.setBitmap(mBgBitmap);
        mShaderPaint.setColor(Color.parseColor("#ECECEC"));
        // OUTER blur paints only a 20 px glow outside each circle's edge and leaves the interior
        // transparent.
        BlurMaskFilter filter = new BlurMaskFilter(20, BlurMaskFilter.Blur.OUTER);
        mShaderPaint.setMaskFilter(filter);

        mBgCanvas.drawCircle(getWidth() / 2, getHeight() / 2, mOutShadowCircleRadius, mShaderPaint);
        mBgCanvas.drawCircle(getWidth() / 2, getHeight() / 2, mInnerShadowCircleRadius, mShaderPaint);

        // The start point moves through one full wavelength (from -w+1 to 0), so each repeat lines
        // up with the last frame and the scroll looks continuous. A resize keeps the animators and
        // only fits the wave to the new width.
        if (mWaveAnimator != null) {
            mWaveAnimator.setFloatValues(1f, mWaveLength);
            return;
        }
        // Linear timing with infinite repeats keeps the scroll speed constant across each 2.9 s
        // cycle.
        mWaveAnimator = ValueAnimator.ofFloat(1f, mWaveLength);
        mWaveAnimator.setDuration(2900);
        mWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mWaveAnimator.setInterpolator(new LinearInterpolator());
        mWaveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffsetX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        // Runs once from 0 to 1 over 5 s; setWaveProgress and attach resume it after it pauses.
        mProgressAnimator = ValueAnimator.ofFloat(0, 1f);
        mProgressAnimator.setDuration(5000);
        mProgressAnimator.setInterpolator(new LinearInterpolator());
        mProgressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Example: mProgress 0.4, height 400: at value 0.4 mOffsetY = (400-80)*0.4 = 128,
                // the sweep is 144 degrees and the text is "40%"; the next frame exceeds 0.4 and
                // pauses the animator.
                if (value <= mProgress) {
                    // At value 1 the baseline sits one wave height below the top, so the crest
                    // stays inside the view.
                    mOffsetY = ((mCenterY - mWaveHeight) * value);
                    mLineProgressSweepAngle = 360 * value;
                    // text
                    if (mDisplayTextConverter == null) {
                        throw new IllegalArgumentException("specific value must set display text converter");
                    }
                    mText = mDisplayTextConverter.apply(value);
                } else {
                    mProgressAnimator.pause();
                }
            }
        });
        mProgressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops the wave and lifts it one more wave height, putting the baseline at y = 0
                // so the circle is fully filled.
                if (mWaveAnimator != null) {
                    mWaveAnimator.end();
                    mOffsetY = mOffsetY + mWaveHeight;
                    invalidate();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Example with width 600: outer 270, inner 245, mask 240, start dot 13.3 (background 16.3),
     * end dot 18.7 (background 21.7), text size 120.
     */
    private void calculatePositionAndSize() {
        mOutShadowCircleRadius = (mWidth / 2) - 30;
        mInnerShadowCircleRadius = (mOutShadowCircleRadius - 25);
        mMaskCircleRadius = mInnerShadowCircleRadius - 5;

        mStartCircleRadius = mMaskCircleRadius / 18;
        mStartCircleBgRadius = mStartCircleRadius + 3;

        mEndCircleRadius = mStartCircleRadius + (float) (mStartCircleRadius * 0.4);
        mEndCircleBgRadius = mEndCircleRadius + 3;

        // The start dot's background circle touches the top edge at the horizontal centre.
        mStartPointPosition = new RectF(mWidth / 2, mStartCircleBgRadius, mWidth / 2,(int)(mHeight - mStartCircleBgRadius));
        mTextSize = mMaskCircleRadius / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the SRC_IN mask composites against the wave just drawn, the XOR text
        // against everything below it, and the ring and tick sit on top.
        drawWaveProgress(canvas);
        drawShadowBackground(canvas);
        drawText(canvas);
        drawLineProgress(canvas);
        drawTick(canvas);
    }

    private void drawLineProgress(Canvas canvas) {
        // The rectangle uses the width for both sides, relying on onMeasure keeping the view
        // square, and is inset 20 px.
        RectF lineProcessRectF = new RectF(20, 20, mWidth - 20, mWidth - 20);
        // -90 degrees is twelve o'clock; a positive sweep runs clockwise.
        canvas.drawArc(lineProcessRectF, -90 , mLineProgressSweepAngle,false, mProgressLinePaint);
        drawStartPoint(canvas);
        drawEndPoint(canvas, mLineProgressSweepAngle);
    }

    private void drawEndPoint(Canvas canvas, float lineProcessSweepAngle) {
        // No end dot until progress has started.
        if (lineProcessSweepAngle <= 0) {
            return;
        }
        // Converts the clockwise-from-top sweep to a standard math angle; y is subtracted because
        // canvas y grows downward. Example: sweep 90 gives 0 degrees, a point at (w/2 + r + 5,
        // w/2), three o'clock, where the arc ends.
        float sweepAngle = -lineProcessSweepAngle + 90;
        double circOrdinateX = (mWidth / 2) + (mOutShadowCircleRadius + 5) * Math.cos((sweepAngle * Math.PI) / 180);
        double circOrdinateY = mWidth / 2 - (mOutShadowCircleRadius + 5) * Math.sin((sweepAngle * Math.PI)/ 180);
        canvas.drawCircle((float) circOrdinateX, (float) circOrdinateY, mEndCircleBgRadius, mPointBgPaint);
        canvas.drawCircle((float) circOrdinateX, (float) circOrdinateY, mEndCircleRadius, mPointPaint);
    }

    private void drawStartPoint(Canvas canvas) {
        // A white circle 3 px larger is drawn first, so the coloured dot gets a white rim.
        canvas.drawCircle(mStartPointPosition.left, mStartPointPosition.top, mStartCircleBgRadius, mPointBgPaint);
        canvas.drawCircle(mStartPointPosition.left, mStartPointPosition.top, mStartCircleRadius, mPointPaint);
    }

    private void drawShadowBackground(Canvas canvas) {
        // mPaint's xfermode has just been reset to null by drawWaveProgress, so the bitmap draws
        // normally.
        canvas.drawBitmap(mBgBitmap, getPaddingLeft(), getPaddingTop(),  mPaint);
    }

    private void drawWaveProgress(Canvas canvas) {
        mPath.reset();

        // The path starts one wavelength left of the view plus the offset; two waves of width w
        // then cover 0..w for any offset from 1 to w.
        mPath.moveTo(-mWaveLength + mOffsetX, mCenterY - mOffsetY);
        for (int i = 0; i < mWaveCount; i++) {
            // Relative quadratic segments: control point a quarter wavelength ahead and one wave
            // height up (then down), ending half a wavelength ahead at the same height.
            mPath.rQuadTo(mWaveLength / 4, -mWaveHeight, mWaveLength / 2, 0);
            mPath.rQuadTo(mWaveLength / 4, mWaveHeight, mWaveLength / 2, 0);
        }

        // Closes the shape down to the bottom corners, so everything under the wave line is
        // filled.
        mPath.lineTo(mWidth, mHeight);
        mPath.lineTo(0, mHeight);
        mPath.close();

        // Fills the wave in white, then paints the mask circle with SRC_IN, so the wave colour
        // replaces pixels inside the circle only where the wave already covers them.
        mPaint.setXfermode(null);
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawPath(mPath, mPaint);
        mPaint.setColor(mWaveColor);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, mMaskCircleRadius, mPaint);
        mPaint.setXfermode(null);
    }

    private void drawText(Canvas canvas) {
       // Hides the label at exactly fraction 1, the same condition under which drawTick starts
       // drawing.
       if ( mProgressAnimator != null && mProgressAnimator.getAnimatedFraction() == 1) {
            return;
        }
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        mTextPaint.setTextSize(mTextSize);
        float width = mTextPaint.measureText(mText);

        // The baseline is pushed below the centre by the font descent.
        float fontY = (mTextPaint.getFontMetrics().descent);
        canvas.drawText(mText, mWidth / 2 - width / 2, mHeight / 2 + fontY, mTextPaint);

    }
    private void drawTick(Canvas canvas) {
        // The tick appears once the fraction reaches 1, or when no progress animator exists.
        if (mProgressAnimator != null && mProgressAnimator.getAnimatedFraction() < 1) {
            return;
        }
        if (mCompleteTickBitmap == null) {
            mCompleteTickBitmap = drawableToBitmap(R.drawable.common_complete_tick);
        }
        // Centres the bitmap using the view's current size.
        int dh = getHeight() / 2 - mCompleteTickBitmap.getHeight() / 2;
        int dw = getWidth() / 2 - mCompleteTickBitmap.getWidth() / 2;

        canvas.drawBitmap(mCompleteTickBitmap, dw, dh, mPaint);

    }
    /**
     * Draws the centred tick whatever the animator's state, loading the bitmap lazily as drawTick
     * does.
     */
    private void drawTickNoAnimator(Canvas canvas) {
        if (mCompleteTickBitmap == null) {
            mCompleteTickBitmap = drawableToBitmap(R.drawable.common_complete_tick);
        }
        int dh = getHeight() / 2 - mCompleteTickBitmap.getHeight() / 2;
        int dw = getWidth() / 2 - mCompleteTickBitmap.getWidth() / 2;
        canvas.drawBitmap(mCompleteTickBitmap, dw, dh, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int widthSpecSize =  MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int heightSpecSize =  MeasureSpec.getSize(heightMeasureSpec);

        int width;

        int height;

        // A non-exact mode asks for the last laid-out size plus padding, which is 0 before the
        // first layout.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            width = mWidth + getPaddingLeft() + getPaddingRight();
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSpecSize);
            }
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = mHeight + getPaddingTop() + getPaddingBottom();
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                // A zero computed height under AT_MOST falls back to the full available height.
                if (height != 0 && heightSpecSize != 0) {
                    height = Math.min(height, heightSpecSize);
                } else if (heightSpecSize != 0){
                    height = heightSpecSize;
                }
            }
        }

        // always measured as a square
        if (width == 0 || height == 0) {
            int finalWidth = width == 0 ? height : width;
            setMeasuredDimension(finalWidth, finalWidth);
        }else {
            int finalWidth = Math.min(width, height);
            setMeasuredDimension(finalWidth, finalWidth);
        }


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Goes on with what onDetachedFromWindow paused; an animator not yet started stays so.
        if (mWaveAnimator != null) {
            mWaveAnimator.resume();
            mProgressAnimator.resume();
        }
    }

    /**
     * Pausing keeps off-screen frames from being produced; onAttachedToWindow resumes them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mWaveAnimator != null) {
            mWaveAnimator.pause();
            mProgressAnimator.pause();
        }
    }

    public float getProgress() {
        return mProgress;
    }

    /**
     * Data-binding setter: values outside 0..1 are ignored, and a null value throws when it is
     * unboxed. Lowering the target pauses the running animator on its next frame.
     */
    public void setWaveProgress(ObservableField<Float> waveProgress) {
        if (waveProgress.get() < 0 || waveProgress.get() > 1) {
            return;
        }
        mProgress = waveProgress.get();
        if (mProgressAnimator != null && mProgressAnimator.isPaused()) {
            // Posted to the main-looper handler, the thread the animators run on.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mProgressAnimator.resume();
                }
            });
        }
    }

    public String getText() {
        return mText;
    }

    /**
     * No invalidate here; the next progress frame overwrites the text with the converter's output.
     */
    public void setText(String waveProgressText) {
        mText = waveProgressText;
    }

    /**
     * Only true starts the animation; false leaves it running.
     */
    public void setProgressStatus(ObservableBoolean status) {
        if (status.get()) {
            start();
        }
    }

    /**
     * Recolours the ring and both dots; the shadow bitmap is unaffected.
     */
    public void setRingProgressColor(ObservableInt color) {
        this.mRingProgressColor = color.get();
        mProgressLinePaint.setColor(mRingProgressColor);
        mPointPaint.setColor(mRingProgressColor);
        invalidate();
    }

    public void setDisplayTextConverter(DisplayValueConverter displayTextConverter) {
        mDisplayTextConverter = displayTextConverter;
    }

    /**
     * Truncates toward zero: 0.999 gives 99.9, which becomes "99%".
     */
    public class PercentageConverter implements DisplayValueConverter {
        @Override
        public String apply(float value) {
            return (int)(value * 100) + "%";
        }
    }

    enum TextDisplayType {
        percentage, specific;

        /**
         * 1 maps to percentage, 2 to specific, and anything else falls back to percentage.
         */
        public static TextDisplayType getType(int type) {
            switch (type) {
                case 1:
                    return percentage;

                case 2:
                    return specific;

                default:
                    return percentage;
            }
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned directly; other drawables are rasterised at two
     * thirds of the view size (600 px gives 400 px). Bitmap.createBitmap throws if that size is 0.
     */
    public Bitmap drawableToBitmap(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        }

        int width = getWidth() * 2 / 3;
        int height = getHeight() * 2 / 3;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Turns the progress animator's value (0..1) into the label text on every progress frame.
     */
    public interface DisplayValueConverter {
        String apply(float value);
    }
}
