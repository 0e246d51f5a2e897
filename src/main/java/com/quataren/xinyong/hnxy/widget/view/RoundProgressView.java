/*
 * Draws a gauge: a background arc from 135° sweeping 270°, and a progress arc over it whose sweep
 * is 270 × progress / max. Below the arc go "0" and max labels with unit and descriptions, and the
 * current value, raw or as a percent, is centered in the ring. Colors, widths, text size, max and
 * style come from styled attributes in the constructor. Of the setters, only setProgress schedules
 * a redraw, through postInvalidate; the others take effect on the next draw.
 */
package com.quataren.xinyong.hnxy.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.quataren.xinyong.hnxy.R;

import java.text.DecimalFormat;

/**
 * 进度
 */
public class RoundProgressView extends View {

    private Paint paint;
    private Paint textPaint;

    private float textSize;
    private int roundColor;
    private int roundProgressColor;
    private float roundWidth;
    private int textColor;
    private int style;
    private boolean textIsDisplayable;

    private double max;
    private double progress;

    private boolean showPercent;

    private String unit = "";
    private String minDescribe = "";
    private String maxDescribe = "";

    /**
     * The only style handled; the center value and the progress arc are drawn only when style
     * equals it.
     */
    public static final int STROKE = 0;

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        textPaint = new Paint();
        // Attributes are read by index into the RJRoundProgressView array, so the indices follow
        // the order the styleable declares them. The defaults apply when an attribute is absent,
        // and the 15 and 20 defaults are used as raw pixels.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RJRoundProgressView);
        roundColor = mTypedArray.getColor(1, Color.WHITE);
        roundProgressColor = mTypedArray.getColor(2, Color.parseColor("#F6B141"));
        textColor = mTypedArray.getColor(5, Color.GREEN);
        textSize = mTypedArray.getDimension(7, 15);
        roundWidth = mTypedArray.getDimension(3, 20);
        max = mTypedArray.getInteger(0, 100);
        textIsDisplayable = mTypedArray.getBoolean(6, true);
        style = mTypedArray.getInt(4, 0);
        mTypedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 图形的宽度
        int lineWidth = 180;
        // For a 600px-wide view: width = 300 - 90 = 210, and with roundWidth 20 the radius is 200.
        // The oval then spans 100 to 500, centered at 300, which is half the width.
        int width = getWidth() / 2 - lineWidth / 2;
        int radius = (int) (width - roundWidth / 2);//圆环半径

        // Both axes use the same offsets, so the ring is centered at half the view width both
        // horizontally and vertically.
        RectF oval = new RectF(90 + width - radius, 90 + width - radius, 90 + width + radius, 90 + width + radius);
        paint.setColor(roundColor);//设置进度条颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);//设置进度条的宽度
        paint.setAntiAlias(true);//用于抗锯齿
        paint.setStrokeCap(Paint.Cap.ROUND);//实现圆角效果
        textPaint.setColor(textColor);//设置文字颜色
        textPaint.setStrokeCap(Paint.Cap.ROUND);//实现圆角效果
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setStrokeWidth(0);
        // The min/max labels use a fixed 48px size; the configurable textSize is applied
        // afterwards, only for the center value.
        textPaint.setTextSize(48);

        float maxTextLength = textPaint.measureText((int) max + getUnit() + getMaxDescribe());
        // 实际上绘制文字左相对起始位置的向右偏移了，所以要把绘制的起始位置往左偏移动，目前才能够控制文字的左右
        canvas.drawText("0" + getUnit() + getMinDescribe(), 20 + 60, (float) (2 * radius - Math.sqrt(2) * (radius / 4) + 200), textPaint);
        // Right-aligned by subtracting the label's measured width, leaving a 40px margin from the
        // right edge.
        canvas.drawText((int) max + getUnit() + getMaxDescribe(), getWidth() - maxTextLength - 20 - 20, (float) (2 * radius - Math.sqrt(2) * (radius / 4) + 200), textPaint);


        textPaint.setTextSize(textSize);
        // In percent mode this is float division kept to one decimal; a max of 0 gives no
        // exception, and the value then reads as 0.
        double d = !showPercent ? progress : stringToDouble(format2Decimals(String.valueOf((float) progress / (float) max * 100)));
        // d is printed as a double, so a raw progress of 50 shows as "50.0". In percent mode 37 of
        // 120 shows "30.8".
        float textWidth = textPaint.measureText(d + getUnit());
        // 表示不为0并且显示文字
        if (textIsDisplayable && d != 0 && style == STROKE) {
            // Horizontally centered on the ring; the baseline at center plus half the text size
            // roughly centers it vertically.
            canvas.drawText(d + getUnit(), 90 + width - textWidth / 2, 90 + width + textSize / 2, textPaint);
        }

        // Angles run clockwise from 3 o'clock, so the arc starts at the lower left and leaves a
        // 90° gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, paint);

        paint.setStrokeWidth(roundWidth);//再次設置進度條的寬度
        paint.setColor(roundProgressColor);
        switch (style) {
            case STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                if (progress >= 0) {
                    // Negative progress draws no progress arc. Progress 30 of max 120 sweeps
                    // 67.5°.
                    canvas.drawArc(oval, 135, 270 * ((float) progress / (float) max), false, paint);
                }
                break;
            }
        }

    }

    public int getCricleColor() {
        return roundColor;
    }

    public void setCricleColor(int cricleColor) {
        roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public synchronized double getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(double max) {
        // Zero is accepted; only negative values throw.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 获取进度
     */
    public synchronized double getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(double progress) {
        if (progress < 0) {
            this.progress = progress;
        }

        // Values above max are clamped, so setting 130 with max 100 stores 100 and still schedules
        // a redraw.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    private double stringToDouble(String content) {
        // Null, empty and the literal "null" give 0, and unparseable text also falls back to 0.
        if (content == null || content.length() == 0 || ("null").equals(content)) {
            return 0;
        }
        double doubble = 0;
        try {
            doubble = Double.parseDouble(content);
        } catch (NumberFormatException e) {
        }
        return doubble;
    }

    /**
     * 保留一位小数
     */
    private String format2Decimals(String content) {
        // "#.0" drops the leading zero below 1, turning 0.5 into ".5", so a "0" is prefixed to
        // give "0.5". 30.833 formats as "30.8".
        DecimalFormat df = new DecimalFormat("#.0");
        String sumdouble = df.format(stringToDouble(content));
        if (sumdouble.startsWith(".")) {
            return "0" + df.format(stringToDouble(content));
        } else {
            return df.format(stringToDouble(content));
        }
    }

    public synchronized boolean getShowPercent() {
        return showPercent;
    }

    public synchronized void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
    }

    public synchronized String getUnit() {
        return unit;
    }

    public synchronized void setUnit(String unit) {
        this.unit = unit;
    }

    public synchronized String getMinDescribe() {
        return minDescribe;
    }

    public synchronized void setMinDescribe(String minDescribe) {
        this.minDescribe = minDescribe;
    }

    public synchronized String getMaxDescribe() {
        return maxDescribe;
    }

    public synchronized void setMaxDescribe(String maxDescribe) {
        this.maxDescribe = maxDescribe;
    }

}
