/*
 * Lists cash submissions for the machine code stored in preferences over a chosen date range, and
 * shows a progress dialog for each submission. onCreate reads the preferences, builds the
 * presenter and request body, and runs a first search over the last 30 days. The search button
 * repeats the search with whatever range the two date pickers have set. Results arrive through the
 * CashierContract.View callbacks: onLoading and onComplete drive a progress dialog,
 * onCashierApproverResponse rebuilds the list, and onProgressResponse opens the status dialog
 * after a row's check-progress tap.
 */
package com.gardera.atp.cashieradmin;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.cashier.CashierContract;
import com.gardera.atp.cashier.CashierPresenter;
import com.gardera.atp.cashier.model.CashApproverResponse;
import com.gardera.atp.cashier.model.CashListBody;
import com.gardera.atp.cashier.model.CashProgressResponse;
import com.gardera.atp.cashier.model.CashStatusResponse;
import com.gardera.atp.cashier.model.CashSubmissionList;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CashierAdminActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, CashierContract.View {

    private static final String TAG = "CashierAdminActivity";
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ticketing_from_date)
    TextView fromDate;
    @BindView(R.id.ticketing_to_date)
    TextView toDate;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.search)
    AppCompatButton mSearch;

    /**
     * Request bounds in year-month-day form. dateSetup seeds them and onDateSet replaces them;
     * they reach the server only when searchCashierLists copies them into body.
     */
    String fromDateString = "";
    String toDateString = "";
    String location = "";
    /**
     * Sent as the search parameter; location is used only for the filter label.
     */
    String machineCode = "";
    private DatePickerDialog mFromDatePickerDialog;
    private DatePickerDialog mToDatePickerDialog;
    CashierPresenter presenter;
    CashListBody body;
    ProgressDialog progressDialog;
    CashierAdminAdapter adapter;
    /**
     * Replaced by the reply's own list on each approver response; the adapter holds that same list
     * object.
     */
    ArrayList<CashSubmissionList> responseList = null;
    /**
     * Flags from the most recent progress reply, read in onProgressResponse to colour the dialog.
     */
    Boolean CashSubmittedStatus, CashierApproverProcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_admin);
        ButterKnife.bind(this);
        ViewCompat.setBackgroundTintList(mSearch, ColorStateList.valueOf(ContextCompat.getColor(CashierAdminActivity.this, R.color.md_blue_A700)));
        setupToolbar();
        // Must run before searchCashierLists, so the first request carries a 30-day range rather
        // than empty strings.
        dateSetup();
        location = PreferenceUtil.getInstance(this).getSelectedLocation();
        machineCode = PreferenceUtil.getInstance(this).getMachineCode();
        tv_filter.setText("Selected Location: " + location);
        fromDate.setOnClickListener(this);
        toDate.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        // presenter and body are created before the first search, which uses both; moving the
        // search above these lines would throw NullPointerException.
        presenter = new CashierPresenter(this);
        body = new CashListBody();
        progressDialog = new ProgressDialog(this);
        responseList = new ArrayList<>();
        searchCashierLists();

        Calendar calendar = Calendar.getInstance();
        mFromDatePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Dates after today cannot be picked in either dialog.
        mFromDatePickerDialog.setMaxDate(calendar);

        mToDatePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mToDatePickerDialog.setMaxDate(calendar);
    }


    @Override
    public void onClick(View v) {
        // One listener serves all three clickable views and dispatches on the view id.
        switch (v.getId()) {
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


    /**
     * Builds the default range: today as the end and the date 30 days back as the start, both as
     * yyyy-MM-dd; Calendar.add handles month and year roll-over.
     */
    public void dateSetup() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar toCalendar = Calendar.getInstance();
        Calendar fromCalendar = Calendar.getInstance();
        toDateString = sdf.format(toCalendar.getTime());
        fromCalendar.add(Calendar.DATE, -30);
        fromDateString = sdf.format(fromCalendar.getTime());
    }

    /**
     * Copies the current range and machine code into the shared body and asks the presenter for
     * the list; the View callbacks below handle the outcome.
     */
    private void searchCashierLists() {
        Util.hideKeyboard(this);
        body.setFromDate(fromDateString);
        body.setToDate(toDateString);
        body.setSearchparameter(machineCode);

        presenter.getCashierApproverList(body);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setupToolbar() {
        mToolbar.setTitle("Cash Tracking");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void openToDate() {
        // isAdded stops a second tap from showing the same dialog fragment while it is already
        // attached, which the fragment manager rejects.
        if (!mToDatePickerDialog.isAdded()) {
            mToDatePickerDialog.show(getFragmentManager(), "DateDialog2");
        }
    }

    private void openFromDate() {
        if (!mFromDatePickerDialog.isAdded()) {
            mFromDatePickerDialog.show(getFragmentManager(), "DateDialog");
        }
    }

    /**
     * Only updates the range and its label; a new request waits for the search button.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // Both pickers share this callback, so the dialog instance decides which end of the range
        // changes.
        if (view == mFromDatePickerDialog) {
            // The picker month is zero-based like Calendar, so month 4 and day 3 become "-5-3" in
            // the string. Neither has leading zeros, unlike the yyyy-MM-dd form that dateSetup
            // produces.
            month = month + 1;
            fromDateString = "" + year + "-" + month + "-" + day;
            fromDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", day, month, year));
            // Fills the other bound when it is empty, so the request always has both ends.
            if (toDateString.equalsIgnoreCase(""))
                toDateString = fromDateString;
        } else {
            month = month + 1;
            toDateString = "" + year + "-" + month + "-" + day;
            toDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", day, month, year));
            if (fromDateString.equalsIgnoreCase(""))
                fromDateString = toDateString;
        }
    }

    @Override
    public void onLoading() {
        if (progressDialog != null)
            progressDialog.setMessage("Loading.....");
        progressDialog.show();
    }

    @Override
    public void onShowError(String message) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // Shows the presenter's message and hides the list; INVISIBLE keeps the list's layout
        // space, so the screen does not jump.
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResponse(CashApproverResponse cashApproverResponse) {

    }

    @Override
    public void onComplete() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onCashierApproverResponse(final CashApproverResponse response) {
        // Dismisses the request dialog, then shows a second one that stays up until the new list
        // has been laid out.
        if (progressDialog != null)
            progressDialog.dismiss();
        Handler handler = new Handler(getMainLooper());
        ProgressDialog pg = new ProgressDialog(this);
        pg.setMessage("Loading.....");
        pg.show();
        handler.post(() -> {
            responseList.clear();
            // The adapter gets the reply's list object itself, so responseList and the adapter
            // share it.
            responseList = response.getCashSubmissionLists();
            adapter = new CashierAdminAdapter(responseList);
            // A new layout manager, animator and adapter are installed on every reply, which
            // resets the scroll position.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setVisibility(View.VISIBLE);
                // The global layout listener fires after the next layout pass, so pg stays up
                // until the rows have been measured and placed.
                mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removing itself first keeps the listener to one run; otherwise
                                // later layouts would call dismiss again.
                                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                if (pg != null)
                                    pg.dismiss();
                            }
                        });
        });

    }

    @Override
    public void onCashierApprovalresponse(CashStatusResponse cashStatusResponse) {

    }

    /**
     * Builds a new dialog from the progress reply. A false submitted flag marks the operator stage
     * red. A false approver flag marks the cashier, ae, eee, ese and gm markers red.
     */
    @Override
    public void onProgressResponse(CashProgressResponse cashProgressResponse) {
        // getCashSubmission returns null when the reply lacks that object, and both flags are
        // unboxed below, so either absence throws NullPointerException.
        CashSubmittedStatus = cashProgressResponse.getCashSubmission().getCashSubmittedStatus();
        CashierApproverProcess = cashProgressResponse.getCashSubmission().getCashierApproverProcess();
        final Dialog dialog = new Dialog(this);
        // Not cancelable, so back and outside taps are ignored and btn_close is the only way to
        // close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_check_progress);
        ImageView btn_close = dialog.findViewById(R.id.btn_close);
        TextView tv_cashierApproverProcess = dialog.findViewById(R.id.CashierApproverProcess);
        TextView tv_cashSubmittedStatus = dialog.findViewById(R.id.CashSubmittedStatus);
        View line_operator = dialog.findViewById(R.id.line_operator);
        View line_cashier = dialog.findViewById(R.id.line_cashier);
        View view_ae_line = dialog.findViewById(R.id.ae_line);
        View view_eee_line = dialog.findViewById(R.id.eee_line);
        View view_ese_line = dialog.findViewById(R.id.ese_line);
        View view_operator_red = dialog.findViewById(R.id.view_operator_red);
        View view_cashier_red = dialog.findViewById(R.id.view_cashier_red);
        View view_ae_red = dialog.findViewById(R.id.view_ae_red);
        View view_eee_red = dialog.findViewById(R.id.view_eee_red);
        View view_ese_red = dialog.findViewById(R.id.view_ese_red);
        View view_gm_red = dialog.findViewById(R.id.view_gm_red);
        // When the flag is true only the text changes; the red marker and line are set only when
        // it is false.
        if (CashSubmittedStatus) {
            tv_cashSubmittedStatus.setText("Cash Submitted");
            tv_cashSubmittedStatus.setTextColor(Color.GREEN);
        } else {
            tv_cashSubmittedStatus.setText("Cash Not Submitted");
            tv_cashSubmittedStatus.setTextColor(Color.RED);
            view_operator_red.setVisibility(View.VISIBLE);
            line_operator.setBackgroundColor(Color.RED);
        }
        // One false approval flag turns all five markers and the connecting lines red together;
        // there is no partial state between them.
        if (CashierApproverProcess) {
            tv_cashierApproverProcess.setText("Approved");
            tv_cashierApproverProcess.setTextColor(Color.GREEN);
        } else {
            tv_cashierApproverProcess.setText("Not Approved");
            tv_cashierApproverProcess.setTextColor(Color.RED);
            view_cashier_red.setVisibility(View.VISIBLE);
            view_ae_red.setVisibility(View.VISIBLE);
            view_eee_red.setVisibility(View.VISIBLE);
            view_ese_red.setVisibility(View.VISIBLE);
            view_gm_red.setVisibility(View.VISIBLE);
            line_cashier.setBackgroundColor(Color.RED);
            view_ae_line.setBackgroundColor(Color.RED);
            view_eee_line.setBackgroundColor(Color.RED);
            view_ese_line.setBackgroundColor(Color.RED);
        }

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Fresh params give the dialog the full screen width and a height that fits its content;
        // they are applied before show.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        if (!dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onDisapprovalCommentResponse(StatusResponse statusResponse) {
        //do nothing
    }

    /**
     * Adapter over the rows of the latest approver reply; it is an inner class because row clicks
     * call the activity's presenter.
     */
    public class CashierAdminAdapter extends RecyclerView.Adapter<CashierAdminAdapter.ViewHolder> {
        List<CashSubmissionList> mList = new ArrayList<>();

        public CashierAdminAdapter(List<CashSubmissionList> list) {
            // Keeps the caller's list itself rather than a copy, replacing the initial empty list
            // at once.
            mList = list;
        }

        @NonNull
        @Override
        public CashierAdminAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cashier_admin_cell, parent, false);
            return new CashierAdminAdapter.ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull CashierAdminAdapter.ViewHolder holder, int position) {
            Log.d(TAG, "onBindViewHolder: " + holder.getAdapterPosition());
            CashSubmissionList item = mList.get(position);

            holder.tv_location.setText(item.getLocation());
            holder.tv_operatorName.setText(item.getOperatorName());
            holder.tv_submittedStatus.setText(item.getCashSubmittedStatus());
            holder.tv_submittedOn.setText(item.getSubmittedDate());
            // Prefixes the amount with a rupee sign and a space, so the string "500" shows as "₹
            // 500".
            holder.tv_amount.setText("₹ " + item.getAmount());
            holder.tv_cashier_name.setText(item.getCashierName());
            holder.tv_approvedStatus.setText(item.getCashierApprovedStatus());
            // The listener is replaced on every bind, so a recycled holder always requests the
            // item it currently shows.
            holder.tv_checkProgress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Parses the String id to the int that getProgress takes; a non-numeric id
                    // throws NumberFormatException on the tap.
                    presenter.getProgress(Integer.parseInt(item.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns the size of the reply's list. A reply without the list key leaves it null,
            // and this call then throws NullPointerException.
            return mList.size();
        }


        /**
         * Row holder whose fields ButterKnife.bind fills in the constructor, through the matching
         * ViewHolder_ViewBinding class.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_approvedStatus)
            TextView tv_approvedStatus;
            @BindView(R.id.tv_location)
            TextView tv_location;
            @BindView(R.id.tv_operatorName)
            TextView tv_operatorName;
            @BindView(R.id.tv_cashier_name)
            TextView tv_cashier_name;
            @BindView(R.id.tv_checkProgress)
            AppCompatTextView tv_checkProgress;
            @BindView(R.id.tv_submittedStatus)
            TextView tv_submittedStatus;
            @BindView(R.id.tv_submittedOn)
            TextView tv_submittedOn;
            @BindView(R.id.tv_amount)
            TextView tv_amount;


            public ViewHolder(View itemVIew) {
                super(itemVIew);
                ButterKnife.bind(this, itemVIew);
            }
        }
    }
}
