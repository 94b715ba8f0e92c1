/*
 * Shows one ticket's details and comments and lets the user post a comment with close and notify
 * choices. onCreate binds the views, creates the presenter and reads the ticket number from the
 * intent. onResume then asks the presenter for the details and the comment list, which arrive
 * through onTicketDetailResponse and onCommentResponse. The detail callback stores the record's
 * own id, which submit later puts into the update body, so an update needs the details to have
 * loaded first. A single progress dialog is shared by all requests and is dismissed by whichever
 * response or error callback runs.
 */
package com.gardera.atp.ticketing;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.ticketing.Tmodel.AssignorResponse;
import com.gardera.atp.ticketing.Tmodel.CommentResponseList;
import com.gardera.atp.ticketing.Tmodel.TicketResponseList;
import com.gardera.atp.ticketing.Tmodel.TicketResponseListDetail;
import com.gardera.atp.ticketing.Tmodel.TicketingLoadResponse;
import com.gardera.atp.ticketing.Tmodel.UpdateTicketRequestBody;
import com.gardera.atp.view.EmptyViewRecyclerView;

public class TicketsDetailsActivity extends AppCompatActivity implements TicketsContract.View, View.OnClickListener {

    private static final String TAG = "TicketsDetailsActivity";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ticket_no)
    TextView ticketNo;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.created_on)
    TextView createdOn;
    @BindView(R.id.checkbox_ticket_status)
    CheckBox cbTicketClose;
    @BindView(R.id.tvTicketClosedText)
    TextView tvTicketClosedText;
    @BindView(R.id.raised_by)
    TextView raisedBy;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.types)
    TextView types;
    @BindView(R.id.types_name)
    TextView types_name;
    @BindView(R.id.table_row)
    TableRow table_row;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.tv_location)
    TextView location;
    @BindView(R.id.tv_message)
    TextView message;
    @BindView(R.id.tv_assigned_to)
    TextView assingedTo;
    @BindView(R.id.tv_role)
    TextView role;
    @BindView(R.id.approve_notify_checkbox)
    CheckBox approveNotifyCB;
    @BindView(R.id.priority_detail)
    TextView priorityDetail;
    @BindView(R.id.ticket_comment)
    TextInputEditText comment;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.bn_submit)
    AppCompatButton submit;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    /**
     * Created in onCreate with this activity passed in, so the activity acts as its view.
     */
    TicketsPresenter presenter;
    /**
     * Created lazily by onLoading and then reused; the response and error callbacks dismiss it
     * when it exists.
     */
    ProgressDialog progressDialog;
    /**
     * Rebuilt on every submit that has a comment, so it holds the last update sent.
     */
    UpdateTicketRequestBody body;
    /**
     * Ticket number read from the launching intent. It is 0 when the extra is absent, and it is
     * used both for the requests and for the header text.
     */
    int ticketId;
    /**
     * Record id as text, set by onTicketDetailResponse. It stays null until that callback has run,
     * and it is the value the update body carries.
     */
    String id;
    @BindView(R.id.tv_approveNotify)
    TextView tv_approveNotify;
    @BindView(R.id.show_comments)
    TextView show_comments;
    /**
     * Copied from the detail response; isHighAuth decides which approve/notify branch the detail
     * callback takes.
     */
    Boolean isHighAuth,ticketStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets_details);
        ButterKnife.bind(this);
        // Sets the submit button's background tint to the blue colour resource through ViewCompat,
        // which also applies it on older API levels.
        ViewCompat.setBackgroundTintList(submit, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700)));
        presenter = new TicketsPresenter(this);
        setToolbar();
        // The intent extra key is "ticketNo"; when the extra is missing the default of 0 becomes
        // the ticket number that is requested.
        ticketId = getIntent().getIntExtra("ticketNo",0);
        submit.setOnClickListener(this);
        Log.d(TAG, "onCreate: "+ticketId);
    }

    public void setToolbar(){
        mToolbar.setTitle("Details");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the system back button.
        mToolbar.setNavigationOnClickListener((view -> {
            onBackPressed();
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getTicketDetailList(ticketId);
        presenter.getCommentList(ticketId);
    }

    @Override
    public void renderTicketListView(TicketResponseList response) {

    }

    @Override
    public void renderTicketingLoadModule(TicketingLoadResponse response) {

    }

    @Override
    public void onResponse(TicketingLoadResponse response) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only the submit button is registered with this listener.
            case R.id.bn_submit:submit();
        }
    }

    /**
     * Sends nothing when the comment is empty and shows a toast instead. Otherwise the body gets
     * the comment text, both checkbox states and the stored record id. The text is not trimmed, so
     * a whitespace-only comment counts as filled.
     */
    private void submit() {
        if(!comment.getText().toString().isEmpty()){
            body = new UpdateTicketRequestBody();
            body.setComments(comment.getText().toString());
            body.setHighAuthority(approveNotifyCB.isChecked());
            body.setTicketId(id);
            body.setTicketStatus(cbTicketClose.isChecked());
            presenter.updateTickets(body);
        }
        else{
            Toast.makeText(this, "Please fill the details", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTicketDetailResponse(TicketResponseListDetail response) {
        if (progressDialog != null)
            progressDialog.dismiss();

        isHighAuth = response.getHighAuthority();
        ticketStatus = response.getTicketStatus();
       id = String.valueOf(response.getId());
        // The header shows the ticket number from the intent, not the id from the response.
        ticketNo.setText("Ticket Details: "+ticketId);
        // checkNotNull turns a null or empty value into "N/A" before it is displayed.
        createdOn.setText(checkNotNull(response.getCreated()));

        // Priority matching ignores case, so "HIGH" shows red and "medium" shows blue. Any other
        // value, including null, falls to the green branch.
        if ("High".equalsIgnoreCase(response.getPriority())) {
            priorityDetail.setText(response.getPriority());
            priorityDetail.setTextColor(ContextCompat.getColor(this, R.color.md_red_500));
        } else if ("Medium".equalsIgnoreCase(response.getPriority())) {
            priorityDetail.setText(response.getPriority());
            priorityDetail.setTextColor(ContextCompat.getColor(this, R.color.md_blue_500));
        } else {
            priorityDetail.setText(response.getPriority());
            priorityDetail.setTextColor(ContextCompat.getColor(this, R.color.md_green_500));
        }

        // A false ticket status means open, with a red label; true means closed, with a green
        // label.
        if (!response.getTicketStatus()) {
            status.setText("Open");
            status.setBackgroundColor(ContextCompat.getColor(this, R.color.md_red_500));
        } else {
            status.setText("Closed");
           status.setBackgroundColor(ContextCompat.getColor(this, R.color.md_green_500));
        }

        // An open ticket shows the close checkbox only when the response allows it. Otherwise, and
        // for every closed ticket, the response's status text is shown in its place.
        if (!response.getTicketStatus()) {
            if (response.getShowStatusCheckbox())
                cbTicketClose.setVisibility(View.VISIBLE);
            else {
                tvTicketClosedText.setVisibility(View.VISIBLE);
                tvTicketClosedText.setText(response.getTicketStatustext());
          }
        }else {
            tvTicketClosedText.setVisibility(View.VISIBLE);
            tvTicketClosedText.setText(response.getTicketStatustext());
        }

        raisedBy.setText(checkNotNull(response.getRaiseBy()));
        category.setText(checkNotNull(response.getRequestCategory()));


        // A device name takes precedence over a stationary name, so a ticket with both shows only
        // "Device Name : " and the device value. When both names are empty the whole row is
        // hidden.
        if(!response.getDeviceName().isEmpty()) {
            types.setText("Device Name : ");
            types_name.setText(response.getDeviceName());
        }else if(!response.getStationayName().isEmpty()){
                types.setText("Stationary Name : ");
                types_name.setText(response.getStationayName());

        }else {
            table_row.setVisibility(View.GONE);
        }
        subject.setText(checkNotNull(response.getSubject()));
        location.setText(checkNotNull(response.getLocationName()));
        message.setText(checkNotNull(response.getTicketMessage()));
        assingedTo.setText(checkNotNull(response.getResponsible()));
        role.setText(checkNotNull(response.getResponsibleRole()));
        // High-authority users never get the approve/notify checkbox here. They see only the
        // response text, and only when approveNotify is set.
        if(isHighAuth){
            if(response.getApproveNotify())
            {
                tv_approveNotify.setVisibility(View.VISIBLE);
                tv_approveNotify.setText(response.getApporveNotifyText());
            }
        }
        else{
            // For other users the response text is shown when approveNotify is set. When it is
            // false, an empty text offers the checkbox, and a non-empty text is shown instead of
            // the checkbox.
            if(response.getApproveNotify())
            {
                tv_approveNotify.setText(response.getApporveNotifyText());
                tv_approveNotify.setVisibility(View.VISIBLE);
            }
            else if(response.getApporveNotifyText().equalsIgnoreCase(""))
                approveNotifyCB.setVisibility(View.VISIBLE);
            else{
                tv_approveNotify.setVisibility(View.VISIBLE);
                tv_approveNotify.setText(response.getApporveNotifyText());
            }
        }

      }

    @Override
    public void onDivisionListResponse(DivisionListResponse response) {

    }

    @Override
    public void onCircleListResponse(CircleSelectionResponse response) {

    }

    @Override
    public void onSubDivisionListResponse(SubDivisionListResponse response) {

    }

    @Override
    public void onAreaListResponse(AreaListResponse response) {

    }

    @Override
    public void onLocationResponse(LocationListResponse response) {

    }

    @Override
    public void newTicketResponse(StatusResponse response) {

    }

    @Override
    public void onAssignorResponse(AssignorResponse response) {

    }

    @Override
    public void onUpdateTicketResponse(StatusResponse response) {
        // Dismisses any loading dialog before showing the response message.
        if(progressDialog!=null)
            progressDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage(response.getMessage());
        // Pressing OK finishes the activity after any update response, whatever the message says.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onCommentResponse(CommentResponseList response) {
        if(progressDialog!=null)
            progressDialog.dismiss();
        // A null response leaves the comment header hidden and the list unset. Otherwise a new
        // adapter replaces any earlier one each time comments arrive.
        if(response!=null){
            show_comments.setVisibility(View.VISIBLE);
            CommentListAdapter adapter = new CommentListAdapter(response.getSupportComments(),this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onLoading() {
        // The dialog is created on first use and kept, so repeated loads reuse one instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
        }

        progressDialog.show();
    }

    @Override
    public void onShowError(String message) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // The error is shown as a long snackbar anchored to the coordinator root.
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {

    }

    /**
     * Returns "N/A" in place of a null value or one whose string form is empty, and otherwise
     * returns the value unchanged. Every caller here passes the result to setText.
     */
    private <T> T checkNotNull(T value) {
        if (value == null || value.toString().isEmpty())
            return (T) "N/A";
        return value;
    }

}
