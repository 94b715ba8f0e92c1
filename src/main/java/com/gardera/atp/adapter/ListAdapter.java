/*
 * Backs a RecyclerView list that shows each Area's name in an item_card row. Rows are inflated
 * with mActivity, and ButterKnife fills each ViewHolder's fields through the generated
 * ListAdapter$ViewHolder_ViewBinding. swapData replaces the whole list and redraws every row. The
 * public mAreas field is read directly by onBindViewHolder and getItemCount.
 */
package com.gardera.atp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;
import com.gardera.atp.common.model.Area;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

    protected Activity mActivity;
    /**
     * Starts empty, so getItemCount returns 0 until swapData is called.
     */
    public List<Area> mAreas = new ArrayList<>();

    public ListAdapter(Activity activity) {
        mActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) public AppCompatTextView mTitle;
        @BindView(R.id.color_background) public FrameLayout mColorBackground;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }


    @Override
    public ListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent supplies only
        // the layout params.
        return new ListAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ListAdapter.ViewHolder holder, int position) {
        Area item = mAreas.get(position);
        holder.mTitle.setText(item.getName());
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show only after another
     * notify. Passing null makes getItemCount throw.
     */
    public void swapData(List<Area> data) {
        mAreas = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mAreas.size();
    }
}
