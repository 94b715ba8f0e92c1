/*
 * A RecyclerView subclass whose three constructors pass straight to RecyclerView's and add
 * nothing, so it behaves as a plain RecyclerView; the attribute and style forms let layout XML
 * inflate it.
 */
package com.gardera.atp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView the layouts use for their lists.
 */
public class EmptyViewRecyclerView extends RecyclerView {

    public EmptyViewRecyclerView(Context context) {
        super(context);
    }

    public EmptyViewRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
