package com.gardera.atp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout whose measured height is made to match its width.
 */
public class WidthFitLayout extends FrameLayout {
    public WidthFitLayout(Context context) {
        super(context);
    }

    public WidthFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthFitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass measures the children with the width spec as the height too.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        // Square: height follows the measured width
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
