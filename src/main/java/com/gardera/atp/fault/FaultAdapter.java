/*
 * Feeds a list of fault records to a RecyclerView, one cell_faults row per record, and opens the
 * details screen for a tapped row. onCreateViewHolder inflates a row and lets ViewHolder bind its
 * text fields; onBindViewHolder fills them from the record at that position and sets the click
 * listener. The hosting Activity and the high-authority flag given at construction are passed on
 * to FaultDetailsActivity together with the record.
 */
package com.gardera.atp.fault;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;
import com.gardera.atp.fault.model.FaultFindRecord;
import com.gardera.atp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class FaultAdapter extends RecyclerView.Adapter<FaultAdapter.ViewHolder> {
    /**
     * Replaced by the constructor argument; the adapter keeps the caller's list itself, so
     * getItemCount and binding read whatever that list holds at the time.
     */
    List<FaultFindRecord> mList = new ArrayList<>();
    Activity mActivity;
    boolean mIsHighAuth;
    public FaultAdapter(List<FaultFindRecord> mList,Activity mActivity,boolean mIsHighAuth) {
        this.mList = mList;
        this.mActivity =mActivity;
        this.mIsHighAuth =mIsHighAuth;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_faults, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FaultFindRecord item = mList.get(position);
        holder.tv_fault_type.setText(item.getAtpFaultType());
        holder.tv_decription.setText(item.getFaultDesc());
        holder.tv_created_by.setText(item.getAddedByName()+" ("+item.getAddedByEmail()+")");
        holder.tv_ref_no.setText(Util.checkNotNull(item.getFaultRef()));
        // replaceAll swaps every T for a space, e.g. the separator between the date and time parts
        // of the timestamp.
        holder.tv_created_date.setText(item.getFaultCreatedOn().replaceAll("T"," "));
        holder.tv_approved_status.setText(item.getApproveStatus());
        // Green (#008000) for an "Approved" status in any letter case, red for every other value.
        holder.tv_approved_status.setTextColor(item.getApproveStatus().equalsIgnoreCase("Approved")?Color.parseColor("#008000"):Color.RED);
        // A fresh listener is set on each bind, so a recycled row always opens the record it now
        // shows; the record and flag travel as the FAULT_DETAILS and ISHIGHAUTH extras that
        // FaultDetailsActivity reads.
        holder.tv_more_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,FaultDetailsActivity.class);
                intent.putExtra("FAULT_DETAILS", item);
                intent.putExtra("ISHIGHAUTH", mIsHighAuth);
                mActivity.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fault_type)
        TextView tv_fault_type;
        @BindView(R.id.tv_decription)
        TextView tv_decription;
        @BindView(R.id.tv_created_by)
        TextView tv_created_by;
        @BindView(R.id.tv_ref_no)
        TextView tv_ref_no;
        @BindView(R.id.tv_created_date)
        TextView tv_created_date;
        @BindView(R.id.tv_approved_status)
        TextView tv_approved_status;
        @BindView(R.id.tv_more_details)
        TextView tv_more_details;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

}
