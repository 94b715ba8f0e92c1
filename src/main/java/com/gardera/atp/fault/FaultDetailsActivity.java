/*
 * Shows one fault record and lets a high-authority user approve it. onCreate fills the views from
 * the FaultFindRecord and flag passed in the intent; the approve button leads to a dialog that
 * collects a reason and hands an ApproveFaultBody to FaultPresenter. The presenter reports back
 * through the FaultsContract.View callbacks: onLoading, then onComplete or onShowError, drive a
 * shared progress dialog, and onApproveFaultResponse closes the screen once the user acknowledges
 * the server message. The list, assignor, creation, location and ticketing callbacks are left
 * empty here.
 */
package com.gardera.atp.fault;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.gardera.atp.R;
import com.gardera.atp.fault.model.ApproveFaultBody;
import com.gardera.atp.fault.model.FaultFindRecord;
import com.gardera.atp.fault.model.FaultListResponse;
import com.gardera.atp.fault.model.LocationResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.ticketing.Tmodel.AssignorResponse;
import com.gardera.atp.ticketing.Tmodel.TicketingLoadResponse;
import com.gardera.atp.utils.Util;

public class FaultDetailsActivity extends AppCompatActivity implements FaultsContract.View {
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_fault_name)
    TextView tv_fault_name;
    @BindView(R.id.tv_fault_type)
    TextView tv_fault_type;
    @BindView(R.id.tv_fault_user)
    TextView tv_fault_user;
    @BindView(R.id.tv_fault_location)
    TextView tv_fault_location;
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
    @BindView(R.id.tv_approvr_name)
    TextView tv_approvr_name;
    @BindView(R.id.tv_approved_on)
    TextView tv_approved_on;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.bn_approve)
    Button bn_approve;
    /**
     * Null until onCreate finds the FAULT_DETAILS extra; actions reads its fault id.
     */
    FaultFindRecord item;
    FaultPresenter presenter;
    /**
     * Created on the first onLoading and reused afterwards, so overlapping requests share one
     * dialog and the first of them to finish dismisses it.
     */
    ProgressDialog progressDialog;
    boolean isHighAuth = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_details);
        ButterKnife.bind(this);
        setToolbar();
        // The presenter holds this activity as its view, so its results land on the callback
        // methods below.
        presenter = new FaultPresenter(this);
        // Without the extra, every field keeps its layout contents and item stays null.
        if (getIntent().hasExtra("FAULT_DETAILS")) {
            item = getIntent().getParcelableExtra("FAULT_DETAILS");
            isHighAuth = getIntent().getBooleanExtra("ISHIGHAUTH",false);
            tv_fault_name.setText(item.getAtpFaultType());
            tv_fault_user.setText(item.getFaultresponsibleperson());
            tv_fault_location.setText(item.getFaultLocation());
            tv_fault_type.setText(item.getFaultType());
            tv_decription.setText(item.getFaultDesc());
            tv_created_by.setText(item.getAddedByName() + " (" + item.getAddedByEmail() + ")");
            tv_ref_no.setText(Util.checkNotNull(item.getFaultRef()));
            tv_created_date.setText(item.getFaultCreatedOn().replaceAll("T", " "));
            tv_approved_status.setText(item.getApproveStatus());
            tv_approved_status.setTextColor(item.getApproveStatus().equalsIgnoreCase("Approved") ? Color.parseColor("#008000") : Color.RED);
            // The approver block (name, date, comment) is visible only for an "Approved" status,
            // compared ignoring case; its three fields are filled either way.
            container.setVisibility(item.getApproveStatus().equalsIgnoreCase("Approved")?View.VISIBLE:View.GONE);
            tv_approvr_name.setText(item.getFaultApproverName());
            tv_approved_on.setText(item.getApprovedDate());
            tv_comment.setText(item.getFaultComment());
            // The approve button appears only when the caller passed the high-authority flag and
            // the status reads "Not Approved" in any letter case; a status such as "Pending" or
            // "Approved", or a false flag, hides it.
            if(isHighAuth&&item.getApproveStatus().equalsIgnoreCase("Not Approved")){
                bn_approve.setVisibility(View.VISIBLE);
            } else {
                bn_approve.setVisibility(View.GONE);
            }

        }
    }

    private void setToolbar() {
        mToolbar.setTitle("Fault Details");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the back button.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Invoked through the click listener that the view binding puts on bn_approve.
     */
    @OnClick({R.id.bn_approve})
    void actions(View view){
        if(view.getId()==R.id.bn_approve){
            showApproveDialog(item.getFaultId());
        }
    }

    /**
     * Builds a non-cancelable dialog from the shared dialog_edit_text layout, hides its amount
     * field, and sends the approval only after a reason is typed.
     */
    private void showApproveDialog(String faultId){
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_text);
        Button cancel = dialog.findViewById(R.id.cancel);
        Button apply = dialog.findViewById(R.id.apply);
        EditText reason = dialog.findViewById(R.id.reason);
        TextView message = dialog.findViewById(R.id.message);
        TextView title = dialog.findViewById(R.id.title);
        TextView amount = dialog.findViewById(R.id.amount);
        amount.setVisibility(View.GONE);
        message.setText("Are you sure you want to approve this Fault?");
        title.setText("Approve Fault!");
        // A fresh LayoutParams replaces the window attributes so the dialog spans the full width
        // while its height follows its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; any other text, spaces included, is sent as the
                // approval reason.
                if(reason.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(FaultDetailsActivity.this,"Please write a reason",Toast.LENGTH_SHORT).show();
                    return;
                }
                ApproveFaultBody body = new ApproveFaultBody();
                body.setApproved(true);
                body.setFaultId(faultId);
                body.setApprovedreason(reason.getText().toString());
                // The dialog closes right away; the outcome arrives later through
                // onApproveFaultResponse or onShowError.
                presenter.approveFault(body);
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onResponse(FaultListResponse response) {

    }

    @Override
    public void onAssignorResponse(AssignorResponse response) {

    }

    @Override
    public void onCreateFaultResponse(InspectionStatusResponse response) {

    }

    @Override
    public void onFaultLocationsResponse(LocationResponse response) {

    }

    /**
     * Called by the presenter only when the server reports success; the alert cannot be cancelled,
     * so the screen stays open until OK, which finishes it.
     */
    @Override
    public void onApproveFaultResponse(InspectionStatusResponse response) {
        AlertDialog.Builder builder =  new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage(response.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, which) -> finish());
        builder.show();
    }

    @Override
    public void renderTicketingLoadModule(TicketingLoadResponse res) {

    }

    @Override
    public void onLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String error) {
        // Dismisses any progress dialog before showing the error in a long Snackbar on the root
        // layout.
        if (progressDialog != null)
            progressDialog.dismiss();
        Snackbar.make(mRoot, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        // Runs when a request's stream completes, whichever branch handled its result.
        if (progressDialog != null)
            progressDialog.dismiss();
    }
}
