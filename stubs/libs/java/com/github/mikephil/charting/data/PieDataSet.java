// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting), written for this project from
// the app's calls; holds only the members the app calls (the getters serve the stand-in PieChart).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** The slices of a pie with their colours; colour i paints slice i, repeating when there are fewer colours. */
public class PieDataSet {

    private final List<PieEntry> mEntries;
    private List<Integer> mColors = new ArrayList<>();
    private float mSliceSpaceDp = 0f;

    /** The label names the set in a legend, which this stand-in does not draw. */
    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float spaceDp) {
        mSliceSpaceDp = spaceDp;
    }

    /** Does nothing: this stand-in has no slice selection to shift. */
    public void setSelectionShift(float shiftDp) {
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public float getSliceSpace() {
        return mSliceSpaceDp;
    }
}
