// Stand-in for the ListItemView library (com.lucasurbas.listitemview), written for this project from the
// app's calls; holds only the members the app calls. XML attributes: android:title (the title) and
// android:summary (the subtitle).
package com.lucasurbas.listitemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A list row showing a title with a subtitle under it; the title row is hidden while the title is empty. */
public class ListItemView extends LinearLayout {

    private final TextView mTitleView;
    private final TextView mSubtitleView;

    public ListItemView(Context context) {
        this(context, null);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(dp(16), dp(8), dp(16), dp(8));
        }

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleView.setTextColor(0xDE000000);
        addView(mTitleView);

        mSubtitleView = new TextView(context);
        mSubtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSubtitleView.setTextColor(0x8A000000);
        addView(mSubtitleView);

        setTitleText(readText(context, attrs, android.R.attr.title));
        mSubtitleView.setText(readText(context, attrs, android.R.attr.summary));
    }

    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setSubtitle(String subtitle) {
        mSubtitleView.setText(subtitle);
    }

    public String getSubtitle() {
        return mSubtitleView.getText().toString();
    }

    private void setTitleText(CharSequence title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    private static CharSequence readText(Context context, AttributeSet attrs, int attribute) {
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attribute});
        CharSequence text = values.getText(0);
        values.recycle();
        return text;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
