/*
 * RecyclerView adapter that shows one row per InspectionReportsDetails entry, inflating
 * dialog_inspection_cell for each holder and filling its checklist, rating and action text from
 * the item at that position. The constructor keeps the caller's list by reference rather than
 * copying it, so the adapter reads whatever that list holds when rows are bound.
 */
package com.gardera.atp.inspection.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;

import java.util.ArrayList;

public class InspectionDetailAdapter extends RecyclerView.Adapter<InspectionDetailAdapter.ViewHolder> {
    /**
     * The empty list is replaced in the constructor, so a null list passed there makes
     * getItemCount throw.
     */
    ArrayList<InspectionReportsDetails> mList = new ArrayList();

    Activity mActivity;

    public InspectionDetailAdapter(ArrayList<InspectionReportsDetails> list, Activity activity) {
        this.mList = list;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_inspection_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each getter result passes through checkNotNull, so a null or empty master name, rating
        // or action is shown as N/A.
        holder.tv_checklist.setText(checkNotNull(mList.get(position).getMasterName()));
        holder.tv_rating.setText(checkNotNull(mList.get(position).getRatingValue()));
        holder.tv_action.setText(checkNotNull(mList.get(position).getActionValue()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_checklist)
        TextView tv_checklist;
        @BindView(R.id.tv_rating)
        AppCompatTextView tv_rating;
        @BindView(R.id.tv_action)
        TextView tv_action;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder binding; the fields are
            // null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Returns the value unless it is null or its toString is empty, in which case the string N/A
     * is returned cast to T; with the String getters used here, a MasterName of "" becomes N/A.
     */
    private <T> T checkNotNull(T value) {
        if (value == null || value.toString().isEmpty())
            return (T) "N/A";
        else
            return value;
    }
}
