// Stand-in for MPAndroidChart's bar data set (not served): entries with their colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final String label;
    private List<BarEntry> values;
    private int[] colors = {0xFF8CEAFF};
    private List<Integer> valueTextColors = new ArrayList<>();
    private boolean drawValues = true;
    /**
     * MPAndroidChart's default value text size is 17, not 9.
     */
    private float valueTextSize = 9f;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /**
     * Kept as given, whereas MPAndroidChart converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return values.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getValueTextColor(int index) {
        return valueTextColors.isEmpty() ? 0xFF000000 : valueTextColors.get(index % valueTextColors.size());
    }
}
