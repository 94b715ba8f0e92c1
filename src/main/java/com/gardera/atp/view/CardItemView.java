/*
 * Compound card view that reads a title, an image and an icon color from its XML attributes. It
 * inflates item_card_info into itself and copies those values into the image, title and color
 * background children. Every constructor runs through init, so the children are filled once, at
 * construction, from the stored fields.
 */
package com.gardera.atp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.gardera.atp.R;

public class CardItemView extends FrameLayout {


    private String mTitleText;
    private int mIconColor;

    private Drawable mDrawable;

    public CardItemView(Context context) {
        super(context);
        init(context, null);
    }

    public CardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only the field changes here; the children took their values in init and are not touched
     * again.
     */
    public void setIconColor(int iconColor) {
        mIconColor = iconColor;
    }

    public void setTitleText(String text) {
        mTitleText = text;
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    /**
     * Attributes are read before inflating so that the children can be filled straight from the
     * fields.
     */
    private void init(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CardItemView,
                0, 0);

        mTitleText = typedArray.getString(R.styleable.CardItemView_title_text);
        mDrawable = typedArray.getDrawable(R.styleable.CardItemView_image);
        // If icon_color is absent, the fallback is 0, which is a fully transparent color.
        mIconColor = typedArray.getColor(R.styleable.CardItemView_icon_color, 0);

        // recycle hands the TypedArray back to the framework, so no attribute may be read after
        // this line.
        typedArray.recycle();

        // With attachToRoot true, the layout is added under this FrameLayout and this view is
        // returned, so the lookups below search its subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_info, this, true);

        AppCompatImageView imageView = view.findViewById(R.id.image);
        imageView.setImageDrawable(mDrawable);

        TextView textView = view.findViewById(R.id.title);
        textView.setText(mTitleText);

        View iconBackgroundView = view.findViewById(R.id.color_background);
        iconBackgroundView.setBackgroundColor(mIconColor);

    }
}
