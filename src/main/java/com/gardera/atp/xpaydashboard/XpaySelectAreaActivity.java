/*
 * Shows XPay collection totals for one day (DCR mode) or one month (MCR mode, chosen by the ISMCR
 * extra), plus a grid of locations narrowed through cascading area, circle, division and
 * sub-division spinners. onCreate sets up the day picker, then the presenter, then the toolbar
 * (which requests the first report for today or the current month), then the spinners (which
 * request the first list for the user's role), then the grid. Choosing a real row in a spinner
 * stores its name in PreferenceUtil and in a field, resets the lower spinners, requests a new
 * report and the next level's list where there is one, and, unless billing is zero, requests
 * locations behind a shared progress dialog. Presenter callbacks fill the adapters, the totals and
 * the grid, and tapping a grid cell opens XpayAreaDetails for that location.
 */
package com.gardera.atp.xpaydashboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lucasurbas.listitemview.ListItemView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.common.model.Area;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.monthlydcr.OperatorDetailResponse;
import com.gardera.atp.utils.MonthYearPickerDialog;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class XpaySelectAreaActivity extends AbsBaseActivity implements XpaySelectAreaContract.View,DatePickerDialog.OnDateSetListener, View.OnClickListener {
    /**
     * Intent extra keys used when a grid cell starts XpayAreaDetails.
     */
    public static final String MACHINE_CODE = "machine_code";
    public static final String LOCATION = "location";
    private static final String TAG = "XpaySelectAreaActivity";
    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Formats today's date in MCR mode so Util.getMonth can turn it into the month subtitle.
     */
    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * fromDate and toDate are yyyy-MM-dd strings sent with every report request; in DCR mode both
     * hold the same day.
     */
    String selectedDate = "", fromDate = "", toDate = "";
    /**
     * Names of the chosen hierarchy levels, sent with each report; an empty string means no row is
     * chosen at that level, and each upper spinner empties the levels below it.
     */
    String area = "", circle = "", division = "", subDivision = "";
    @BindView(R.id.tv_total_receipts)
    TextView tv_total_receipts;
    @BindView(R.id.tv_total_collections)
    TextView tv_total_collections;

    @BindView(R.id.area_selection)
    AppCompatSpinner mAreaSelection;
    @BindView(R.id.area_container)
    View mAreaContainer;
    @BindView(R.id.circle_selection)
    AppCompatSpinner mCircleSelection;
    @BindView(R.id.circle_container)
    View mCircleContainer;
    @BindView(R.id.division_selection)
    AppCompatSpinner mDivisionSelection;
    @BindView(R.id.division_container)
    View mDivisionContainer;

    @BindView(R.id.sub_division_selection)
    AppCompatSpinner mSubDivisionSelection;
    @BindView(R.id.sub_division_container)
    View mSubDivisionContainer;
    @BindView(R.id.locations_container)
    View mLocationsContainer;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;

    @BindView(R.id.livMonth)
    ListItemView mFromMonth;
    @BindView(R.id.btnMonthSearch)
    AppCompatButton btnMonthSearch;

    private ArrayAdapter<String> mAreaAdapter;
    private ArrayAdapter<String> mCircleAdapter;
    private ArrayAdapter<String> mDivisionAdapter;
    private ArrayAdapter<String> mSubDivisionAdapter;

    @BindView(R.id.llreceipts)
    LinearLayout llreceipts;

    private DatePickerDialog mFromDatePickerDialog;

    private XpaySelectAreaPresenter mPresenter;

    /**
     * Each list matches its spinner adapter shifted by one, because adapter row 0 is a
     * placeholder, so spinner position p maps to list index p - 1.
     */
    private List<Area> mAreaList = new ArrayList<>();
    private List<Area> mCircleList = new ArrayList<>();
    private List<Area> mDivisionList = new ArrayList<>();
    private List<Area> mSubDivisionList = new ArrayList<>();
    @BindView(R.id.collectionContainer)
    LinearLayout collectionContainer;
    @BindView(R.id.tvLocationCount)
    TextView tvLocationCount;


    LocationsAdapter mAdapter;
    /**
     * Created by the first location request and reused by later ones; dismissed in
     * onLocationResponse and onShowError.
     */
    ProgressDialog progressDialog;

      /**
       * True for month reports (MCR), false for day reports (DCR); set once in onCreate.
       */
      boolean isMcr;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xpay_select_area);
        ButterKnife.bind(this);
        // A missing ISMCR extra defaults to false, which means DCR mode.
        isMcr = getIntent().getBooleanExtra("ISMCR",false);
        Log.d(TAG, "onCreate: "+isMcr);
        setupCalendar();
        // The presenter has to exist before setupToolbar and setupSpinner, since both call it at
        // once.
        mPresenter = new XpaySelectAreaPresenter(this);
        setupToolbar();
        setupSpinner();
        setupRecyclerView();
        btnMonthSearch.setOnClickListener(this);
        mFromMonth.setOnClickListener(this);
    }

    private void setupToolbar() {
        // In MCR mode the range starts as the current month, the month the subtitle shows.
        if (isMcr){
            mToolbar.setTitle("XPay MCR Reports");
            // selectedDate is formatted only so Util.getMonth can build the month subtitle.
            selectedDate = mDateFormat.format(new Date());
            mFromMonth.setTitle("Select Month");
            mFromMonth.setSubtitle(Util.getMonth(selectedDate));
            Calendar today = Calendar.getInstance();
            // Both Util calls get the zero-based Calendar.MONTH and day 1.
            fromDate = Util.getFirstDayOfMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
            toDate = Util.getLastDayOfMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
            // No spinner choice exists yet, so all four level names go out empty.
            mPresenter.getMcrReport(fromDate, toDate,area,circle,division,subDivision,"");

        }else{
            mToolbar.setTitle("XPay DCR Reports");
            mFromMonth.setTitle("Select Day");
            mFromMonth.setSubtitle(Util.getDateForUser());
            // In DCR mode the range is a single day, today, until the day picker changes it.
            String todaysDate = Util.getTodaysDateModified();
            fromDate = todaysDate;
            toDate = todaysDate;

            mPresenter.getDcrReport(todaysDate, todaysDate,area,circle,division,subDivision,"");


        }
        // Registered after the title is set; the navigation arrow behaves like the back button.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
    private void setupCalendar() {
        Calendar calendar = Calendar.getInstance();

        // Pads day and month to two digits; monthOfYear is zero-based, so month index 2 with day 7
        // gives subtitle "07/03/year" and a one-day range "year-03-07". The pick updates the range
        // only; the search button sends the request.
        mFromDatePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            String date = String.valueOf(dayOfMonth);
            String month = String.valueOf(monthOfYear + 1);
            if (dayOfMonth < 10) { date = "0" + dayOfMonth; }
            if ((monthOfYear + 1) < 10) { month = "0" + (monthOfYear + 1); }
            mFromMonth.setSubtitle(date + "/" + month + "/" + year);
            fromDate = year+"-"+month+"-"+date;
            toDate = year+"-"+month+"-"+date;
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps selection at today, so future days cannot be picked.
        mFromDatePickerDialog.setMaxDate(calendar);

    }
    private void setupRecyclerView() {
        mAdapter = new LocationsAdapter(this);
        // Two-column grid of location cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

    }
    private void setupSpinner() {
        // The initial list requests go out before the adapters below are assigned; their callbacks
        // add rows to those adapters, so they depend on the callbacks running after setupSpinner
        // has finished.
        startDcrAccordingToRoleId();

        // Area Selection
        mAreaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        // The area callback also relies on mCircleAdapter, mDivisionAdapter and
        // mSubDivisionAdapter, which are assigned further down in this method before any selection
        // can happen.
        mAreaSelection.setAdapter(mAreaAdapter);
        mAreaSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new area invalidates every lower level, so their names are emptied and each
                // lower adapter is reduced to one placeholder row, which keeps the later position
                // - 1 lookups aligned.
                circle = "";
                division = "";
                subDivision = "";
                mCircleAdapter.clear();
                mCircleAdapter.add("Select Circle");
                mCircleAdapter.notifyDataSetChanged();
                mCircleSelection.setSelection(0);
                mDivisionAdapter.clear();
                mDivisionAdapter.add("Select Division");
                mDivisionAdapter.notifyDataSetChanged();
                mDivisionSelection.setSelection(0);
                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                mSubDivisionSelection.setSelection(0);
                // The grid stays hidden until onLocationResponse shows it with fresh data.
                mLocationsContainer.setVisibility(View.GONE);
                // Row 0 is the placeholder: after the reset no report or list is requested.
                if (position == 0) { return; }

                // Spinner position 3 is the third area, mAreaList.get(2), because row 0 is the
                // placeholder.
                String selectedId = mAreaList.get(position-1).getId();

                // The stored name is read back from preferences a few lines down to fill
                // BillingLogBody.area.
                PreferenceUtil.getInstance(XpaySelectAreaActivity.this).setArea(mAreaList.get(position-1).getName());
                area = mAreaList.get(position-1).getName();
                if (isMcr){
                    mPresenter.getMcrReport(fromDate, toDate,area,circle,division,subDivision,"");

                }else{
                    mPresenter.getDcrReport(fromDate, toDate,area,circle,division,subDivision,"");
                }
                    // Circles are requested for the chosen area's id; onCircleResponse appends
                    // them after the placeholder row added above.
                    mPresenter.loadCircles(selectedId,PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isAdmin());


                // Location filter: the stored area is sent (an empty value becomes null), and the
                // lower levels are sent as null because they were just reset.
                BillingLogBody body = new BillingLogBody();
                body.setDate(Util.getDateForServer());
                body.setXiphias(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isAdmin());
                body.setArea(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getArea().isEmpty()?null:PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getArea());
                body.setCircle(null);
                body.setDivision(null);
                body.setSubDivision(null);
                // When billing is zero, no location request goes out and the grid stays hidden.
                if (PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isBillingZero()){

                }else{
                    mPresenter.loadLocation(body);
                    // The dialog is built once and reused; touching outside does not close it.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(XpaySelectAreaActivity.this);
                        progressDialog.setMessage("Loading.....");
                        progressDialog.setCanceledOnTouchOutside(false);
                    }
                    progressDialog.show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Circle Selection
        mCircleAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        mCircleSelection.setAdapter(mCircleAdapter);
        mCircleSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new circle empties division and sub-division and resets their adapters to a
                // single placeholder row; area stays as chosen.
                division = "";
                subDivision = "";
                mDivisionAdapter.clear();
                mDivisionAdapter.add("Select Division");
                mDivisionAdapter.notifyDataSetChanged();
                mDivisionSelection.setSelection(0);
                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                mSubDivisionSelection.setSelection(0);
                mLocationsContainer.setVisibility(View.GONE);
                // The placeholder row ends the handler after the reset.
                if (position == 0) { return; }

                // Maps spinner position to list index with the same minus-one offset as the area
                // spinner.
                String selectedId = mCircleList.get(position-1).getId();

                PreferenceUtil.getInstance(XpaySelectAreaActivity.this).setCircle(mCircleList.get(position-1).getName());
                circle = mCircleList.get(position-1).getName();
                if (isMcr){
                    mPresenter.getMcrReport(fromDate, toDate,area,circle,division,subDivision,"");

                }else{
                    mPresenter.getDcrReport(fromDate, toDate,area,circle,division,subDivision,"");
                }
                // Divisions for the chosen circle's id will follow the placeholder row added
                // above.
                mPresenter.loadDivisions(selectedId,PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isAdmin());

                BillingLogBody body = new BillingLogBody();
                body.setDate(Util.getDateForServer());
                body.setXiphias(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isAdmin());
                body.setArea(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getArea().isEmpty()?null:PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getArea());
                // Area and circle go out from preferences, each empty value as null; division and
                // sub-division go out as null.
                body.setCircle(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getCircle().isEmpty()?null:PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getCircle());
                body.setDivision(null);
                body.setSubDivision(null);
                if (PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isBillingZero()){

                }else{
                    mPresenter.loadLocation(body);
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(XpaySelectAreaActivity.this);
                        progressDialog.setMessage("Loading.....");
                        progressDialog.setCanceledOnTouchOutside(false);
                    }
                    progressDialog.show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Division Selection
        mDivisionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        mDivisionSelection.setAdapter(mDivisionAdapter);
        mDivisionSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Only subDivision is emptied here; division changes only when a real row is chosen.
            subDivision = "";
                if (position != 0) {
                    String selectedId = mDivisionList.get(position-1).getId();
                    String divisionName = mDivisionList.get(position-1).getName();
                    PreferenceUtil.getInstance(XpaySelectAreaActivity.this).setDivision(divisionName);
                    division = mDivisionList.get(position-1).getName();
                    if (isMcr){
                        mPresenter.getMcrReport(fromDate, toDate,area,circle,division,subDivision,"");

                    }else{
                        mPresenter.getDcrReport(fromDate, toDate,area,circle,division,subDivision,"");
                    }

                    // Requests sub-divisions for the chosen division's id.
                    mPresenter.loadSubdivision(selectedId,PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isAdmin());

                    BillingLogBody body = new BillingLogBody();
                    body.setDate(Util.getDateForServer());
                    body.setXiphias(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isAdmin());
                    body.setArea(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getArea().isEmpty()?null:PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getArea());
                    body.setCircle(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getCircle().isEmpty()?null:PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getCircle());
                    // Area, circle and division go out from preferences, each empty value as null;
                    // sub-division goes out as null.
                    body.setDivision(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getDivision().isEmpty()?null:PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getDivision());
                    body.setSubDivision(null);
                    if (PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isBillingZero()){

                    }else{
                        mPresenter.loadLocation(body);
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(XpaySelectAreaActivity.this);
                            progressDialog.setMessage("Loading.....");
                            progressDialog.setCanceledOnTouchOutside(false);
                        }
                        progressDialog.show();
                    }


                }
                // Runs for every division choice, including the placeholder. onSubDivisionResponse
                // adds no placeholder of its own, so this "Select Subdivision" row is what keeps
                // its position - 1 lookups aligned.
                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                mSubDivisionSelection.setSelection(0);
                // The sub-division spinner is hidden until onSubDivisionResponse shows it again.
                mSubDivisionContainer.setVisibility(View.GONE);
                mLocationsContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // SubDivision Selection
        mSubDivisionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        mSubDivisionSelection.setAdapter(mSubDivisionAdapter);
        mSubDivisionSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Hides the grid on every choice; position 0 then stops without a request.
                mLocationsContainer.setVisibility(View.GONE);
                if (position == 0) { return; }

                String selectedId = mSubDivisionList.get(position-1).getId();

                String subDivisionName = mSubDivisionList.get(position-1).getName();
                PreferenceUtil.getInstance(XpaySelectAreaActivity.this).setSubdivision(subDivisionName);
                subDivision = mSubDivisionList.get(position-1).getName();
                if (isMcr){
                    mPresenter.getMcrReport(fromDate, toDate,area,circle,division,subDivision,"");

                }else{
                    mPresenter.getDcrReport(fromDate, toDate,area,circle,division,subDivision,"");
                }
                BillingLogBody body = new BillingLogBody();
                body.setDate(Util.getDateForServer());
                body.setXiphias(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isAdmin());
                body.setArea(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getArea().isEmpty()?null:PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getArea());
                body.setCircle(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getCircle().isEmpty()?null:PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getCircle());
                // Unlike the other spinners, division and sub-division are sent exactly as stored,
                // without turning empty values into null.
                body.setDivision(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getDivision());
                body.setSubDivision(PreferenceUtil.getInstance(XpaySelectAreaActivity.this).getSubdivision());
                if (PreferenceUtil.getInstance(XpaySelectAreaActivity.this).isBillingZero()){

                }else{
                    // Clears the grid before the new request, so old cells do not remain until the
                    // response arrives.
                    mAdapter.swapData(new ArrayList<>());
                    mPresenter.loadLocation(body);
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(XpaySelectAreaActivity.this);
                        progressDialog.setMessage("Loading.....");
                        progressDialog.setCanceledOnTouchOutside(false);
                    }
                    progressDialog.show();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    private void startDcrAccordingToRoleId() {

        // For this login type the role mapping is skipped and the area list is always requested.
        if (PreferenceUtil.getInstance(this).isXiphiasLogin()){
            mPresenter.loadAreas(PreferenceUtil.getInstance(this).getAreaIds(),PreferenceUtil.getInstance(this).isAdmin());
        }else {
            // Maps the stored role name to a number for the switch below; a name matched by no
            // case keeps -1 and reaches the default branch. A null role name would make this
            // String switch throw NullPointerException.
            int roleId = -1;
            switch (PreferenceUtil.getInstance(this).getRoleName()) {
                case "ESE":
                    roleId = 0;
                    break;
                case "Cashier":
                    roleId = 1;
                    break;
                case "AE":
                    roleId = 2;
                    break;
                case "EEE":
                    roleId = 3;
                    break;
                case "Supervisor":
                    roleId = 4;
                    break;
                // Role name "1" maps to 7, which has no case below, so it reaches the default
                // branch; "7" maps to 5.
                case "1":
                    roleId = 7;
                    break;
                case "7":
                    roleId = 5;
                    break;

            }

            switch (roleId) {
                // This role starts at the circle level, with the stored area ids as the parent, so
                // the area spinner stays hidden.
                case 0:
                    if (!PreferenceUtil.getInstance(this).getAreaIds().isEmpty()) {
                        mPresenter.loadCircles(PreferenceUtil.getInstance(this).getAreaIds(),PreferenceUtil.getInstance(this).isAdmin());
                    }
                    break;
                // These three roles start at the division level, again with the stored area ids as
                // the parent.
                case 1:
                case 2:
                case 3:
                    if (!PreferenceUtil.getInstance(this).getAreaIds().isEmpty()) {
                        mPresenter.loadDivisions(PreferenceUtil.getInstance(this).getAreaIds(),PreferenceUtil.getInstance(this).isAdmin());
                    }
                    break;
                case 4:
                    // Cases 4 and 5 request areas only when area ids are stored; the default
                    // branch requests them with no such check.
                    if (!PreferenceUtil.getInstance(this).getAreaIds().isEmpty()) {
                        mPresenter.loadAreas(PreferenceUtil.getInstance(this).getAreaIds(),PreferenceUtil.getInstance(this).isAdmin());
                    }


                    break;
                case 5:

                    if (!PreferenceUtil.getInstance(this).getAreaIds().isEmpty()) {
                        mPresenter.loadAreas(PreferenceUtil.getInstance(this).getAreaIds(),PreferenceUtil.getInstance(this).isAdmin());
                    }
                    break;
                default:
                    mPresenter.loadAreas(PreferenceUtil.getInstance(this).getAreaIds(),PreferenceUtil.getInstance(this).isAdmin());
            }
        }

    }
    /**
     * Receives the month chosen in the MonthYearPickerDialog registered in onClick; the day picker
     * uses its own lambda in setupCalendar instead.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The parts are not zero-padded; this string only feeds the subtitle.
        selectedDate = year+ "-"+monthOfYear+ "-"+dayOfMonth;
        mFromMonth.setSubtitle(Util.getMonth(selectedDate));

        // Passes monthOfYear - 1 where setupToolbar passes the zero-based Calendar.MONTH, so both
        // paths give Util the same month convention.
        fromDate = Util.getFirstDayOfMonth(year,monthOfYear-1,dayOfMonth);
        toDate = Util.getLastDayOfMonth(year,monthOfYear-1,dayOfMonth);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reports on the current range and level names; picking a date alone sends no request.
            case R.id.btnMonthSearch:
                if (isMcr){
                    mPresenter.getMcrReport(fromDate, toDate,area,circle,division,subDivision,"");

                }else{
                    mPresenter.getDcrReport(fromDate, toDate,area,circle,division,subDivision,"");
                }

                break;
            case R.id.livMonth:
                // The totals are hidden while a new date is picked, so old totals are not shown
                // for a new range before the search.
                llreceipts.setVisibility(View.GONE);
                if (isMcr){
                    // MCR mode picks a month and year; DCR mode picks a single day.
                    MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
                    pickerDialog.setListener(this);
                    pickerDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
                }else{
                    mFromDatePickerDialog.show(getFragmentManager(), "FromDialog");
                }

                break;

        }


    }

    @Override
    public void onLoading() {
        // onComplete and onShowError hide the bar again.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowError(String message) {
        mProgressBar.setVisibility(View.GONE);
        Snackbar.make(mRoot, message, Snackbar.LENGTH_SHORT).show();
        if (progressDialog != null) {
            progressDialog.dismiss();

        }
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(AreaListResponse response) {
        // Row 0 is the placeholder, then one row per area in the same order as mAreaList.
        mAreaContainer.setVisibility(View.VISIBLE);
        mAreaList = response.getAreas();
        mAreaAdapter.add("--Select Area--");
        for (Area area : response.getAreas()) {
            mAreaAdapter.add(area.getName());
            mAreaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCircleResponse(CircleSelectionResponse response) {
        mCircleContainer.setVisibility(View.VISIBLE);
        // Only this role gets its circles straight from startDcrAccordingToRoleId, into an empty
        // adapter, so the placeholder is added here; for other roles the area spinner has already
        // added one.
        if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("ESE")){
            mCircleAdapter.add("--Select Circle--");
        }
        mCircleList = response.getAreas();
        for (Area area : response.getAreas()) {
            mCircleAdapter.add(area.getName());
            mCircleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDivisionResponse(DivisionListResponse response) {
        mDivisionContainer.setVisibility(View.VISIBLE);
        // These three roles load divisions directly at start into an empty adapter, so they need
        // the placeholder here; for other roles the circle spinner has already added one.
        if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("EEE") ||
                PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("AE") ||
                PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Cashier")){
            mDivisionAdapter.add("--Select Division--");
        }
        mDivisionList = response.getAreas();
        for (Area area : response.getAreas()) {
            mDivisionAdapter.add(area.getName());
            mDivisionAdapter.notifyDataSetChanged();
        }
        if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("EEE") ||
                PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("AE") ||
                PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Cashier")){
        }
    }

    @Override
    public void onSubDivisionResponse(SubDivisionListResponse response) {
        // Names are appended after the placeholder row left by the division spinner.
        mSubDivisionContainer.setVisibility(View.VISIBLE);
        mSubDivisionList = response.getAreas();
        for (Area area : response.getAreas()) {
            mSubDivisionAdapter.add(area.getName());
            mSubDivisionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLocationResponse(LocationListResponse response) {
        mLocationsContainer.setVisibility(View.VISIBLE);
        // The list is set to null and redrawn first, then the new list is set; getItemCount treats
        // null as zero.
        mAdapter.swapData(null);
        mAdapter.notifyDataSetChanged();
        mAdapter.swapData(response.locations);
        if (response.locations != null){
            // The count is in bold, as in "Locations ( 12 )" for 12 entries; when the list is null
            // the previous text stays.
            tvLocationCount.setText(Html.fromHtml("Locations "+"( <B>"+response.locations.size()+"</B> )"));
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }


    @Override
    public void onDcrReportResponse(XpayReportResponse response) {
        // On success the totals are shown; otherwise the totals are hidden and the server message
        // appears in a snackbar.
        if (response.isResponsestatus()){
            llreceipts.setVisibility(View.VISIBLE);
            tv_total_receipts.setText(response.getTotalRecipts());
            tv_total_collections.setText("₹ "+response.getTotalCollection());

        }else{
            llreceipts.setVisibility(View.GONE);
            Snackbar.make(mRoot, response.getMessage(), Snackbar.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onMcrReportResponse(XpayReportResponse response) {
        // The month report is handled the same way as the day report.
        if (response.isResponsestatus()){
            llreceipts.setVisibility(View.VISIBLE);
            tv_total_receipts.setText(response.getTotalRecipts());
            tv_total_collections.setText("₹ "+response.getTotalCollection());

        }else{
            llreceipts.setVisibility(View.GONE);
            Snackbar.make(mRoot, response.getMessage(), Snackbar.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onOperatorDetailresponse(OperatorDetailResponse response) {

    }

    @Override
    public void onxpayDetailsResponse(XpayHistoryResponse body) {

    }

    /**
     * Fills the two-column grid with one cell per location; its list can be replaced or set to
     * null through swapData.
     */
    class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.ViewHolder> {
        Activity mActivity;
        List<LocationListResponse.StatusDetail> mList = new ArrayList<>();

        LocationsAdapter(Activity activity) {
            mActivity = activity;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero cells, so swapData(null) leaves an empty grid.
            return mList == null ? 0 : mList.size();
        }

        void swapData(List<LocationListResponse.StatusDetail> list) {
            // Keeps the given list reference as it is and redraws every cell.
            mList = list;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.color_background)
            FrameLayout mColorBackground;

            @BindView(R.id.title)
            TextView mTitle;


            public ViewHolder(View itemView) {
                super(itemView);
                // Fills mColorBackground and mTitle through the generated ViewHolder_ViewBinding
                // class.
                ButterKnife.bind(this, itemView);
            }


        }


        @Override
        public LocationsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated without attaching, so the RecyclerView adds the cell itself.
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_location, viewGroup, false));

        }

        @Override
        public void onBindViewHolder(LocationsAdapter.ViewHolder holder, int position) {

            final LocationListResponse.StatusDetail statusDetail = mList.get(position);

            // The colour comes from two flags: inside office and active gives light green, inside
            // and inactive gives orange, outside and active gives green, and outside and inactive
            // gives red.
            if (statusDetail.isInsideOffice && statusDetail.active) {
                holder. mColorBackground.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.gradient_light_green_button_background));
            }
            else if (statusDetail.isInsideOffice && !statusDetail.active) {
                holder.mColorBackground.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.gradient_orange_button_background));
            }
            else if (statusDetail.active) {
                holder. mColorBackground.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.gradient_green_button_background));
            }
            else {
                holder. mColorBackground.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.gradient_red_button_background));
            }

            final String location = statusDetail.location;
            holder. mTitle.setText(location);
            // Every bind overwrites the stored location with the cell being drawn; the tap handler
            // stores the chosen one separately.
            PreferenceUtil.getInstance(mActivity).setLocation(location);


            // A tap stores the cell's machine code and location, then opens XpayAreaDetails with
            // both values and the current mode.
            holder.itemView.setOnClickListener(view -> {
                PreferenceUtil.getInstance(XpaySelectAreaActivity.this).setMachineCode(statusDetail.machineCode);
                PreferenceUtil.getInstance(XpaySelectAreaActivity.this).setSelectedLocation(location);

                // The two branches differ only in the ISMCR value they send.
                if (isMcr){
                    startActivity(new Intent(XpaySelectAreaActivity.this, XpayAreaDetails.class).putExtra(LOCATION, location).putExtra(MACHINE_CODE, statusDetail.machineCode).putExtra("ISMCR",true));
                }else{
                    startActivity(new Intent(XpaySelectAreaActivity.this, XpayAreaDetails.class).putExtra(LOCATION, location).putExtra(MACHINE_CODE, statusDetail.machineCode).putExtra("ISMCR",false));

                }

            });

        }}
}
