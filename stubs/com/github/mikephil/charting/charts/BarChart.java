// Stand-in for MPAndroidChart's BarChart (not served): draws the bars/values/x labels given and reports a tapped bar (or highlightValue) to its listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws bars itself on a plain View, scaled to the tallest value, with values and x labels. Unlike
 * the library, it draws no y axis, legend, grid, description or highlight.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private OnChartValueSelectedListener listener;
    private boolean drawValueAboveBar = true;
    private float downX, downY;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        listener = l;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * This setter, the other setters below and the animate calls have empty bodies in this stub.
     * Shadows, zoom, drag, grid background, bar fitting and animation never take effect, unlike
     * the library.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    public void animateX(int durationMillis) {
    }

    public void animateY(int durationMillis) {
    }

    /** Selects the entry at x in the given data set, telling the listener if asked (nothing there: onNothingSelected). */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        BarEntry hit = null;
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()) {
            IBarDataSet set = data.getDataSetByIndex(dataSetIndex);
            for (int i = 0; i < set.getEntryCount(); i++) if (set.getEntryForIndex(i).getX() == x) hit = set.getEntryForIndex(i);
        }
        if (!callListener || listener == null) return;
        if (hit == null) listener.onNothingSelected();
        else listener.onValueSelected(hit, new Highlight(x, hit.getY(), dataSetIndex));
    }

    private float[] range() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE, top = 0;
        for (IBarDataSet set : data.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
                top = Math.max(top, e.getY());
            }
        return new float[]{min, max, top <= 0 ? 1 : top};
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(0xFFF7BD33);
            paint.setTextSize(dp(12));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] r = range();
        float unit = getWidth() / (r[1] - r[0] + 1), bottom = getHeight() - (xAxis.isEnabled() ? dp(xAxis.getTextSize() * 2) : 0);
        float top = dp(24), scale = (bottom - top) / r[2];
        for (IBarDataSet set : data.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = (e.getX() - r[0] + 0.5f) * unit, half = unit * data.getBarWidth() / 2, y = bottom - e.getY() * scale;
                paint.setColor(set.getColor(i));
                canvas.drawRect(cx - half, y, cx + half, bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor(i));
                    paint.setTextSize(dp(set.getValueTextSize()));
                    String v = e.getY() == (int) e.getY() ? String.valueOf((int) e.getY()) : String.valueOf(e.getY());
                    canvas.drawText(v, cx, drawValueAboveBar ? y - dp(4) : y + dp(set.getValueTextSize() + 2), paint);
                }
                if (xAxis.isEnabled()) {
                    paint.setColor(0xFF666666);
                    paint.setTextSize(dp(xAxis.getTextSize()));
                    String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(e.getX()) : String.valueOf(e.getX());
                    canvas.drawText(label, cx, bottom + dp(xAxis.getTextSize() * 1.5f), paint);
                }
            }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && Math.hypot(event.getX() - downX, event.getY() - downY) < dp(8) && data != null && data.getDataSetCount() > 0) {
            float[] r = range();
            // A tap maps to a column, and only data set 0 is searched. For example, width 600 with
            // x from 0 to 5 gives a unit of 100, so a tap at 250 selects the entry at x 2.
            highlightValue((float) Math.floor(event.getX() / (getWidth() / (r[1] - r[0] + 1)) + r[0]), 0, true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
