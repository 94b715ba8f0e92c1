/*
 * Shows one user's work reports for a chosen day or month and lets the caller create or update
 * today's own report. onCreate picks the user from the intent. onResume, each picker choice and
 * each successful create or update then call loadReports, which hands the filters to the
 * presenter. Its replies come back through the View callbacks, which swap in a new adapter or show
 * the empty view. A tapped row asks for that report's items, shown in a dialog whose today items
 * reopen showWorkDialog as an update.
 */
package com.gardera.atp.workreport;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.lucasurbas.listitemview.ListItemView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.common.model.WorkCurrentStatus;
import com.gardera.atp.common.model.WorkDetail;
import com.gardera.atp.common.model.WorkFutureStatus;
import com.gardera.atp.common.model.WorkRequest;
import com.gardera.atp.common.model.WorkResponse;
import com.gardera.atp.common.model.WorkStatusRequest;
import com.gardera.atp.common.model.WorkStatusResponse;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Work reports of one user for a day or a month: the caller's own (started without USER_ID; the
 * fab then creates today's report) or the user AllWorkReportActivity passes. A row opens the
 * report's items; an item of the caller's report of today can be updated.
 */
public class WorkReportListActivity extends AppCompatActivity implements WorkReportContarct.View {

    /**
     * Spinner choices in this order; the selected position indexes back into this array for the
     * status sent, so reordering it changes what each position means.
     */
    private static final String[] STATUSES = {"In Progress", "Completed", "Pending"};

    /**
     * ButterKnife fills these bound views in onCreate's bind call, so nothing may read them before
     * that call.
     */
    @BindView(R.id.date)
    ListItemView mDate;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.month)
    ListItemView mMonth;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.empty)
    TextView mEmpty;

    /**
     * Built in onCreate with this activity as its view, so its replies reach the callbacks below.
     */
    WorkReportPresenter presenter;
    /**
     * Created on the first onLoading and reused for every later request.
     */
    ProgressDialog progressDialog;
    /**
     * Replaced by a new adapter on each list reply.
     */
    WorkReportAdapter mAdapter;

    /**
     * Both pickers are built once in setupCalendar and reused on every tap.
     */
    private DatePickerDialog mDatePickerDialog;
    private DatePickerDialog mMonthPickerDialog;

    /** yyyy-MM-dd of the day shown; not sent while a month is chosen. */
    private String mDateString;
    /** yyyy-MM of the month shown, empty while a day is chosen. */
    private String mMonthString = "";
    /**
     * Turns false only when the intent carries USER_ID; passed to the presenter with every list
     * request.
     */
    private boolean isMyReport = true;
    /** E-mail of the user whose reports are shown, empty for the caller's own. */
    private String userId = "";
    /** True while the list request runs, so its refusal shows the empty view. */
    private boolean isListLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report_list);
        // Must run before the intent check below, which hides the bound fab.
        ButterKnife.bind(this);

        String title = "My Work Reports";
        String niceDate = "Selected date: " + Util.getTodaysDate();
        // Today in the yyyy-MM-dd form the list request sends; replaced by the DATE extra when
        // another user's reports are shown.
        mDateString = Util.getTodaysDateModified();
        // The dashboard sends IS_MY_REPORT and the drawer nothing: both show the caller's own.
        if (getIntent().hasExtra("USER_ID")) {
            isMyReport = false;
            userId = getIntent().getStringExtra("USER_ID");
            title = getIntent().getStringExtra("USER_NAME");
            mDateString = getIntent().getStringExtra("DATE");
            niceDate = getIntent().getStringExtra("showNiceDate");
            // Only the caller's own report can be created, so the create button goes away for
            // another user.
            fab.setVisibility(View.GONE);
        }
        mToolbar.setTitle(title);
        setSupportActionBar(mToolbar);
        // setSupportActionBar has just made the toolbar the action bar, so getSupportActionBar
        // returns it here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Must exist before onResume, which runs after onCreate and calls loadReports.
        presenter = new WorkReportPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        setupCalendar();
        mDate.setSubtitle(niceDate);
        mMonth.setSubtitle("Select month to search");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, so the list is fetched again each
        // time.
        loadReports();
    }

    private void loadReports() {
        // Set before the request so an error reply for it swaps the list for the empty view in
        // onShowError.
        isListLoading = true;
        // Exactly one filter is sent: with a month chosen the date goes as an empty string beside
        // the yyyy-MM month, otherwise the day goes beside an empty month; the contract treats an
        // empty string as no filter.
        presenter.getMasterWorkReportData(mMonthString.isEmpty() ? mDateString : "", mMonthString, isMyReport, userId);
    }

    private void setupCalendar() {
        Calendar calendar = Calendar.getInstance();
        mDatePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear counts from zero, hence the +1, and both parts are padded to two digits,
            // so monthOfYear 2 and dayOfMonth 5 give "03" and "05".
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1);
            mDateString = year + "-" + month + "-" + day;
            // Clearing the month makes loadReports send this day instead.
            mMonthString = "";
            mDate.setSubtitle("Selected date: " + day + "/" + month + "/" + year);
            mMonth.setSubtitle("Select month to search");
            loadReports();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Days after the moment setupCalendar ran cannot be picked; the month picker below has the
        // same limit.
        mDatePickerDialog.setMaxDate(calendar);

        // Any day of the month picks that month.
        mMonthPickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            String month = (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1);
            // A non-empty month makes loadReports send an empty date; mDateString is kept but not
            // sent until a day is picked again.
            mMonthString = year + "-" + month;
            mMonth.setSubtitle("Selected month: " + month + "/" + year);
            mDate.setSubtitle("Select date to search");
            loadReports();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mMonthPickerDialog.setMaxDate(calendar);
    }

    @OnClick({R.id.date, R.id.month, R.id.fab})
    void actions(View view) {
        switch (view.getId()) {
            case R.id.date:
                Util.preventTwoClick(mDate);
                mDatePickerDialog.show(getFragmentManager(), "DateDialog");
                break;
            case R.id.month:
                Util.preventTwoClick(mMonth);
                mMonthPickerDialog.show(getFragmentManager(), "MonthDialog");
                break;
            case R.id.fab:
                // A null detail opens the form as a new report with the plan field.
                showWorkDialog(null);
                break;
        }
    }

    /**
     * The form for today's work: a new report (detail null, with an optional plan for tomorrow)
     * or the update of one item.
     */
    private void showWorkDialog(WorkDetail detail) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_work_report);
        TextView title = dialog.findViewById(R.id.title);
        EditText workText = dialog.findViewById(R.id.work_text);
        Spinner workStatus = dialog.findViewById(R.id.work_status);
        EditText planText = dialog.findViewById(R.id.plan_text);
        // Positions match STATUSES, which the apply handler relies on to read the chosen status.
        workStatus.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, STATUSES));
        if (detail != null) {
            title.setText("Update Work");
            workText.setText(detail.getData_text());
            // indexOf gives -1 for a status outside STATUSES, which Math.max turns into the first
            // entry, "In Progress".
            workStatus.setSelection(Math.max(0, Arrays.asList(STATUSES).indexOf(detail.getStatus())));
            // An update sends no plan, so the field is hidden.
            planText.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.apply).setOnClickListener(v -> {
            // Blank or whitespace-only text is refused, and the return keeps the dialog open.
            if (workText.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please write the work done", Toast.LENGTH_SHORT).show();
                return;
            }
            WorkCurrentStatus current = new WorkCurrentStatus();
            // Date and time are taken when apply is pressed, so an update carries today's date.
            current.setReport_current_date(Util.getTodaysDateModified());
            current.setReport_current_time(Util.getCurrentDateTime("HH:mm:ss"));
            current.setReport_current_status(STATUSES[workStatus.getSelectedItemPosition()]);
            current.setReport_current_text(workText.getText().toString().trim());
            if (detail != null) {
                current.setId(detail.getId());
                // Only items flagged as today reach this form, through renderWorkDetails.
                current.setIstoday(true);
                presenter.updateWorkReport(current);
            } else {
                // Sent empty when no plan is written.
                List<WorkFutureStatus> plans = new ArrayList<>();
                if (!planText.getText().toString().trim().isEmpty()) {
                    Calendar tomorrow = Calendar.getInstance();
                    // Calendar rolls the month and year over, so the last day of a month gives the
                    // first of the next.
                    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
                    WorkFutureStatus plan = new WorkFutureStatus();
                    // The English locale keeps the digits ASCII whatever the device language.
                    plan.setReport_future_date(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrow.getTime()));
                    plan.setReport_future_text(planText.getText().toString().trim());
                    plan.setReport_future_status("Planned");
                    plans.add(plan);
                }
                WorkStatusRequest request = new WorkStatusRequest();
                // A new report carries exactly one current entry, the one from this form.
                request.setWorkstatuscurrentdatas(Collections.singletonList(current));
                request.setWorkstatusfuturedatas(plans);
                presenter.createWorkReport(request);
            }
            // Closed as soon as the request is handed over; its result arrives later in
            // renderWorkCreate or renderWorkUpdate.
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onLoading() {
        // Not cancelable by a touch outside, so it stays until onComplete or onShowError dismisses
        // it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * The presenter also reports an empty list here, with the server's message.
     */
    @Override
    public void onShowError(String error) {
        // Null when an error comes before any onLoading.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only the list request's failure, including the empty list the presenter reports as an
        // error, replaces the list with the empty view; create, update and detail errors show only
        // the snackbar.
        if (isListLoading) {
            // Cleared so a later error from another request leaves the list shown.
            isListLoading = false;
            mRecyclerView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }
        Snackbar.make(mRoot, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Object response) {

    }

    @Override
    public void onMasterWorkReportDataResponse(WorkReportDataResponse response) {
        // Clears the flag so a later failure of another request is not taken for the list's.
        isListLoading = false;
        // A new adapter replaces the old one wholesale rather than updating it.
        mAdapter = new WorkReportAdapter(response.getaTPEmployeeWorkReportMainActivities());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.GONE);
    }

    @Override
    public void renderWorkCreate(WorkStatusResponse response) {
        // The server's message shows either way; only on success is the list reloaded so the new
        // report appears.
        Snackbar.make(mRoot, response.getMessage(), Snackbar.LENGTH_LONG).show();
        if (response.isStatus()) {
            loadReports();
        }
    }

    @Override
    public void renderWorkUpdate(WorkStatusResponse response) {
        Snackbar.make(mRoot, response.getMessage(), Snackbar.LENGTH_LONG).show();
        if (response.isStatus()) {
            loadReports();
        }
    }

    /**
     * Lists the report's items; an item of the caller's report of today opens the update form.
     */
    @Override
    public void renderWorkDetails(WorkResponse response) {
        // On failure only the message shows and no dialog opens.
        if (!response.isStatus()) {
            Snackbar.make(mRoot, response.getMessage(), Snackbar.LENGTH_LONG).show();
            return;
        }
        List<WorkDetail> details = response.getWorkDetails();
        // One line per item, as "status: text", in the order the server gives.
        String[] lines = new String[details.size()];
        for (int i = 0; i < details.size(); i++) {
            lines[i] = details.get(i).getStatus() + ": " + details.get(i).getData_text();
        }
        new AlertDialog.Builder(this)
                .setTitle("Work Report")
                .setItems(lines, (dialog, which) -> {
                    // Items of other days only display; tapping one just closes the list dialog.
                    if (details.get(which).isIstoday()) {
                        showWorkDialog(details.get(which));
                    }
                })
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * An inner class, so its rows reach the activity's userId and presenter.
     */
    public class WorkReportAdapter extends RecyclerView.Adapter<WorkReportAdapter.ViewHolder> {

        List<WorkReportDataResponse.ATPEmployeeWorkReportMainActivity> mList;

        public WorkReportAdapter(List<WorkReportDataResponse.ATPEmployeeWorkReportMainActivity> list) {
            // Holds the reply's list as given.
            this.mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_report, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            WorkReportDataResponse.ATPEmployeeWorkReportMainActivity item = mList.get(position);
            holder.mDate.setText(item.getWorkReportDate());
            holder.mText.setText(item.getWorkReportText());
            // A tapped row asks for that report's items with the shown user and the row's date;
            // the reply comes to renderWorkDetails.
            holder.itemView.setOnClickListener(view -> {
                WorkRequest request = new WorkRequest();
                // Empty for the caller's own reports, as in the list request.
                request.setUserName(userId);
                request.setDate(item.getWorkReportDate());
                presenter.getWorkReport(request);
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView mDate;
            TextView mText;

            /**
             * Looks each view up once per holder, so binding does not search the tree again.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                mDate = itemView.findViewById(R.id.tv_date);
                mText = itemView.findViewById(R.id.tv_text);
            }
        }
    }
}
