// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), written for this project from the
// app's calls; holds only the members the app calls. No XML attributes of its own.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

/**
 * Draws the slices of its PieData as arcs clockwise from the top, in the data set's colours, with each slice's
 * value and label on it, a hole in the middle holding the centre text, and the description at the bottom right.
 */
public class PieChart extends View {

    private static final float HOLE_RADIUS_PERCENT = 50f;
    private static final int TRANSPARENT_CIRCLE_ALPHA = 100;
    private static final float ENTRY_LABEL_TEXT_SIZE_DP = 13f;

    private PieData mData;
    private Description mDescription = new Description();
    private CharSequence mCenterText = "";
    private float mCenterTextSizeDp = 12f;
    private int mCenterTextColor = Color.BLACK;
    private int mHoleColor = Color.WHITE;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mUsePercentValues;
    private final RectF mExtraOffsetsDp = new RectF();
    /** Share of each slice's angle drawn so far; animateY grows it from 0 to 1. */
    private float mPhase = 1f;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBounds = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSizeDp = size;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** Radius of the half-transparent ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    /** True draws each slice's share in percent instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsetsDp.set(left, top, right, bottom);
        invalidate();
    }

    /** Does nothing: this stand-in does not rotate on drag. */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    /** Grows the slices from nothing to their full angles over the given time, along the easing curve. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mPhase = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        float left = getPaddingLeft() + dp(mExtraOffsetsDp.left);
        float top = getPaddingTop() + dp(mExtraOffsetsDp.top);
        float right = getWidth() - getPaddingRight() - dp(mExtraOffsetsDp.right);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraOffsetsDp.bottom);
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0) {
            return;
        }
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;
        mCircleBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        PieDataSet dataSet = mData.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        List<Integer> colors = dataSet.getColors();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }

        float holeRadius = radius * HOLE_RADIUS_PERCENT / 100f;
        if (total > 0f) {
            // The gap between slices, as an angle at the outer edge.
            float gapDegrees = entries.size() > 1
                    ? (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius) : 0f;
            float angle = 270f;
            mSlicePaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getValue() / total * 360f * mPhase;
                mSlicePaint.setColor(colors.get(i % colors.size()));
                canvas.drawArc(mCircleBounds, angle + gapDegrees / 2f,
                        Math.max(0f, sweep - gapDegrees), true, mSlicePaint);
                angle += sweep;
            }

            // Half-transparent ring, then the hole.
            mSlicePaint.setColor(mHoleColor);
            mSlicePaint.setAlpha(TRANSPARENT_CIRCLE_ALPHA);
            canvas.drawCircle(centerX, centerY, radius * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
            mSlicePaint.setAlpha(255);
            canvas.drawCircle(centerX, centerY, holeRadius, mSlicePaint);

            drawSliceTexts(canvas, entries, total, centerX, centerY, (radius + holeRadius) / 2f);
        }

        if (mCenterText.length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(mCenterTextSizeDp));
            mTextPaint.setColor(mCenterTextColor);
            canvas.drawText(mCenterText.toString(), centerX,
                    centerY - (mTextPaint.ascent() + mTextPaint.descent()) / 2f, mTextPaint);
        }

        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), mTextPaint);
        }
    }

    /** Each slice's value (or percent) with its label below it, at the middle of the slice's ring. */
    private void drawSliceTexts(Canvas canvas, List<PieEntry> entries, float total,
                                float centerX, float centerY, float textRadius) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float angle = 270f;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total * 360f * mPhase;
            double middle = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) (textRadius * Math.cos(middle));
            float y = centerY + (float) (textRadius * Math.sin(middle));
            angle += sweep;

            String value = mUsePercentValues
                    ? String.format(Locale.ENGLISH, "%.1f %%", entry.getValue() / total * 100f)
                    : String.format(Locale.ENGLISH, "%.1f", entry.getValue());
            mTextPaint.setTextSize(dp(mData.getValueTextSize()));
            mTextPaint.setColor(mData.getValueTextColor());
            canvas.drawText(value, x, y, mTextPaint);

            if (entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                mTextPaint.setTextSize(dp(ENTRY_LABEL_TEXT_SIZE_DP));
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(entry.getLabel(), x, y + mTextPaint.getFontSpacing(), mTextPaint);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
