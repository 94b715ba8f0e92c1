// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), written for this project from
// the app's calls; holds only the members the app calls (the getters serve the stand-in PieChart).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A label the chart draws at its bottom right corner while enabled and not empty. */
public class Description {

    private boolean mEnabled = true;
    private String mText = "Description Label";
    private float mTextSizeDp = 8f;
    private int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setText(String text) {
        mText = text;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        mTextSizeDp = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public String getText() {
        return mText;
    }

    public float getTextSize() {
        return mTextSizeDp;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
