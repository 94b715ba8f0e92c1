// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting), written for this project from the
// app's calls; holds only the members the app calls.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /** Easing curves a chart animation can follow; the app uses only EaseInOutCubic. */
    public enum EasingOption implements TimeInterpolator {
        EaseInOutCubic {
            @Override
            public float getInterpolation(float input) {
                if (input < 0.5f) {
                    return 4f * input * input * input;
                }
                float rest = -2f * input + 2f;
                return 1f - rest * rest * rest / 2f;
            }
        }
    }
}
