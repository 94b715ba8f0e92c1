/*
 * Two-line label view that reads a title and a text from XML attributes, inflates item_dcr_summary
 * into itself and shows both strings. Each constructor calls init, which fills the two TextViews
 * once from the stored fields.
 */
package com.gardera.atp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardera.atp.R;

public class ItemTitleText extends LinearLayout {

    private String mTitle;
    private String mText;

    public ItemTitleText(Context context) {
        super(context);
        init(context, null);
    }

    public ItemTitleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ItemTitleText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public String getTitle() {
        if (mTitle == null) return null;
        return mTitle;
    }

    /**
     * Setters store the value only; the TextViews keep what init gave them.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public String getText() {
        if (mText == null) return null;
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ItemTitleText,
                0, 0);

        // getString returns null for an attribute not set in XML, and the matching TextView then
        // shows nothing.
        mTitle = typedArray.getString(R.styleable.ItemTitleText_title);
        mText = typedArray.getString(R.styleable.ItemTitleText_text);

        typedArray.recycle();

        // A non-null root with no attachToRoot flag attaches the layout to this LinearLayout, and
        // the call returns this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_dcr_summary, this);

        ((TextView)view.findViewById(R.id.title)).setText(mTitle);
        ((TextView)view.findViewById(R.id.text)).setText(mText);
    }
}
