/*
 * Lists fault reports for a date range and lets the user narrow the range with two date pickers.
 * The launching intent picks the mode. With the ISHIGHAUTH extra, the screen shows all faults and
 * hides the add button. Without it, the screen shows only the user's own faults, and the button
 * opens ReportFaultActivity. Two date strings, defaulting to the last 30 days, are shared between
 * the pickers and searchFaults. searchFaults sends them with the mode flag to FaultPresenter on
 * every resume and on the search button. The presenter answers through the FaultsContract.View
 * callbacks, which drive the progress dialog, an error snackbar and the list.
 */
package com.gardera.atp.fault;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.fault.model.FaultListBody;
import com.gardera.atp.fault.model.FaultListResponse;
import com.gardera.atp.fault.model.LocationResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.ticketing.Tmodel.AssignorResponse;
import com.gardera.atp.ticketing.Tmodel.TicketingLoadResponse;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FaultsActivity extends AppCompatActivity implements FaultsContract.View {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.fab) FloatingActionButton fab;
    @BindView(R.id.from_date) TextView fromDate;
    @BindView(R.id.to_date) TextView toDate;
    @BindView(R.id.root) CoordinatorLayout mRoot;
    @BindView(R.id.recycler_view) EmptyViewRecyclerView mRecyclerView;
    ProgressDialog progressDialog;
    FaultAdapter adapter;
    FaultPresenter presenter;
    FaultListBody body;
    /**
     * Both dates are kept as yyyy-MM-dd strings for the request body. They are empty only until
     * dateSetup runs in onCreate.
     */
    private String mFromDateString = "";
    private String mToDateString = "";
    private DatePickerDialog mFromDatePickerDialog, mToDatePickerDialog;
    Calendar mCalendar;
    /**
     * isHighAuth is handed to every FaultAdapter built in onResponse. isMyFault is the mode flag
     * sent in the request and is set only by setToolbar.
     */
    boolean isHighAuth , isMyFault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faults);
        // Binding must come before setToolbar, which reads mToolbar and fab, and before anything
        // that touches the date labels or the list.
        ButterKnife.bind(this);
        setToolbar();
        presenter = new FaultPresenter(this);
        setUpCalendar();
        // dateSetup runs in onCreate, before the first onResume, so the first search already
        // carries a 30-day range.
        dateSetup();
    }

    private void setToolbar(){
        // The presence of the extra, not its value, chooses the all-faults mode. The value itself
        // reaches only the adapter, as isHighAuth.
        if(getIntent().hasExtra("ISHIGHAUTH")){
            isHighAuth = getIntent().getBooleanExtra("ISHIGHAUTH",false);
            mToolbar.setTitle("Fault Reports");
            fab.setVisibility(View.GONE);
            isMyFault = false;
        }else{
            mToolbar.setTitle("My Fault Reports");
            isMyFault = true;
        }

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public void dateSetup(){
        // Today and the day 30 days earlier are formatted with the same yyyy-MM-dd pattern the
        // pickers produce, so defaults and picked dates look alike in the request. The labels are
        // not updated here, so the TextViews keep their layout text until a date is picked.
        final SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar newCalendar = Calendar.getInstance();
        Calendar prevCalendar = Calendar.getInstance();
        mToDateString = dtFormat.format(newCalendar.getTime());
        // DAY_OF_MONTH arithmetic rolls over month and year boundaries, so going back 30 days from
        // early in a month lands in the previous month.
        prevCalendar.add(Calendar.DAY_OF_MONTH, -30);
        mFromDateString = dtFormat.format(prevCalendar.getTime());
    }

    private void setUpCalendar() {
        mCalendar = Calendar.getInstance();
        // Each picker opens on today's date and writes two forms of the chosen date: the
        // yyyy-MM-dd string used by searchFaults and a dd/MM/yyyy label. The picker's month is
        // zero-based, hence the +1. For example, monthOfYear 2 and dayOfMonth 7 give "-03-07" in
        // the string and "07/03/" in the label.
        mFromDatePickerDialog = DatePickerDialog.newInstance(
                (dialog, year, monthOfYear, dayOfMonth) -> {
                    String dayOfMonthString = String.valueOf(dayOfMonth);
                    String monthOfYearString = String.valueOf(monthOfYear + 1);
                    if (dayOfMonth < 10) {
                        dayOfMonthString = "0" + dayOfMonth;
                    }
                    if ((monthOfYear + 1) < 10) {
                        monthOfYearString = "0" + (monthOfYear + 1);
                    }
                    mFromDateString = year + "-" + monthOfYearString + "-" + dayOfMonthString;
                    fromDate.setText(dayOfMonthString + "/" + monthOfYearString + "/" + year);
                },
                mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // The maximum is the calendar captured at setup, so no later day can be chosen. Picking a
        // date does not search by itself; the list changes only on the search button or the next
        // resume.
        mFromDatePickerDialog.setMaxDate(mCalendar);
        // Same formatting as the from picker, but it writes the end of the range.
        mToDatePickerDialog = DatePickerDialog.newInstance(
                (dialog, year, monthOfYear, dayOfMonth) -> {
                    String dayOfMonthString = String.valueOf(dayOfMonth);
                    String monthOfYearString = String.valueOf(monthOfYear + 1);
                    if (dayOfMonth < 10) {
                        dayOfMonthString = "0" + dayOfMonth;
                    }
                    if ((monthOfYear + 1) < 10) {
                        monthOfYearString = "0" + (monthOfYear + 1);
                    }
                    mToDateString = year + "-" + monthOfYearString + "-" + dayOfMonthString;
                    toDate.setText(dayOfMonthString + "/" + monthOfYearString + "/" + year);
                },
                mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        mToDatePickerDialog.setMaxDate(mCalendar);
    }

    /**
     * One handler serves four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.fab,R.id.from_date,R.id.to_date,R.id.search})
    void actions(View view){
        switch(view.getId()){
            case R.id.fab:
                startActivity(new Intent(this,ReportFaultActivity.class));
                break;

            case R.id.from_date:
                Util.preventTwoClick(fromDate);
                mFromDatePickerDialog.show(getFragmentManager(), "FromDateDialog");
                break;

            case R.id.to_date:
                Util.preventTwoClick(toDate);
                mToDatePickerDialog.show(getFragmentManager(), "ToDateDialog");
                break;

            case R.id.search:
                searchFaults();
                break;
        }

    }

    /**
     * Searching on every resume refreshes the list on first open and again after returning from
     * ReportFaultActivity.
     */
    @Override protected void onResume() {
        super.onResume();
        searchFaults();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work. The progress dialog is dismissed too, so it does not
        // outlive the activity's window.
        presenter.onUnSubscriber();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void searchFaults(){
        // A fresh body is built for each search, so every request carries the dates and mode as
        // they are at that moment.
        body = new FaultListBody();
        body.setFromdate(mFromDateString);
        body.setTodate(mToDateString);
        body.setIsmyfault(isMyFault);
        presenter.getFaultList(body);
    }

    @Override public void onLoading() {
        // The dialog is created once and reused for later loads, and tapping outside it does not
        // close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override public void onShowError(String msg) {
        if (progressDialog != null) progressDialog.dismiss();
        // On error the previous results are hidden rather than left under the message. The next
        // successful response makes the list visible again.
        mRecyclerView.setVisibility(View.INVISIBLE);
        Snackbar.make(mRoot,msg,Snackbar.LENGTH_LONG).show();
    }

    @Override public void onComplete() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Left empty: of the presenter's requests, this class issues only getFaultList, whose result
     * arrives in onResponse.
     */
    @Override public void renderTicketingLoadModule(TicketingLoadResponse ticketingLoadResponse) {

    }

    @Override public void onResponse(FaultListResponse response) {
        mRecyclerView.setVisibility(View.VISIBLE);
        // Each response replaces the adapter with a new one over the returned records, so no rows
        // from an earlier search are carried over.
        adapter = new FaultAdapter(response.getFaultFindRecords(),this,isHighAuth);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    @Override public void onAssignorResponse(AssignorResponse assignorResponse) {

    }

    @Override public void onCreateFaultResponse(InspectionStatusResponse inspectionStatusResponse) {

    }

    @Override public void onApproveFaultResponse(InspectionStatusResponse inspectionStatusResponse) {

    }

    @Override public void onFaultLocationsResponse(LocationResponse locationResponse) {

    }
}
