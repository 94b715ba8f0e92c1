/*
 * Shows one RecyclerView row per OperatorLeave and sends the approval choice made in a row to the
 * activity's presenter. Building the adapter asks the presenter for replacement operators. Until
 * setReplacements supplies them, each row's replacement spinner holds only its placeholder. Each
 * bind fills the text fields, rebuilds both spinners from mReplacements and mStatusList, and wires
 * the submit button. On submit, the spinner positions are turned back into ids in a
 * LeaveApprovalBody, and this works because each spinner list is built in the same order as the
 * list it indexes.
 */
package com.gardera.atp.operatorshift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;
import com.gardera.atp.common.model.LeaveApprovalBody;
import com.gardera.atp.common.model.LeaveStatus;
import com.gardera.atp.common.model.LeaveStatusList;
import com.gardera.atp.common.model.OperatorLeave;
import com.gardera.atp.common.model.ReplacementBody;
import com.gardera.atp.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per operator leave, with its status and a replacement operator to choose. Submit sends
 * the chosen status and replacement; the replacement operators arrive later through
 * setReplacements.
 */
public class OperatorLeaveAdapter extends RecyclerView.Adapter<OperatorLeaveAdapter.ViewHolder> {
    List<OperatorLeave> mList;
    LeaveStatusList mStatusList;
    OperatorShiftActivity mActivity;
    /**
     * Starts empty, so rows bound before any replacements arrive offer only the placeholder entry.
     */
    List<LeaveStatus> mReplacements = new ArrayList<>();

    public OperatorLeaveAdapter(List<OperatorLeave> mList, LeaveStatusList mStatusList, OperatorShiftActivity mActivity) {
        this.mList = mList;
        this.mStatusList = mStatusList;
        this.mActivity = mActivity;
        // The request goes out as soon as the adapter is built, with isOperator set to true.
        ReplacementBody body = new ReplacementBody();
        body.isOperator = true;
        mActivity.operatorShiftPresenter.getReplacementDetails(body);
    }

    public void setReplacements(List<LeaveStatus> replacements) {
        // Stores the given list reference and does not copy it. notifyDataSetChanged then rebinds
        // every visible row, which rebuilds each replacement spinner from the new list.
        mReplacements = replacements;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operator_leave, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OperatorLeave leave = mList.get(position);
        // For example, Location "Depot" with Machinecode "M7" shows as "Depot (M7)".
        holder.tv_location.setText(leave.Location + " (" + leave.Machinecode + ")");
        // Each half-day flag adds " (half day)" only to its own end of the range; with only
        // IsToHalfDay set the text reads "<from> - <to> (half day)".
        holder.tv_leave_dates.setText(leave.DateFrom + (leave.IsFromHalfDay ? " (half day)" : "")
                + " - " + leave.DateTo + (leave.IsToHalfDay ? " (half day)" : ""));
        holder.tv_reason.setText(leave.Reason);
        holder.tv_applied_on.setText("Applied on " + leave.DateOfApply);
        holder.tv_assigned_user.setText("Replacement: " + Util.checkNotNull(leave.AssignedUser));

        List<String> replacementNames = new ArrayList<>();
        // Position 0 is the placeholder, so replacement i sits at spinner position i + 1.
        replacementNames.add("Select Replacement");
        for (LeaveStatus replacement : mReplacements) {
            replacementNames.add(replacement.Name);
        }
        // A new adapter is set on every bind, so a recycled row never keeps the list of an earlier
        // bind.
        holder.sp_replacement.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, replacementNames));

        // The status chooser starts at the leave's current status.
        List<String> statusNames = new ArrayList<>();
        // Stays 0 when no status id equals leave.IsApproved, so the first status is preselected;
        // when several ids match, the last one wins.
        int currentStatus = 0;
        for (int i = 0; i < mStatusList.statusdetails.size(); i++) {
            statusNames.add(mStatusList.statusdetails.get(i).Name);
            if (mStatusList.statusdetails.get(i).id.equals(leave.IsApproved)) {
                currentStatus = i;
            }
        }
        holder.sp_status.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, statusNames));
        holder.sp_status.setSelection(currentStatus);

        holder.btn_submit.setOnClickListener(v -> {
            // Read at click time rather than bind time, so the choice the user has made by then is
            // what gets sent.
            int replacementPosition = holder.sp_replacement.getSelectedItemPosition();
            LeaveApprovalBody body = new LeaveApprovalBody();
            body.Id = String.valueOf(leave.Id);
            // Removes the placeholder offset: spinner position 3 maps to mReplacements index 2,
            // and position 0 sends null.
            body.assignedUser = replacementPosition == 0 ? null : mReplacements.get(replacementPosition - 1).id;
            // The status spinner has no placeholder, so its position is used directly as the
            // statusdetails index.
            body.isApproved = mStatusList.statusdetails.get(holder.sp_status.getSelectedItemPosition()).id;
            mActivity.operatorShiftPresenter.setSubmitApproval(body);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife needs non-private fields because its generated binding code assigns them. The
     * bind call in the constructor fills every field before any onBindViewHolder runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_location)
        TextView tv_location;
        @BindView(R.id.tv_leave_dates)
        TextView tv_leave_dates;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.tv_applied_on)
        TextView tv_applied_on;
        @BindView(R.id.tv_assigned_user)
        TextView tv_assigned_user;
        @BindView(R.id.sp_replacement)
        Spinner sp_replacement;
        @BindView(R.id.sp_status)
        Spinner sp_status;
        @BindView(R.id.btn_submit)
        Button btn_submit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
