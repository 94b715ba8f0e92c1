/*
 * Renders each InspectionReportEntityList as a cell of location, inspector, date, rating and
 * comments. Tapping a cell's more details link opens InspectionDetailActivity with that row's
 * values as extras. The adapter also acts as a contract view for its own presenter, created in
 * onCreateViewHolder. Through it, onInspectionDetailResponse shows the detail rows in a dialog
 * with its own list. The other contract callbacks do nothing here.
 */
package com.gardera.atp.inspection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;
import com.gardera.atp.inspection.model.InspectionDetailAdapter;
import com.gardera.atp.inspection.model.InspectionDetailsResponse;
import com.gardera.atp.inspection.model.InspectionListResponse;
import com.gardera.atp.inspection.model.InspectionMasterDataResponse;
import com.gardera.atp.inspection.model.InspectionReportEntityList;
import com.gardera.atp.inspection.model.InspectionReportsDetails;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

import java.util.ArrayList;

public class InspectionListAdapter extends RecyclerView.Adapter<InspectionListAdapter.ViewHolder> implements InspectionContract.View {
    ArrayList<InspectionReportEntityList> mList;
    Activity mActivity;
    RecyclerView mRecyclerView;
    ArrayList<InspectionReportsDetails> list=new ArrayList<>();
    InspectionPresenter presenter;

    /**
     * Keeps the caller's list itself, which the second assignment puts in place of the new one. A
     * null list fails later, in getItemCount.
     */
    public InspectionListAdapter(ArrayList<InspectionReportEntityList> mList, Activity mActivity) {
        this.mList = new ArrayList<InspectionReportEntityList>();
        this.mList = mList;
        this.mActivity = mActivity;
    }

    @Override
    public InspectionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new presenter replaces the previous one each time a cell is inflated, and each one
        // reports back to this adapter.
        presenter = new InspectionPresenter(this);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspection_list_cell, parent, false);
        return new InspectionListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InspectionListAdapter.ViewHolder holder, int position) {

        // The exact location is preferred; the general location is shown when the exact one is
        // null, blank or the text "null".
        if (isEmptyString(mList.get(position).getExactLocation())) {
            holder.tv_location.setText(checkNotNull(mList.get(position).getLocation()));
        }
        else{
            holder.tv_location.setText(checkNotNull(mList.get(position).getExactLocation()));
        }

        holder.tv_inspected_by.setText(checkNotNull(mList.get(position).getInspectedbyName()));
        holder.tv_inspected_on.setText(checkNotNull(mList.get(position).getInspectedOn()));
        // The rating is joined with " / 5" before the check, so the string is never empty and N/A
        // never appears. A null rating shows as "null / 5".
        holder.tv_overall_rating.setText(checkNotNull(mList.get(position).getOverallRating() + " / 5"));
        holder.tv_comments.setText(checkNotNull(mList.get(position).getComments()));

        // The listener uses the position from bind time to read the row and fill the extras for
        // the detail screen.
        holder.tv_more_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, InspectionDetailActivity.class);
                intent.putExtra("ID",mList.get(position).getId());
                intent.putExtra("by",mList.get(position).getInspectedbyName());
                intent.putExtra("on",mList.get(position).getInspectedOn());
                intent.putExtra("rating",mList.get(position).getOverallRating());
                intent.putExtra("comments",mList.get(position).getComments());

                if (isEmptyString(mList.get(position).getExactLocation())) {
                    intent.putExtra("location",mList.get(position).getLocation());
                }
                else{
                    intent.putExtra("location",mList.get(position).getExactLocation());
                }

                mActivity.startActivity(intent);

            }
        });

    }

    /**
     * Trims before comparing, so " null " and "   " both count as empty, as does null.
     */
    public static boolean isEmptyString(String text) {
        return (text == null || text.trim().equals("null") || (text.trim().length() <= 0));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onLoading() {

    }

    /**
     * A value counts as missing when it is null or its toString is empty. The "N/A" fallback is an
     * unchecked cast to T, which works here only because every result goes straight to setText.
     */
    private <T> T checkNotNull(T pojo) {
        if (pojo != null && !pojo.toString().isEmpty()) {
            return pojo;
        }
        return (T) "N/A";
    }

    /**
     * Holds the views of one cell; the constructor binds them through
     * InspectionListAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_location)
        TextView tv_location;

        @BindView(R.id.tv_inspected_by)
        AppCompatTextView tv_inspected_by;

        @BindView(R.id.tv_inspected_on)
        TextView tv_inspected_on;

        @BindView(R.id.tv_overall_rating)
        TextView tv_overall_rating;

        @BindView(R.id.tv_comments)
        TextView tv_comments;

        @BindView(R.id.tv_more_details)
        AppCompatTextView tv_more_details;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    @Override
    public void onShowError(String errorMessage) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onCreateInspectionResponse(InspectionStatusResponse response) {

    }

    @Override
    public void onResponse(InspectionListResponse response) {

    }

    @Override
    public void onInspectionListResponse(InspectionListResponse response) {

    }

    /**
     * Replaces the detail list with the response's rows and shows them in a dialog that cannot be
     * cancelled by back or by touch, so the close button is the only way out.
     */
    @Override
    public void onInspectionDetailResponse(InspectionDetailsResponse response) {
        list = response.getInspectionReportsDetails();
        final Dialog dialog = new Dialog(mActivity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_inspection);
        ImageView closeButton = dialog.findViewById(R.id.btn_close);
        mRecyclerView = dialog.findViewById(R.id.recycler_view);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The window's own attributes, copied, get full width and content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starting from the window's current attributes keeps its other settings while only the
        // size changes.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);


        // The detail adapter is given the list just received, and the dialog's own recycler view
        // shows it.
        InspectionDetailAdapter adapter=new InspectionDetailAdapter(list,mActivity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);

        // Skips show when the dialog is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void OnInspectionMasterDataResponse(InspectionMasterDataResponse response) {

    }
}
