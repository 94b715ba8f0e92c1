/*
 * Shows inspection reports fetched through InspectionPresenter, filtered by a date range and,
 * outside the ISHIGHAUTH mode, by the saved location. onCreate binds the views, builds the
 * presenter and then calls setupToolbar, which sends the first list request. The presenter calls
 * back onLoading, then either onInspectionListResponse or onShowError. Both date pickers report to
 * onDateSet, which updates fromDateString and toDateString. The search button builds a fresh
 * request body from those fields, and progressDialog is shared between onLoading and the callbacks
 * that dismiss it.
 */
package com.gardera.atp.inspection;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.inspection.model.InspectionDetailsResponse;
import com.gardera.atp.inspection.model.InspectionListBody;
import com.gardera.atp.inspection.model.InspectionListResponse;
import com.gardera.atp.inspection.model.InspectionMasterDataResponse;
import com.gardera.atp.inspection.model.InspectionReportEntityList;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class InspectionListActivity extends AppCompatActivity implements InspectionContract.View, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = "InspectionListActivity";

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

    private DatePickerDialog mFromDatePickerDialog;
    private DatePickerDialog mToDatePickerDialog;

    /**
     * Both date strings are sent as they stand, so they stay empty until dateSetup or onDateSet
     * fills them.
     */
    String fromDateString = "";
    String toDateString = "";
    String location = "";
    InspectionPresenter presenter;
    InspectionListAdapter adapter;
    ProgressDialog progressDialog;
    ArrayList<InspectionReportEntityList> inspectionList;
    InspectionListBody body;

    /**
     * Set from the intent in setupToolbar; searchInspectionLists reads it to choose between an
     * empty filter key and the saved location.
     */
    boolean isHighAuth = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_list);
        ButterKnife.bind(this);

        // Read once at creation; later changes to the saved location do not reach this screen
        // until it is recreated.
        location = PreferenceUtil.getInstance(this).getSelectedLocation();
        tv_filter.setText("Selected Location: " + location);

        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700));
        ViewCompat.setBackgroundTintList(mSearch, colorStateList);

        // The presenter must exist before setupToolbar runs, because setupToolbar sends the first
        // request through it.
        presenter = new InspectionPresenter(this);

         setupToolbar();
        fromDate.setOnClickListener(this);
        toDate.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        inspectionList = new ArrayList<InspectionReportEntityList>();

        // Both pickers start on today and share this calendar as their maximum, so no date after
        // today can be picked.
        Calendar calendar = Calendar.getInstance();
        mFromDatePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mFromDatePickerDialog.setMaxDate(calendar);
        mToDatePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mToDatePickerDialog.setMaxDate(calendar);
    }

    /**
     * The mode depends on whether the ISHIGHAUTH extra is present, not on its value. With it, the
     * dates default through dateSetup, the location label is hidden and the first load sends an
     * empty filter key. Without it, both dates are empty and the location is the key. isHighAuth
     * takes the extra's value, so an extra of false still gives an empty-key first load, while
     * later searches send the location.
     */
    public void setupToolbar() {
        if (getIntent().hasExtra("ISHIGHAUTH")) {
            dateSetup();
            tv_filter.setVisibility(View.GONE);
            isHighAuth = getIntent().getBooleanExtra("ISHIGHAUTH", false);
            mToolbar.setTitle("Inspection Reports");
            body = new InspectionListBody();
            body.setToDate(toDateString);
            body.setFromDate(fromDateString);
            body.setFilterkey("");
            presenter.getInspectionList(body);
        } else {
            mToolbar.setTitle("Search Inspection Reports");
            body = new InspectionListBody();
            body.setToDate(toDateString);
            body.setFromDate(fromDateString);
            body.setFilterkey(location);
            presenter.getInspectionList(body);
        }
        setSupportActionBar(mToolbar);
        // setSupportActionBar has just run, so getSupportActionBar returns this toolbar's action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Fills only the two strings, as yyyy-MM-dd; the date TextViews keep their layout text.
     * Calendar.add carries across month and year ends: from the 10th, going back 15 days lands in
     * the previous month.
     */
    public void dateSetup() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calender = Calendar.getInstance();
        Calendar pastCalender = Calendar.getInstance();

        toDateString = dateFormat.format(calender.getTime());

        // default range: the last 15 days
        pastCalender.add(Calendar.DAY_OF_MONTH, -15);
        fromDateString = dateFormat.format(pastCalender.getTime());
    }

    /**
     * The isAdded check stops a second tap from showing a fragment that is already added, which
     * the fragment manager would reject.
     */
    private void openToDate() {
        if (!mToDatePickerDialog.isAdded())
            mToDatePickerDialog.show(getFragmentManager(), "DateDialog2");
    }

    private void openFromDate() {
        if (!mFromDatePickerDialog.isAdded())
            mFromDatePickerDialog.show(getFragmentManager(), "DateDialog");
    }

    /**
     * The dialog is created on first use and reused for every later request from this screen.
     */
    @Override
    public void onLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * The list is hidden, so a failed search does not leave older results on screen.
     */
    @Override
    public void onShowError(String errorMessage) {
        if (progressDialog != null) progressDialog.dismiss();
        mRecyclerView.setVisibility(View.INVISIBLE);
        Snackbar.make(mRoot, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    /**
     * These contract callbacks belong to other requests; this screen does nothing on them.
     */
    @Override
    public void onCreateInspectionResponse(InspectionStatusResponse response) {

    }

    @Override
    public void onResponse(InspectionListResponse response) {

    }

    /**
     * The shared dialog closes, and a local one stays up until the list has been laid out. The
     * post defers the adapter setup to a later pass of the main loop, and the layout listener
     * removes itself, so pd is dismissed exactly once.
     */
    @Override
    public void onInspectionListResponse(InspectionListResponse response) {
        if (progressDialog != null) progressDialog.dismiss();

        final Handler handler = new Handler(getMainLooper());
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Loading.....");
        pd.show();
        handler.post(() -> {
            mRecyclerView.setVisibility(View.VISIBLE);
            //setup list
             adapter = new InspectionListAdapter(response.getInspectionReportEntityLists(), InspectionListActivity.this);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(InspectionListActivity.this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // list has been laid out
                    if (pd != null) pd.dismiss();
                }
            });

        });

    }

    @Override
    public void onComplete() {

    }

    /**
     * Clicks are routed by view id, because one listener serves the search button and both date
     * fields.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                searchInspectionLists();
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
     * Sends the saved location as the filter key, or an empty key (all locations) in the
     * ISHIGHAUTH mode, as its first load did. Dates are whatever onDateSet or dateSetup left, and
     * may be empty.
     */
    private void searchInspectionLists() {
        // Hides the keyboard before the request starts.
        Util.hideKeyboard(this);
        body = new InspectionListBody();
        body.setFromDate(fromDateString);
        body.setToDate(toDateString);
        body.setFilterkey(isHighAuth ? "" : location);
        presenter.getInspectionList(body);
    }

    /**
     * The dialog identity tells which end was picked. monthOfYear is zero-based, so picking the
     * third month passes 2 and stores 3. The stored string has no zero padding, while the label
     * reads day/month/year. If the other end is still empty it copies this one, so picking only a
     * from date gives a one-day range.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (view == mFromDatePickerDialog) {
            fromDateString = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
            fromDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", dayOfMonth, monthOfYear + 1, year));
            if (toDateString.equalsIgnoreCase("")) {
                toDateString = fromDateString;
            }
        } else {
            toDateString = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
            toDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", dayOfMonth, monthOfYear + 1, year));
            if (fromDateString.equalsIgnoreCase("")) {
                fromDateString = toDateString;
            }
        }
    }

    @Override
    public void onInspectionDetailResponse(InspectionDetailsResponse response) {

    }

    @Override
    public void OnInspectionMasterDataResponse(InspectionMasterDataResponse response) {

    }
}
