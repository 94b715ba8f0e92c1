// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting), written for this project from the
// app's calls; holds only the members the app calls (the getters serve the stand-in PieChart).
package com.github.mikephil.charting.data;

import android.graphics.Color;

/** What a PieChart shows: one data set plus the style of the value texts drawn on the slices. */
public class PieData {

    private final PieDataSet mDataSet;
    private float mValueTextSizeDp = 17f;
    private int mValueTextColor = Color.BLACK;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    /** Size in dp. */
    public void setValueTextSize(float size) {
        mValueTextSizeDp = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public float getValueTextSize() {
        return mValueTextSizeDp;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }
}
