/*
 * Lists cashier cash submissions for the stored machine within a date range, and lets the user
 * approve or disapprove pending ones. onCreate binds the views, sets a default range covering the
 * last 30 days and builds the presenter. onResume and the Search button then send the range and
 * machine code to the presenter. The presenter answers through the callbacks below, which show a
 * loading dialog, fill the list through CashierAdapter or show errors. Approve and disapprove both
 * send a comment body, and a success reply reloads the list.
 */
package com.gardera.atp.cashier;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.cashier.model.CashApproverResponse;
import com.gardera.atp.cashier.model.CashListBody;
import com.gardera.atp.cashier.model.CashProgressResponse;
import com.gardera.atp.cashier.model.CashStatusResponse;
import com.gardera.atp.cashier.model.CashSubmissionList;
import com.gardera.atp.cashier.model.CashierCommentBody;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CashierActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        CashierContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search)
    AppCompatButton mSearch;
    @BindView(R.id.ticketing_from_date)
    TextView fromDate;
    @BindView(R.id.ticketing_to_date)
    TextView toDate;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.tv_filter)
    TextView tv_filter;

    /**
     * Two separate picker instances, so onDateSet can tell which end of the range was picked by
     * comparing the dialog reference.
     */
    private DatePickerDialog mFromDatePickerDialog;
    private DatePickerDialog mToDatePickerDialog;
    /**
     * dateSetup sets these in yyyy-MM-dd form, and a pick rewrites them as year-month-day without
     * zero padding; these strings, not the text views, go into the request.
     */
    String fromDateString = "";
    String toDateString = "";
    CashierPresenter presenter;
    CashierAdapter adapter;
    /**
     * One request body is reused by every search, and its fields are overwritten each time.
     */
    CashListBody body;
    ProgressDialog progressDialog;
    ArrayList<CashSubmissionList> responseList = null;
    /**
     * Both are read once in onCreate; location only labels the filter, while machineCode is the
     * search parameter.
     */
    String location="";
    String machineCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        // Fills the @BindView fields; every view access below depends on it.
        ButterKnife.bind(this);
        ViewCompat.setBackgroundTintList(mSearch, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700)));
        setupToolbar();
        // Must run before the first search in onResume so that the request carries a range.
        dateSetup();
        location= PreferenceUtil.getInstance(this).getSelectedLocation();
        machineCode=PreferenceUtil.getInstance(this).getMachineCode();
        tv_filter.setText("Selected Location: "+location);
        fromDate.setOnClickListener(this);
        toDate.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        presenter = new CashierPresenter(this);
        body = new CashListBody();
        progressDialog = new ProgressDialog(this);
        responseList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Both pickers start on today, and setMaxDate(today) keeps future days out of reach.
        mFromDatePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mFromDatePickerDialog.setMaxDate(calendar);
        mToDatePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mToDatePickerDialog.setMaxDate(calendar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                searchCashierLists();
                break;
            case R.id.ticketing_from_date:
                openFromDate();
                break;
            case R.id.ticketing_to_date:
                openToDate();
                break;
        }
    }

    /*requesting api body*/
    private void searchCashierLists() {
        // machineCode is sent as the search parameter, so results are narrowed to this machine;
        // location is not sent.
        body.setFromDate(fromDateString);
        body.setToDate(toDateString);
        body.setSearchparameter(machineCode);
        presenter.getCashierApproverList(body);
    }

    /**
     * Disapproval path, which requires a non-blank comment. Because the dialog is not cancelable,
     * only Cancel or a valid submit closes it.
     */
    private void showApprovalDialog(String id) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View viewLayout = getLayoutInflater().inflate(R.layout.approval_dialog, null);
            builder.setView(viewLayout);
            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            final EditText message = viewLayout.findViewById(R.id.et_message);
            TextView finalDialogCancel = viewLayout.findViewById(R.id.dialog_cancel);
            TextView finalDialogSubmit = viewLayout.findViewById(R.id.dialog_submit);
            finalDialogSubmit.setOnClickListener(v -> {
                String comment = message.getText().toString().trim();
                // trim makes whitespace-only input count as empty; the toast leaves the dialog
                // open for another try.
                if (TextUtils.isEmpty(comment)) {
                    Toast.makeText(CashierActivity.this,
                            "Please enter a Comment", Toast.LENGTH_SHORT).show();
                } else {
                    CashierCommentBody commentBody = new CashierCommentBody();
                    commentBody.setId(id);
                    commentBody.setComment(comment);
                    // false marks a disapproval; approvalAlert sends the same body type with true.
                    commentBody.setStatus(false);
                    presenter.disApprovalComment(commentBody);
                    dialog.dismiss();
                }
            });
            finalDialogCancel.setOnClickListener(v -> dialog.dismiss() );
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*dates setup*/
    public void dateSetup() {
        // Example: on day D this gives toDateString D and fromDateString D minus 30 days, both
        // zero-padded; Calendar.add rolls the month and year back when needed.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Calendar calendarInstance = Calendar.getInstance();
        toDateString = sdf.format(calendar.getTime());
        calendarInstance.add(Calendar.DATE, -30);
        fromDateString = sdf.format(calendarInstance.getTime());
    }

    /*title setup*/
    public void setupToolbar() {
        mToolbar.setTitle("Search Cashier Reports");
        setSupportActionBar(mToolbar);
        // setSupportActionBar just above supplies the action bar; requireNonNull fails at once if
        // it is still absent.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first one right after onCreate, so the list is
        // fresh after returning from other screens.
        searchCashierLists();
        super.onResume();
    }

    /*DatePicker */
    private void openToDate() {
        // isAdded skips the call while the picker is already showing, so a quick second tap does
        // not add the same fragment again.
        if (!mToDatePickerDialog.isAdded()) {
            mToDatePickerDialog.show(getFragmentManager(), "DateDialog2");
        }
    }

    /*DatePicker */
    private void openFromDate() {
        if (!mFromDatePickerDialog.isAdded()) {
            mFromDatePickerDialog.show(getFragmentManager(), "DateDialog");
        }
    }

    /*date pickDialog */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year,
                          int month, int day) {
        // The picker's month is zero-based, hence month + 1. Example: day 5 of the third month of
        // year Y stores "Y-3-5" for the request and shows "5/3/Y".
        if (datePickerDialog == mFromDatePickerDialog) {
            fromDateString = year + "-" + (month + 1) + "-" + day;
            fromDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", day, month + 1, year));
            if (toDateString.equalsIgnoreCase("")) {
                toDateString = fromDateString;
            }
        } else {
            toDateString = year + "-" + (month + 1) + "-" + day;
            toDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", day, month + 1, year));
            if (fromDateString.equalsIgnoreCase("")) {
                fromDateString = toDateString;
            }
        }
    }

    /*progress dialog for loading*/
    @Override
    public void onLoading() {
        if (progressDialog != null) {
            // The same dialog serves every request and is only re-shown each time.
            progressDialog.setMessage("Loading.....");
        }
        Objects.requireNonNull(progressDialog).show();
    }

    /*shows the error in a snackbar*/
    @Override
    public void onShowError(String error) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // INVISIBLE keeps the list's space in the layout; the list becomes visible again only when
        // onCashierApproverResponse installs a new adapter.
        mRecyclerView.setVisibility(View.INVISIBLE);
        Snackbar.make(mRoot, error, Snackbar.LENGTH_LONG).show();
    }

    /*dismisses the progress dialog once the request completes*/
    @Override
    public void onComplete() {
        // The presenter calls this after a request stream completes, following whichever result
        // callback ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /*confirmation dialog for approval*/
    // Nothing calls this: a pending row approves through approvalAlert (DcrCasierApprove); joining
    // it too would give the row a second approve action on another endpoint (CashApproveStatus).
    private void showDialogForConfirm(CashSubmissionList submission) {
        new MaterialDialog.Builder(CashierActivity.this)
                .title("Approve ")
                .content("Are you sure you want to Approve?")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // The row id arrives as a string and is parsed to int here; a non-numeric id
                    // throws NumberFormatException inside the click handler.
                    presenter.getCashierApproval(Integer.parseInt(submission.getId()));
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .positiveText("Approve")
                .negativeText(android.R.string.cancel)
                .build()
                .show();

    }

    /*completed response for request body*/
    @Override
    public void onCashierApproverResponse(CashApproverResponse response) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // The main progress dialog closes first, and a second one covers the list setup, which is
        // posted to the main looper so it runs after this callback returns.
        final Handler handler = new Handler(getMainLooper());
        ProgressDialog animationProgress = new ProgressDialog(this);
        animationProgress.setMessage("Loading.....");
        animationProgress.show();
        handler.post(() -> {
            // A new adapter is built for each response, replacing the old list rather than
            // updating it.
            adapter = new CashierAdapter(response.getCashSubmissionLists());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Fires after the next layout pass, once the new rows are laid out. It removes itself
            // first so it runs once per response, then closes the second dialog.
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (animationProgress != null)
                        animationProgress.dismiss();
                }
            });
        });
    }

    /*display the Successfull response*/
    @Override
    public void onCashierApprovalresponse(CashStatusResponse response) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // Shows the server message, then reloads so the changed row's status and buttons update.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        searchCashierLists();
    }

    @Override
    public void onDisapprovalCommentResponse(StatusResponse response) {
        // Both approve and disapprove replies land here; the reload redraws rows with their new
        // status.
        Util.showError(this,response.getMessage());
        searchCashierLists();
    }

    /**
     * Required by the contract; progress replies are ignored here.
     */
    @Override
    public void onProgressResponse(CashProgressResponse response) {
    }

    /**
     * Required by BaseView; the presenter delivers list results to onCashierApproverResponse
     * instead.
     */
    @Override
    public void onResponse(CashApproverResponse response) {

    }

    /**
     * Binds one CashSubmissionList per row and wires each row's approve and disapprove actions to
     * the activity's dialogs.
     */
    public class CashierAdapter extends RecyclerView.Adapter<CashierAdapter.ViewHolder> {
        List<CashSubmissionList> mList = new ArrayList<>();

        CashierAdapter(List<CashSubmissionList> list) {
            // Keeps the given list itself, so the initial empty ArrayList is replaced.
            mList = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cashier_cell, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CashSubmissionList submission = mList.get(position);
            holder.tv_location.setText(submission.getLocation());
            holder.tv_operatorName.setText(submission.getOperatorName());
            holder.tv_submittedStatus.setText(submission.getCashSubmittedStatus());
            holder.tv_submittedOn.setText(submission.getSubmittedDate());
            holder.tv_approvedStatus.setText(submission.getCashierApprovedStatus());
            // Prefixes the amount with the rupee sign and a space.
            String rupeesText = "\u20B9 " + submission.getAmount();
            holder.tv_amount.setText(rupeesText);
            // Only rows whose cashier status is "Pending", in any letter case, show the action
            // buttons. The else branch is needed because recycled holders keep the visibility of
            // their previous row.
            if (submission.getCashierApprovedStatus().equalsIgnoreCase("Pending")) {
                holder.ll_approval_container.setVisibility(View.VISIBLE);
            } else {
                holder.ll_approval_container.setVisibility(View.GONE);
            }
            // Listeners are reset on every bind so a recycled holder acts on its current row's id,
            // not the one it was first bound to.
            holder.tv_approve.setOnClickListener(view -> approvalAlert(submission.getId()));
            holder.tv_disapprove.setOnClickListener(view -> showApprovalDialog(submission.getId()));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_location)
            TextView tv_location;
            @BindView(R.id.tv_operatorName)
            TextView tv_operatorName;
            @BindView(R.id.tv_submittedStatus)
            TextView tv_submittedStatus;
            @BindView(R.id.tv_submittedOn)
            TextView tv_submittedOn;
            @BindView(R.id.tv_approvedStatus)
            TextView tv_approvedStatus;
            @BindView(R.id.status)
            TextView mStatus;
            @BindView(R.id.tv_amount)
            TextView tv_amount;
            @BindView(R.id.ll_approval_container)
            LinearLayout ll_approval_container;
            @BindView(R.id.tv_approve)
            TextView tv_approve;
            @BindView(R.id.tv_disapprove)
            TextView tv_disapprove;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields from this row's view; onBindViewHolder relies on
                // them.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Approval path: after confirmation it sends status true through the same disApprovalComment
     * request used for disapproval. The dialog is not cancelable, so Cancel or Ok must be chosen.
     */
    private void approvalAlert(String id) {
        try {
            new MaterialDialog.Builder(CashierActivity.this)
                    .negativeText("Cancel")
                    .positiveText("Ok")
                    .cancelable(false)
                    .title("Alert")
                    .content("Are you sure you want to Approve this?")
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .onPositive((dialog, which) -> {
                        CashierCommentBody body = new CashierCommentBody();
                        body.setId(id);
                        // Approval takes no comment, so null is sent explicitly.
                        body.setComment(null);
                        body.setStatus(true);
                        presenter.disApprovalComment(body);
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
