// Stand-in for MPAndroidChart's PieEntry (com.github.mikephil.charting), written for this project from the
// app's calls; holds only the members the app calls (the getters serve the stand-in PieChart).
package com.github.mikephil.charting.data;

/** One slice: its value and the label drawn on it. */
public class PieEntry {

    private final float mValue;
    private final String mLabel;

    public PieEntry(float value, String label) {
        mValue = value;
        mLabel = label;
    }

    public float getValue() {
        return mValue;
    }

    public String getLabel() {
        return mLabel;
    }
}
