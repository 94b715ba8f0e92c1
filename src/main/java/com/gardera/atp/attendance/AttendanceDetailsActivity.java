/*
 * Shows one attendance record passed in the launching Intent under "ATTENDANCE_DETAILS": it loads
 * the record's image with Glide, fills the text views and colours the status. When the record
 * carries the high-authority flag and the status is "PRESENT- NOT APPROVED", an approve button
 * opens a dialog that collects a reason and sends an approval through AttendancePresenter. The
 * presenter then calls back into this activity, which shows or hides a progress dialog, shows
 * errors in a Snackbar, and ends with an alert whose OK closes the screen. The @BindView fields
 * are filled by ButterKnife.bind in onCreate, so no view field may be used before that call.
 */
package com.gardera.atp.attendance;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.gardera.atp.R;
import com.gardera.atp.attendance.model.ApproveAttendanceBody;
import com.gardera.atp.attendance.model.AttendanceResponse;
import com.gardera.atp.attendance.model.AttendenceRecord;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.utils.Util;

public class AttendanceDetailsActivity extends AppCompatActivity implements AttendanceContract.View {
    /**
     * Created in onCreate with this activity as its view, so every presenter result comes back
     * through the AttendanceContract.View methods below.
     */
    AttendancePresenter presenter;
    /**
     * The record read from the Intent; actions() reads its id when the approve button is pressed.
     */
    AttendenceRecord item;
    /**
     * One progress dialog shared by the callbacks: onLoading shows it, and onShowError and
     * onComplete dismiss it.
     */
    ProgressDialog progressDialog;


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_remarks)
    TextView tv_remarks;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_approvedStatus)
    TextView tv_approvedStatus;
    @BindView(R.id.tv_approved_on)
    TextView tv_approved_on;
    @BindView(R.id.tv_approved_by)
    TextView tv_approved_by;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.attendance_details)
    CardView attendance_details;
    @BindView(R.id.bn_approve)
    Button bn_approve;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.profile_load_progress)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_details);
        // Binding must come before setToolbar and every field access below, because until then all
        // @BindView fields are null.
        ButterKnife.bind(this);
        setToolbar();
        this.progressDialog=  new ProgressDialog(this);
        this.presenter = new AttendancePresenter(this);
        if (getIntent().hasExtra("ATTENDANCE_DETAILS")) {
            item = getIntent().getParcelableExtra("ATTENDANCE_DETAILS");

            // Default options for this screen's Glide requests: the placeholder is used both while
            // loading and on error, results are cached on disk, and no fade animation is used.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .dontTransform();

            // Both listener callbacks hide the spinner so it never stays up after a failure;
            // returning false lets Glide still put the image, or the error placeholder, into
            // imageView.
            Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(item.getAttendenceimagepath())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
            tv_name.setText(item.getEmployeeName());
            if(item.getAttendenceOn()!= null){
                // Every "T" in the value is replaced, which turns an ISO-style date-time into a
                // date and a time separated by a space.
                tv_date.setText(item.getAttendenceOn().replace("T", " "));
            }

            tv_status.setText(item.getAttendencestatus());
            // Colour rule, ignoring case: "PRESENT" gives green (#008000), "PRESENT- NOT APPROVED"
            // gives orange (#FFA500) and any other text gives red. For example, "present" is
            // green, but "PRESENT - NOT APPROVED", with a space before the hyphen, is red.
            tv_status.setTextColor(item.getAttendencestatus().equalsIgnoreCase("PRESENT") ? Color.parseColor("#008000") : item.getAttendencestatus().equalsIgnoreCase("PRESENT- NOT APPROVED")? Color.parseColor("#FFA500") : Color.RED);
            // The name is coloured by the same rule as the status, so the two always match.
            tv_name.setTextColor(item.getAttendencestatus().equalsIgnoreCase("PRESENT") ? Color.parseColor("#008000") : item.getAttendencestatus().equalsIgnoreCase("PRESENT- NOT APPROVED")? Color.parseColor("#FFA500") : Color.RED);

            tv_location.setText(item.getAttendencelocation());
            tv_remarks.setText(Util.checkNotNull(item.getAttendenceremarks()));
            tv_approvedStatus.setText(item.getAttendenceapprovedstatus());
            if(item.getAttendenceapprovedon()!= null){
                tv_approved_on.setText(item.getAttendenceapprovedon().replace("T", " "));
            }
            tv_approved_by.setText(item.getAttendenceapprovedby());
            tv_reason.setText(item.getAttendenceapprovedreason());

            // Nothing in this class hides the button, so its starting visibility comes from the
            // layout; only this exact status, together with the authority flag, reveals it.
            if(item.isIshighauthority() && item.getAttendencestatus().equalsIgnoreCase("PRESENT- NOT APPROVED")){
                bn_approve.setVisibility(View.VISIBLE);
            }
            // The approval details block is shown only when the approved status equals "Approved",
            // ignoring case.
            if(item.getAttendenceapprovedstatus().equalsIgnoreCase("Approved")){
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Left empty because this screen never requests the attendance list; the method is still
     * required by AttendanceContract.View.
     */
    @Override
    public void onResponse(AttendanceResponse data) {

    }

    @Override
    public void onCreateAttendanceResponse(InspectionStatusResponse data) {

    }

    public void setToolbar(){
        mToolbar.setTitle("Attendance Details");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the system back button.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick(R.id.bn_approve)
    void actions(View v) {
        if (v.getId() == R.id.bn_approve) {
            showApproveDialog(item.getAttendenceid());
        }
    }

    /**
     * Builds the reason dialog from dialog_edit_text. The dialog is not cancelable, so only
     * Cancel, or Apply with a non-empty reason, can close it.
     */
    private void showApproveDialog(String attendanceId) {
        final Dialog dialog;
        dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_text);

        Button cancel = dialog.findViewById(R.id.cancel);
        Button apply = dialog.findViewById(R.id.apply);
        EditText reason = dialog.findViewById(R.id.reason);
        TextView amount = dialog.findViewById(R.id.amount);

        // The shared layout's amount field is not needed when approving, so it is hidden.
        amount.setVisibility(View.GONE);
        // A fresh LayoutParams makes the dialog span the full screen width and only as tall as its
        // content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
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
                // Only a truly empty reason is rejected; a reason of spaces only passes.
                if(reason.getText().toString().equalsIgnoreCase("")){
                    Toast.makeText(AttendanceDetailsActivity.this, "Please write a reason", Toast.LENGTH_SHORT).show();
                } else {
                    // The body always carries approved=true, so this dialog can only approve. The
                    // dialog closes right after the request starts, and the result arrives later
                    // in onApproveAttendanceResponse or onShowError.
                    ApproveAttendanceBody approveAttendanceBody = new ApproveAttendanceBody();
                    approveAttendanceBody.setApproved(true);
                    approveAttendanceBody.setAttendenceId(attendanceId);
                    approveAttendanceBody.setApprovedreason(reason.getText().toString());
                    presenter.approveAttendance(approveAttendanceBody);
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onLoading() {
        // The null check covers only setting the message; the dialog is always created in onCreate
        // before any presenter call can reach here.
        if(this.progressDialog != null) {
            this.progressDialog.setMessage("Loading.....");
            this.progressDialog.setCanceledOnTouchOutside(false);
        }
        this.progressDialog.show();
    }

    @Override
    public void onShowError(String message) {
        if(this.progressDialog !=  null){
            this.progressDialog.dismiss();
        }
        // The Snackbar is attached to the CoordinatorLayout root so it shows at the bottom of this
        // screen.
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        if(this.progressDialog !=  null){
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onApproveAttendanceResponse(InspectionStatusResponse data) {
        // A non-cancelable alert with the server's message; OK finishes the activity, so the user
        // returns to the previous screen once approval succeeds.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage(data.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, which) -> finish());
        builder.show();
    }
}
