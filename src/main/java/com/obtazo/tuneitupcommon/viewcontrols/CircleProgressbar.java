/*
 * Draws a circular progress indicator: a full background ring, a progress arc starting at the top,
 * the percent number followed by a "%" unit, and an optional prompt line under the number. init
 * reads XML attributes, then setPaint builds the text paints and measures their line heights,
 * which the text drawing uses to center the number and prompt as one block. onMeasure forces a
 * square and stores its side in width and height, and onDraw derives the center and radius from
 * them. setPercent animates mPercent and redraws on each step. Subclasses adjust the result
 * through drawTick, needDrawProgressText and the protected size fields.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.ObservableField;

import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.utils.UIUtils;

public class CircleProgressbar extends View {

    /**
     * 当前进度
     */
    private int mPercent;
    /**
     * 进度提示字
     */
    private String prompt = null;
    /**
     * 单位位置
     */
    private UnitPositionType unitPositionType;
    /**
     * 方向
     */
    private ProgressDirectionType directionType;
    /**
     * 百分比字体大小
     */
    private float percentTextSize;
    /**
     * 提示字体大小
     */
    private float promptTextSize;
    /**
     * 单位字体大小
     */
    private float unitTextSize;
    /**
     * 百分比字体颜色
     */
    private int textColor;
    /**
     * 进度提示字体颜色
     */
    private int promptTextColor;
    /**
     * 进度条进度颜色
     */
    private int progressColor;
    /**
     * 进度条背景颜色
     */
    private int progressBackgroundColor;
    /**
     * 进度条宽度
     */
    private float ringWidth;
    /**
     * 百分比文字的宽度
     */
    private float percentTextWidth;
    /**
     * % 单位的纵向偏移
     */
    private float unitPositionY;
    /**
     * 纯的百分比文字高度
     */
    private float purePercentTextSize = 0;
    /**
     * 纯的提示文字高度
     */
    private float purePromptTextSize = 0;
    /**
     * 百分百字画笔
     */
    private Paint percentTextPaint;
    /**
     * 提示文字画笔
     */
    private Paint promptTextPaint;
    /**
     * 进度单位
     */

    private static final String UNIT = "%";

    /**
     * Shared by the ring, arc and unit drawing, and each resets the color, stroke and style it
     * needs before drawing.
     */
    private Paint paint;

    /**
     * The last started animation, cancelled by both percent setters.
     */
    private ValueAnimator valueAnimator;

    /**
     * Set only in onMeasure to the square side. radius is recomputed on every draw, and subclasses
     * read all three.
     */
    protected int width;
    protected int height;
    protected float radius;

    public CircleProgressbar(Context context) {
        super(context);
        init(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Without attrs every color and size stays 0 and both enum fields stay null. A null unit
     * position leaves the unit offset at 0, and a null direction draws clockwise.
     */
    private void init(Context context, AttributeSet attrs) {
        isHardwareAccelerated();
        if (attrs != null) {
            TypedArray typedArray;
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_circle_progressbar);
            CharSequence promptText = typedArray.getText(R.styleable.common_circle_progressbar_common_prompt);
            if ((promptText != null) && (promptText.length() > 0)) {
                this.prompt = promptText.toString();
            }
            // Unknown values and the default 1 map to top.
            this.unitPositionType = UnitPositionType.getType(typedArray.getInteger(R.styleable.common_circle_progressbar_common_unitPosition, 1));
            this.directionType = ProgressDirectionType.getType(typedArray.getInteger(R.styleable.common_circle_progressbar_common_direction, 1));
            this.textColor = typedArray.getColor(R.styleable.common_circle_progressbar_common_textColor, this.getResources().getColor(R.color.common_attention_bg_yellow));
            this.progressColor = typedArray.getColor(R.styleable.common_circle_progressbar_common_progressColor, this.getResources().getColor(R.color.common_attention_bg_yellow));
            this.promptTextColor = typedArray.getColor(R.styleable.common_circle_progressbar_common_promptTextColor, this.getResources().getColor(R.color.common_black));
            this.mPercent = typedArray.getInteger(R.styleable.common_circle_progressbar_common_percent, 0);
            // getDimension already returns pixels; only the defaults are dp and are converted. With
            // density 2, the default 5 and an XML value of 5dp both become 10 px.
            this.ringWidth = typedArray.getDimension(R.styleable.common_circle_progressbar_common_ringWidth, UIUtils.dp2px(context, 5));
            this.progressBackgroundColor = typedArray.getColor(R.styleable.common_circle_progressbar_common_progressBackgroundColor, this.getResources().getColor(R.color.common_gray));
            this.promptTextSize = typedArray.getDimension(R.styleable.common_circle_progressbar_common_promptTextSize, UIUtils.dp2px(context, 13));
            this.percentTextSize = typedArray.getDimension(R.styleable.common_circle_progressbar_common_progressTextSize, UIUtils.dp2px(context, 13));
            this.unitTextSize = typedArray.getDimension(R.styleable.common_circle_progressbar_common_progressUnitTextSize, UIUtils.dp2px(context, 8));
            typedArray.recycle();
        }
        // Runs even without attrs, so the paints exist before the first draw.
        this.setPaint();
    }

    private void setPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);

        this.percentTextPaint = new Paint();
        this.percentTextPaint.setAntiAlias(true);
        this.percentTextPaint.setColor(this.textColor);
        this.percentTextPaint.setTextSize(this.percentTextSize);
        this.percentTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.percentTextPaint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics fontMetrics = this.percentTextPaint.getFontMetrics();
        // Full line height from ascent to descent, larger than the text size itself; the text
        // offsets use it.
        this.purePercentTextSize = (fontMetrics.descent - fontMetrics.ascent);
        // With no prompt, promptTextPaint stays null and purePromptTextSize stays 0, so the number
        // is centered alone.
        if (!TextUtils.isEmpty(this.prompt)) {
            this.promptTextPaint = new Paint();
            this.promptTextPaint.setAntiAlias(true);
            this.promptTextPaint.setColor(this.promptTextColor);
            this.promptTextPaint.setTextSize(this.promptTextSize);
            this.promptTextPaint.setTypeface(Typeface.DEFAULT);
            this.promptTextPaint.setStyle(Paint.Style.FILL);
            fontMetrics = this.promptTextPaint.getFontMetrics();
            this.purePromptTextSize = (fontMetrics.descent - fontMetrics.ascent);
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke straddles the radius, so half its width is removed to keep the ring inside
        // the view. Example: width 200 and ringWidth 10 give 100 - 5 = 95.
        radius = width / 2 - ringWidth / 2;
        // The order matters: the arc covers the background ring, and the unit reads
        // percentTextWidth, which drawProgressText sets just before.
        drawProgressBackground(canvas, this.width / 2, this.height / 2);
        drawProgress(canvas, this.width / 2, this.height / 2);
        drawProgressText(canvas, this.width / 2, this.height / 2);
        drawProgressUnitText(canvas, this.width / 2, this.height / 2);
        drawProgressPromptText(canvas, this.width / 2, this.height / 2);
    }

    private void drawProgressUnitText(Canvas canvas, int xPosition, int yPosition) {
        if (!needDrawProgressText()) {
            return;
        }
        paint.setColor(this.textColor);
        paint.setTextSize(this.unitTextSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The offset is subtracted from the center y. Example: number height 30, no prompt and
        // unit line height 20 give 15 - 20 = -5 for top, 7.5 - 10 = -2.5 for center, and 0 for
        // bottom.
        if (this.unitPositionType == UnitPositionType.top) {
            this.unitPositionY = ((this.purePercentTextSize + this.purePromptTextSize) / 2 - (fontMetrics.descent - fontMetrics.ascent));
        } else if (this.unitPositionType == UnitPositionType.center) {
            this.unitPositionY = ((this.purePercentTextSize + this.purePromptTextSize) / 4 - (fontMetrics.descent - fontMetrics.ascent) / 2);
        } else if (this.unitPositionType == UnitPositionType.bottom) {
            this.unitPositionY = 0;
        }
        // The number starts at center minus half its width, so center plus half its width puts the
        // unit at the number's right edge.
        canvas.drawText(UNIT, xPosition + this.percentTextWidth / 2, yPosition - this.unitPositionY, this.paint);
    }

    private void drawProgressText(Canvas canvas, int xPosition, int yPosition) {
        if (!needDrawProgressText()) {
            return;
        }
        String text = String.valueOf(getPercent());
        // Stored for drawProgressUnitText in the same pass.
        this.percentTextWidth = this.percentTextPaint.measureText(text);
        // Baseline example: text size 26, line height 30 and no prompt give center y + 26 - 15 - 4
        // = center y + 7.
        canvas.drawText(text, xPosition - this.percentTextWidth / 2, yPosition + this.percentTextSize - (this.purePromptTextSize + this.purePercentTextSize) / 2 + (this.percentTextSize - this.purePercentTextSize), this.percentTextPaint);
    }

    private void drawProgressPromptText(Canvas canvas, int xPosition, int yPosition) {
        if ((TextUtils.isEmpty(this.prompt)) || (this.promptTextPaint == null)) {
            return;
        }
        float promptTextWidth = this.promptTextPaint.measureText(this.prompt);
        // The prompt baseline sits one prompt line height below the offset from which the number
        // block is centered.
        canvas.drawText(this.prompt, xPosition - promptTextWidth / 2, yPosition + this.percentTextSize - (this.purePercentTextSize + this.purePromptTextSize) / 2 + this.purePromptTextSize, this.promptTextPaint);
    }

    private void drawProgressBackground(Canvas canvas, int xPosition, int yPosition) {
        paint.setColor(this.progressBackgroundColor);
        paint.setStrokeWidth(this.ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // A full 360-degree circle on the same bounds that drawProgress uses, so the arc lies
        // exactly over it.
        canvas.drawArc(new RectF(xPosition - radius, yPosition - radius, xPosition + radius, yPosition + radius), 0, 360f, false, this.paint);
    }

    private void drawProgress(Canvas canvas, int xPosition, int yPosition) {
        paint.setColor(this.progressBackgroundColor);
        paint.setStrokeWidth(this.ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        float mTempStartDegress = 270; // 从270度（顶部）开始画
        RectF oval = new RectF(xPosition - radius, yPosition - radius, xPosition + radius, yPosition + radius); // 用于定义的圆弧的形状和大小的界限
        float mTempSweepAngel = 0;
        // The sweep is 360 times percent / 100, and negative when anticlockwise. For example, 25
        // sweeps 90 degrees clockwise from the top.
        if (this.directionType == ProgressDirectionType.anticlockwise) {
            mTempSweepAngel = (float) (-360 * (double) this.mPercent / 100);
        } else {
            mTempSweepAngel = (float) (360 * (double) this.mPercent / 100);
        }
        // The round cap and progress color replace the values set above just before the arc is
        // drawn.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(this.progressColor);
        canvas.drawArc(oval, mTempStartDegress, mTempSweepAngel, false, this.paint);
    }

    /**
     * Empty hook; onDraw here does not call it, only subclasses that override onDraw do.
     */
    protected void drawTick(Canvas canvas) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int resultWidth = widthSpecSize;
        int resultHeight = heightSpecSize;

        // Outside EXACTLY, the size comes from this.width and this.height, which stay 0 until the
        // first measure. A wrap_content view therefore starts as padding only.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            resultWidth = widthSpecSize;
        } else {
            // Outside EXACTLY the size comes from this.width and this.height plus padding.
            resultWidth = this.width + getPaddingLeft() + getPaddingRight();
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                resultWidth = Math.min(resultWidth, widthSpecSize);
            }
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            resultHeight = heightSpecSize;
        } else {
            resultHeight = this.height + getPaddingTop() + getPaddingBottom();
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                // A zero limit keeps the computed height, and a zero computed height takes the
                // whole limit.
                if (resultHeight != 0 && heightSpecSize != 0) {
                    resultHeight = Math.min(resultHeight, heightSpecSize);
                } else if (heightSpecSize != 0) {
                    resultHeight = heightSpecSize;
                }
            }
        }

        // 宽高有一个为 0 时，用另一个作为正方形边长
        if (resultWidth == 0 || resultHeight == 0) {
            // When both are 0, the view measures 0x0. The fields take the side so onDraw centers on
            // it.
            if (resultWidth == 0) {
                resultWidth = resultHeight;
            }

            width = resultWidth;
            height = resultWidth;
            setMeasuredDimension(resultWidth, resultWidth);
            return;
        }
        // The smaller side wins, so a 300 by 200 result becomes 200 by 200.
        int size = Math.min(resultWidth, resultHeight);
        width = size;
        height = size;
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public int getPercent() {
        return this.mPercent;
    }

    public void setPercent(ObservableField<Integer> percent) {
        // A new value stops the earlier animation, so it cannot overwrite this one.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // A target of 0 is set at once without animating.
        if (percent.get() == 0) {
            this.mPercent = 0;
            invalidate();
            return;
        }
        // Animates from the current value, but the duration depends only on the target: 10 ms per
        // percent, so 60 takes 600 ms.
        valueAnimator = ValueAnimator.ofInt(this.mPercent, percent.get());
        valueAnimator.setDuration(percent.get() * 1000 / 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                CircleProgressbar.this.mPercent = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * Sets the value at once and cancels any running animation so it cannot overwrite this one.
     */
    public void setNoAnimationPercent(ObservableField<Integer> percent) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.mPercent = percent.get();
        invalidate();
    }

    /**
     * Subclasses return false to hide both the number and its unit.
     */
    protected boolean needDrawProgressText() {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 进度%单位位置
     */
    public enum UnitPositionType {
        top,
        center,
        bottom;

        /**
         * Maps 1, 2 and 3 to top, center and bottom; any other value gives top.
         */
        public static UnitPositionType getType(int typeValue) {
            switch (typeValue) {
                case 1:
                    return top;
                case 2:
                    return center;
                case 3:
                    return bottom;
                default:
                    return top;
            }
        }
    }

    public enum ProgressDirectionType {
        clockwise,
        anticlockwise;

        /**
         * Maps 2 to anticlockwise; 1 and any other value give clockwise.
         */
        public static ProgressDirectionType getType(int typeValue) {
            switch (typeValue) {
                case 1:
                    return clockwise;
                case 2:
                    return anticlockwise;
                default:
                    return clockwise;
            }
        }
    }
}
