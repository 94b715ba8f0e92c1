/*
 * Lets the user drill down through area, circle, division and subdivision spinners, then shows the
 * matching locations as a two-column colored grid and opens a follow-up screen for the tapped
 * tile. Mode flags read from PreferenceUtil decide the toolbar title, which of the two grid
 * adapters is used, whether monthly billing totals are fetched, and which screen a tap opens. Each
 * spinner choice stores its name in preferences, resets the levels below it, and asks the
 * presenter for the next level and for the locations under the current filter; presenter callbacks
 * such as onResponse and onLocationResponse then fill the adapters. The code treats position 0 of
 * every spinner as a placeholder, so position i maps to entry i - 1 of the matching list.
 */
package com.gardera.atp.selectarea;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import androidx.core.view.ViewCompat;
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
import com.gardera.atp.cashier.CashierActivity;
import com.gardera.atp.cashieradmin.CashierAdminActivity;
import com.gardera.atp.common.model.Area;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.common.model.ZeroBillingResponse;
import com.gardera.atp.inspection.InspectionActivity;
import com.gardera.atp.item.ItemActivity;
import com.gardera.atp.loginoutlogs.LogActivity;
import com.gardera.atp.monthlydcr.MonthlyBillingLogResponse;
import com.gardera.atp.monthlydcr.MonthlyDcr;
import com.gardera.atp.newdcrreport.SritDcrReportActivity;
import com.gardera.atp.stationary.StationaryActivity;
import com.gardera.atp.utils.MonthYearPickerDialog;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view, as the listener for both date pickers, and as one click handler
 * shared by the month row and the search button.
 */
public class SelectAreaActivity extends AbsBaseActivity implements SelectAreaContract.View,DatePickerDialog.OnDateSetListener, View.OnClickListener {

    /**
     * Intent extra keys under which the tapped tile's title and machine code are passed on; the
     * same title is also sent under "id".
     */
    public static final String LOCATION = "location";
    public static final String MACHINE_CODE = "machine_code";

    private static final String TAG = "SelectAreaActivity";
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.area_container)
    View mAreaContainer;
    @BindView(R.id.area_selection)
    AppCompatSpinner mAreaSelection;
    @BindView(R.id.circle_container)
    View mCircleContainer;
    @BindView(R.id.circle_selection)
    AppCompatSpinner mCircleSelection;
    @BindView(R.id.division_container)
    View mDivisionContainer;
    @BindView(R.id.division_selection)
    AppCompatSpinner mDivisionSelection;
    @BindView(R.id.sub_division_container)
    View mSubDivisionContainer;
    @BindView(R.id.sub_division_selection)
    AppCompatSpinner mSubDivisionSelection;
    @BindView(R.id.locations_container)
    View mLocationsContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Row showing the chosen month as its subtitle; tapping it opens the month-year picker.
     */
    @BindView(R.id.livMonth)
    ListItemView mFromMonth;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.btnMonthSearch)
    AppCompatButton btnMonthSearch;
    @BindView(R.id.tvLocationCount)
    TextView tvLocationCount;
    /**
     * Monthly totals area: collectionContainer is shown only in MCR mode, and llreceipts appears
     * when billing results arrive and is hidden when the month row is tapped.
     */
    @BindView(R.id.collectionContainer)
    LinearLayout collectionContainer;
    @BindView(R.id.llreceipts)
    LinearLayout llreceipts;
    @BindView(R.id.tv_total_collections)
    TextView tv_total_collections;
    @BindView(R.id.tv_total_receipts)
    TextView tv_total_receipts;



    /**
     * Spinner adapters for the four levels; listeners reset them with clear and a single
     * placeholder, and presenter callbacks append names after it.
     */
    private ArrayAdapter<String> mAreaAdapter;

    /**
     * Formats today for selectedDate in MCR mode; the English locale keeps the digits in the
     * pattern's plain numeric form whatever the device language.
     */
    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private DatePickerDialog mFromDatePickerDialog;

    private SelectAreaPresenter mPresenter;
    private ArrayAdapter<String> mCircleAdapter;
    private ArrayAdapter<String> mDivisionAdapter;
    private ArrayAdapter<String> mSubDivisionAdapter;
    LocationsAdapter mAdapter;

    /**
     * Date sent with billing requests; stays null until MCR mode sets it to today or the month
     * picker reports a choice.
     */
    String selectedDate = null;
    /**
     * First and last day of the chosen month as computed by Util, primed with the current month in
     * setupCalendar and recomputed in onDateSet.
     */
    String fromDate = null;
    String toDate = null;
    /**
     * Filter names for getBilling, assigned only in MCR mode; a change higher up resets the lower
     * ones, e.g. picking a new area empties circle, division and subdivision but keeps area.
     */
    String area = "";
    String circle = "";
    String division = "";
    String subDivision = "";
    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    ProgressDialog progressDialog;
    /**
     * Last list received for each level; a spinner at position i reads entry i - 1, so each list
     * must be replaced whenever its adapter is refilled or names and ids drift apart.
     */
    private List<Area> mAreaList = new ArrayList<>();
    private List<Area> mCircleList = new ArrayList<>();
    private List<Area> mDivisionList = new ArrayList<>();
    private List<Area> mSubDivisionList = new ArrayList<>();
    /**
     * Only one of mZeroAdapter and mAdapter is created, chosen by the billing-zero flag in
     * setupRecyclerView; the other stays null.
     */
    ZeroBillingLocationsAdapter mZeroAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ButterKnife.bind(this);
        setupCalendar();
        // The presenter must exist before setupToolbar and setupSpinner, since both can issue
        // presenter requests; setupCalendar needs only this activity as its listener.
        mPresenter = new SelectAreaPresenter(this);
        setupToolbar();
        setupSpinner();
        setupRecyclerView();

        btnMonthSearch.setOnClickListener(this);
        mFromMonth.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches the presenter's subscriptions each time the screen comes to the foreground.
        mPresenter.onSubscriber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onUnSubscriber();
    }

    /**
     * Builds a day picker opened at today and capped at today, so no later day can be chosen.
     */
    private void setupCalendar() {
        final Calendar now = Calendar.getInstance();
        mFromDatePickerDialog = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        mFromDatePickerDialog.setMaxDate(now);
        // fromDate and toDate start as the bounds of the current month, passing Calendar's
        // zero-based month straight through.
        fromDate = Util.getFirstDayOfMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        toDate = Util.getLastDayOfMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Both branches use a two-column grid; the billing-zero flag picks whether it shows
     * zero-billing logs or location statuses, and the adapter is set once here for the life of the
     * activity.
     */
    private void setupRecyclerView() {
        if (PreferenceUtil.getInstance(this).isBillingZero()) {
            mZeroAdapter=new ZeroBillingLocationsAdapter(this);
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mZeroAdapter);
        } else {
            mAdapter = new LocationsAdapter(this);
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);
        }

    }

    private void setupSpinner() {
        // Chooses which hierarchy level to load first from the login type and role, before the
        // spinners get their adapters.
        startDcrAccordingToRoleId();

        mAreaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mAreaSelection.setAdapter(mAreaAdapter);
        // Choosing any area, even the placeholder, wipes the circle, division and subdivision
        // filters, refills those spinners with a single placeholder, selects it and hides the
        // grid, so no child entries from an earlier area survive.
        mAreaSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                circle=""; division=""; subDivision="";
                mCircleAdapter.clear();mCircleAdapter.add("Select Circle"); mCircleAdapter.notifyDataSetChanged(); mCircleSelection.setSelection(0);
                mDivisionAdapter.clear();mDivisionAdapter.add("Select Division"); mDivisionAdapter.notifyDataSetChanged(); mDivisionSelection.setSelection(0);
                mSubDivisionAdapter.clear();mSubDivisionAdapter.add("Select Subdivision"); mSubDivisionAdapter.notifyDataSetChanged(); mSubDivisionSelection.setSelection(0);
                mLocationsContainer.setVisibility(View.GONE);

                // Only a real area triggers loads: e.g. position 3 maps to mAreaList entry 2. Its
                // name is saved first because the request body below reads the area back from
                // preferences.
                if (i != 0) {
                    String id = mAreaList.get(i - 1).getId();
                    PreferenceUtil.getInstance(SelectAreaActivity.this).setArea(mAreaList.get(i - 1).getName());
                    // In MCR mode the name also becomes the billing filter, and monthly totals are
                    // refreshed at once with the lower filters already cleared.
                    if(PreferenceUtil.getInstance(SelectAreaActivity.this).isMcr()) {
                        area=mAreaList.get(i - 1).getName();
                        mPresenter.getBilling(selectedDate, area, circle, division, subDivision);
                    }
                    // Loads circles for this area and the locations under the whole area: circle,
                    // division and subdivision are sent as null.
                    mPresenter.loadCircles(id, PreferenceUtil.getInstance(SelectAreaActivity.this).isAdmin());
                    BillingLogBody body = new BillingLogBody();
                    body.setDate(Util.getDateForServer());
                    body.setXiphias(PreferenceUtil.getInstance(SelectAreaActivity.this).isAdmin());
                    // An empty stored name is sent as null rather than as an empty string.
                    body.setArea(PreferenceUtil.getInstance(SelectAreaActivity.this).getArea().isEmpty() ? null : PreferenceUtil.getInstance(SelectAreaActivity.this).getArea());
                    body.setCircle(null);
                    body.setDivision(null);
                    body.setSubDivision(null);


                    // Billing-zero mode asks for zero-billing logs and leaves the progress bar
                    // alone; only the normal location request shows it, to be hidden by
                    // onLocationResponse or onShowError.
                    if (PreferenceUtil.getInstance(SelectAreaActivity.this).isBillingZero()) {
                        mPresenter.loadZeroBillingLocation(body);
                    } else {
                        mPresenter.loadLocation(body);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mCircleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mCircleSelection.setAdapter(mCircleAdapter);
        // Same pattern one level down: a circle choice resets only division and subdivision,
        // keeping the area filter.
        mCircleSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                division="";subDivision="";
                mDivisionAdapter.clear();mDivisionAdapter.add("Select Division"); mDivisionAdapter.notifyDataSetChanged(); mDivisionSelection.setSelection(0);
                mSubDivisionAdapter.clear();mSubDivisionAdapter.add("Select Subdivision"); mSubDivisionAdapter.notifyDataSetChanged(); mSubDivisionSelection.setSelection(0);
                mLocationsContainer.setVisibility(View.GONE);
                // For i > 0 the circle is mCircleList entry i - 1; position 0 is the placeholder
                // written by the area listener or, for the ESE role, by onCircleResponse.
                if (i != 0) {
                    String id = mCircleList.get(i - 1).getId();
                    PreferenceUtil.getInstance(SelectAreaActivity.this).setCircle(mCircleList.get(i - 1).getName());
                    if(PreferenceUtil.getInstance(SelectAreaActivity.this).isMcr()) {
                        circle=mCircleList.get(i - 1).getName();
                        mPresenter.getBilling(selectedDate, area, circle, division, subDivision);
                    }
                    mPresenter.loadDivisions(id, PreferenceUtil.getInstance(SelectAreaActivity.this).isAdmin());
                    BillingLogBody body = new BillingLogBody();
                    body.setDate(Util.getDateForServer());
                    body.setXiphias(PreferenceUtil.getInstance(SelectAreaActivity.this).isAdmin());
                    body.setArea(PreferenceUtil.getInstance(SelectAreaActivity.this).getArea().isEmpty() ? null : PreferenceUtil.getInstance(SelectAreaActivity.this).getArea());
                    // The body narrows to area plus circle, with division and subdivision still
                    // null.
                    body.setCircle(PreferenceUtil.getInstance(SelectAreaActivity.this).getCircle().isEmpty() ? null : PreferenceUtil.getInstance(SelectAreaActivity.this).getCircle());
                    body.setDivision(null);
                    body.setSubDivision(null);
                    if(PreferenceUtil.getInstance(SelectAreaActivity.this).isBillingZero()) {
                        mPresenter.loadZeroBillingLocation(body);
                    } else {
                        mPresenter.loadLocation(body);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mDivisionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mDivisionSelection.setAdapter(mDivisionAdapter);
        // Unlike the higher levels, the subdivision reset and the hiding of the subdivision row
        // and grid come after the requests, and they run for every choice including the
        // placeholder.
        mDivisionSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the subdivision filter is cleared; division is overwritten below only for a
                // real choice in MCR mode.
                subDivision="";
                if (i != 0) {
                    // Position i maps to mDivisionList entry i - 1; the placeholder at 0 comes
                    // from the circle listener's reset or, for the EEE, AE and Cashier roles, from
                    // onDivisionResponse.
                    String id = mDivisionList.get(i - 1).getId();
                    String name = mDivisionList.get(i - 1).getName();
                    PreferenceUtil.getInstance(SelectAreaActivity.this).setDivision(name);
                    if(PreferenceUtil.getInstance(SelectAreaActivity.this).isMcr()) {
                        division=mDivisionList.get(i - 1).getName();
                        mPresenter.getBilling(selectedDate, area, circle, division, subDivision);
                    }
                    mPresenter.loadSubdivision(id, PreferenceUtil.getInstance(SelectAreaActivity.this).isAdmin());
                    BillingLogBody body = new BillingLogBody();
                    body.setDate(Util.getDateForServer());
                    body.setXiphias(PreferenceUtil.getInstance(SelectAreaActivity.this).isAdmin());
                    body.setArea(PreferenceUtil.getInstance(SelectAreaActivity.this).getArea().isEmpty() ? null : PreferenceUtil.getInstance(SelectAreaActivity.this).getArea());
                    body.setCircle(PreferenceUtil.getInstance(SelectAreaActivity.this).getCircle().isEmpty() ? null : PreferenceUtil.getInstance(SelectAreaActivity.this).getCircle());
                    // The body narrows to area, circle and division, each empty stored value sent
                    // as null.
                    body.setDivision(PreferenceUtil.getInstance(SelectAreaActivity.this).getDivision().isEmpty() ? null : PreferenceUtil.getInstance(SelectAreaActivity.this).getDivision());
                    body.setSubDivision(null);
                    if(PreferenceUtil.getInstance(SelectAreaActivity.this).isBillingZero()) {
                        mPresenter.loadZeroBillingLocation(body);
                    } else {
                        mPresenter.loadLocation(body);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                }
                // The subdivision row hidden here is made visible again by onSubDivisionResponse,
                // which appends names after this placeholder.
                mSubDivisionAdapter.clear(); mSubDivisionAdapter.add("Select Subdivision"); mSubDivisionAdapter.notifyDataSetChanged(); mSubDivisionSelection.setSelection(0);
                mSubDivisionContainer.setVisibility(View.GONE); mLocationsContainer.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSubDivisionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mSubDivisionSelection.setAdapter(mSubDivisionAdapter);
        // The grid is hidden on every choice; the placeholder stops here without any request.
        mSubDivisionSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                mLocationsContainer.setVisibility(View.GONE);
                if (i == 0) {
                    return;
                }
                // Entry i - 1 of mSubDivisionList gives the chosen subdivision, e.g. position 1
                // reads entry 0.
                String id = mSubDivisionList.get(i - 1).getId();
                String name = mSubDivisionList.get(i - 1).getName();
                PreferenceUtil.getInstance(SelectAreaActivity.this).setSubdivision(name);
                if(PreferenceUtil.getInstance(SelectAreaActivity.this).isMcr()) {
                    subDivision=mSubDivisionList.get(i - 1).getName();
                    mPresenter.getBilling(selectedDate, area, circle, division, subDivision);
                }
                BillingLogBody body = new BillingLogBody();
                body.setDate(Util.getDateForServer());
                body.setXiphias(PreferenceUtil.getInstance(SelectAreaActivity.this).isAdmin());
                body.setArea(PreferenceUtil.getInstance(SelectAreaActivity.this).getArea().isEmpty() ? null : PreferenceUtil.getInstance(SelectAreaActivity.this).getArea());
                body.setCircle(PreferenceUtil.getInstance(SelectAreaActivity.this).getCircle().isEmpty() ? null : PreferenceUtil.getInstance(SelectAreaActivity.this).getCircle());
                // Division and subdivision are copied from preferences as stored, without the
                // empty-to-null mapping used for area and circle.
                body.setDivision(PreferenceUtil.getInstance(SelectAreaActivity.this).getDivision());
                body.setSubDivision(PreferenceUtil.getInstance(SelectAreaActivity.this).getSubdivision());
                if(PreferenceUtil.getInstance(SelectAreaActivity.this).isBillingZero()) {
                    mPresenter.loadZeroBillingLocation(body);
                } else {
                    // The normal grid is emptied before the request so earlier locations do not
                    // show while the new list loads; mAdapter is the adapter built when the
                    // billing-zero flag is off.
                    mAdapter.swapData(new ArrayList<>());
                    mPresenter.loadLocation(body);
                    mProgressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Xiphias logins always start from the area list. Other logins map their role name to a code
     * and start at that role's first level: ESE loads circles, Cashier, AE and EEE load divisions,
     * Supervisor and role "7" load areas, each only when stored area ids are non-empty.
     */
    private void startDcrAccordingToRoleId() {
        if (PreferenceUtil.getInstance(this).isXiphiasLogin()) {
            mPresenter.loadAreas(PreferenceUtil.getInstance(this).getAreaIds(), PreferenceUtil.getInstance(this).isAdmin());
        } else {
            int roleid = -1;

            switch (PreferenceUtil.getInstance(this).getRoleName()) {
                case "ESE":
                    roleid = 0;
                    break;
                case "Cashier":
                    roleid = 1;
                    break;
                case "AE":
                    roleid = 2;
                    break;
                case "EEE":
                    roleid = 3;
                    break;
                case "Supervisor":
                    roleid = 4;
                    break;
                case "7":
                    roleid = 5;
                    break;
                case "1":
                    roleid = 7;
                    break;
            }
            switch (roleid) {

                case 0:
                    if (PreferenceUtil.getInstance(this).getAreaIds().isEmpty()) {
                    } else {
                        // For ESE the stored area ids serve as the parent for the circle list, so
                        // no area spinner is filled.
                        mPresenter.loadCircles(PreferenceUtil.getInstance(this).getAreaIds(), PreferenceUtil.getInstance(this).isAdmin());
                    }
                    break;
                case 1:
                case 2:
                case 3:
                    if (PreferenceUtil.getInstance(this).getAreaIds().isEmpty()) {
                    } else {
                        // These roles skip area and circle: the stored area ids go straight to the
                        // division load.
                        mPresenter.loadDivisions(PreferenceUtil.getInstance(this).getAreaIds(), PreferenceUtil.getInstance(this).isAdmin());
                    }
                    break;
                case 4:
                    if (PreferenceUtil.getInstance(this).getAreaIds().isEmpty()) {
                    } else {
                        mPresenter.loadAreas(PreferenceUtil.getInstance(this).getAreaIds(), PreferenceUtil.getInstance(this).isAdmin());
                    }
                    break;
                case 5:
                    if (PreferenceUtil.getInstance(this).getAreaIds().isEmpty()) {
                    } else {
                        mPresenter.loadAreas(PreferenceUtil.getInstance(this).getAreaIds(), PreferenceUtil.getInstance(this).isAdmin());
                    }
                    break;
                // Role "1" (code 7) and any unlisted name (code -1) land here and load areas even
                // when the stored area ids are empty.
                default:
                    mPresenter.loadAreas(PreferenceUtil.getInstance(this).getAreaIds(), PreferenceUtil.getInstance(this).isAdmin());
            }
        }
    }

    /**
     * Modes are checked in a fixed order, so when several flags are set the first match wins: MCR,
     * then DCR, then the inspection, cashier-track, cashier, device and stationary group, then
     * billing zero, else the log-in logs title.
     */
    private void setupToolbar() {
        if (PreferenceUtil.getInstance(this).isMcr()) {
            mToolbar.setTitle("Summary Report (MCR)");
            // MCR mode shows the totals panel, tints the search button, sets selectedDate to today
            // and fetches monthly billing with every filter empty.
            collectionContainer.setVisibility(View.VISIBLE);
            ViewCompat.setBackgroundTintList(btnMonthSearch, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700)));
            selectedDate = mDateFormat.format(new Date());
            mFromMonth.setSubtitle(Util.getMonth(selectedDate));
            mPresenter.getBilling(selectedDate, area, circle, division, subDivision);
        }else if (PreferenceUtil.getInstance(this).isDcr()) {
            mToolbar.setTitle("DCR Log (" + Util.getDateForUser() + ")");

        }
        else if (PreferenceUtil.getInstance(this).isInspection() || PreferenceUtil.getInstance(this).isCashierTrack() || PreferenceUtil.getInstance(this).isCashier() || PreferenceUtil.getInstance(this).isDevice() || PreferenceUtil.getInstance(this).isStationary()) {
            mToolbar.setTitle("SELECT LOCATION");

        } else if (PreferenceUtil.getInstance(this).isBillingZero())
            mToolbar.setTitle("Zero Billing Locations (" + Util.getDateForUser() + ")");
        else
            mToolbar.setTitle("Log-In Logs (" + Util.getDateForUser() + ")");

        // The home arrow enabled here is routed to onBackPressed by onOptionsItemSelected.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Creates the progress dialog on first use and reuses it afterwards; tapping outside does not
     * close it, only onComplete or onShowError do.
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
     * Dismisses the dialog, shows the message in a long snackbar and hides the grid progress bar,
     * so a failed location load does not leave the bar spinning.
     */
    @Override
    public void onShowError(String message) {
        if (progressDialog != null) progressDialog.dismiss();
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
        mProgressBar.setVisibility(View.GONE);


    }

    @Override
    public void onComplete() {
        if (progressDialog != null) progressDialog.dismiss();

    }

    /**
     * Fills the area spinner with a placeholder followed by the names in mAreaList order, which
     * keeps the i - 1 mapping in the area listener valid.
     */
    @Override
    public void onResponse(AreaListResponse areaListResponse) {

        mAreaContainer.setVisibility(View.VISIBLE);
        mAreaList = areaListResponse.getAreas();
        mAreaAdapter.add("--Select Area--");
        for (Area area : areaListResponse.getAreas()) {
            mAreaAdapter.add(area.getName());
            mAreaAdapter.notifyDataSetChanged();
        }
        // In billing-zero mode zero-billing logs are requested right away with only the date set,
        // so tiles appear before any area is picked.
        if (PreferenceUtil.getInstance(this).isBillingZero()) {
            BillingLogBody body = new BillingLogBody();
            body.setDate(Util.getDateForServer());
            mPresenter.loadZeroBillingLocation(body);
        }
    }

    @Override
    public void onCircleResponse(CircleSelectionResponse circleSelectionResponse) {
        mCircleContainer.setVisibility(View.VISIBLE);
        // Only ESE gets a placeholder here because for that role circles are the first level
        // loaded; for other roles the area listener has already put one at position 0.
        if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("ESE")) {
            mCircleAdapter.add("--Select Circle--");
        }

        mCircleList = circleSelectionResponse.getAreas();
        for (Area area : circleSelectionResponse.getAreas()) {
            mCircleAdapter.add(area.getName());
            mCircleAdapter.notifyDataSetChanged();
        }
        if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("ESE")) {
        }
    }

    @Override
    public void onDivisionResponse(DivisionListResponse divisionListResponse) {
        mDivisionContainer.setVisibility(View.VISIBLE);
        // The roles that start at divisions (EEE, AE, Cashier) get their placeholder here; for
        // others the circle listener's reset supplies it.
        if (PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("EEE") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("AE") || PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Cashier")) {
            mDivisionAdapter.add("--Select Division--");
        }

        mDivisionList = divisionListResponse.getAreas();
        for (Area area : divisionListResponse.getAreas()) {
            mDivisionAdapter.add(area.getName());
            mDivisionAdapter.notifyDataSetChanged();
        }
        if (!PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("EEE") && !PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("AE") && !PreferenceUtil.getInstance(this).getRoleName().equalsIgnoreCase("Cashier")) {
        }
    }

    @Override
    public void onSubDivisionResponse(SubDivisionListResponse subDivisionListResponse) {
        // Names are appended after the placeholder the division listener left at position 0,
        // matching mSubDivisionList by index minus one.
        mSubDivisionContainer.setVisibility(View.VISIBLE);
        mSubDivisionList = subDivisionListResponse.getAreas();
        for (Area area : subDivisionListResponse.getAreas()) {
            mSubDivisionAdapter.add(area.getName());
            mSubDivisionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLocationResponse(LocationListResponse locationListResponse) {
        // Shows the grid, swaps in the new list and hides the progress bar; getItemCount treats a
        // null list as empty, so a response with no locations shows an empty grid and leaves the
        // count label as it was.
        mLocationsContainer.setVisibility(View.VISIBLE);
        mAdapter.swapData(null);
        mAdapter.notifyDataSetChanged();
        mAdapter.swapData(locationListResponse.locations);
        if(locationListResponse.locations!=null) {
            // A list of 12 renders as "Locations ( 12 )" with the number in bold.
            tvLocationCount.setText(Html.fromHtml("Locations ( <B>" + locationListResponse.locations.size() + "</B> )"));
        }
        mProgressBar.setVisibility(View.GONE);
    }
    @Override
    public void onBillingResponse(MonthlyBillingLogResponse response) {
        // Shows the receipts panel with the monthly receipt count and the collection amount
        // prefixed by a currency symbol.
        llreceipts.setVisibility(View.VISIBLE);
        tv_total_receipts.setText(response.getTotalMonthlyRecipts());
        tv_total_collections.setText("\u20B9 " + response.getTotalMonthlyCollection());

    }


    @Override
    public void onZeroBillingLocationResponse(ZeroBillingResponse response) {
        // Same refresh as onLocationResponse for the zero-billing grid, except that the progress
        // bar is not touched.
        mLocationsContainer.setVisibility(View.VISIBLE);
        mZeroAdapter.swapData(null);
        mZeroAdapter.notifyDataSetChanged();
        mZeroAdapter.swapData(response.getZeroBillingLogs());
        if(response.getZeroBillingLogs()!=null) {
            tvLocationCount.setText(Html.fromHtml("Locations ( <B>" + response.getZeroBillingLogs().size() + "</B> )"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed so the mode flags are cleared; every item then
        // also reaches the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // Builds selectedDate from the picker values without zero padding, e.g. month 3 and day 5
        // give "year-3-5", while fromDate and toDate are computed with monthOfYear minus one.
        selectedDate = year + "-" + monthOfYear + "-" + dayOfMonth;
        mFromMonth.setSubtitle(Util.getMonth(selectedDate));
        fromDate = Util.getFirstDayOfMonth(year, monthOfYear - 1, dayOfMonth);
        toDate = Util.getLastDayOfMonth(year, monthOfYear - 1, dayOfMonth);
    }

    @Override
    public void onClick(View view) {
        // The month row opens the month-year picker with this activity as listener, so the choice
        // returns through onDateSet; the search button then requests billing with the current date
        // and filters.
        switch (view.getId()) {
            case R.id.livMonth:
                // The previous totals are hidden as soon as a new month is being picked, and stay
                // hidden until the next billing response.
                llreceipts.setVisibility(View.GONE);

                MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
                    pickerDialog.setListener(this);
                    pickerDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
                    break;


                case R.id.btnMonthSearch:
                    mPresenter.getBilling(selectedDate, area, circle, division, subDivision);

                    break;
            }

    }


    /**
     * Grid adapter for zero-billing logs: every tile gets the red background and a tap always
     * opens the DCR report screen.
     */
    class ZeroBillingLocationsAdapter extends RecyclerView.Adapter<ZeroBillingLocationsAdapter.ViewHolder> {

        Activity mActivity;
        List<ZeroBillingResponse.ZeroBillingLog> mList = new ArrayList<>();

        ZeroBillingLocationsAdapter(Activity activity) {
            mActivity = activity;
        }

        @Override
        public int getItemCount() {
            // A null list, as set by swapData(null), counts as zero items.
            return mList == null ? 0 : mList.size();
        }

        /**
         * Replaces the list reference and redraws every tile; passing null empties the grid.
         */
        void swapData(List<ZeroBillingResponse.ZeroBillingLog> locations) {

            this.mList = locations;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_location, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ZeroBillingResponse.ZeroBillingLog location = mList.get(position);

            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.gradient_red_button_background);

            holder.mColorBackground.setBackground(drawable);
            String title = location.getLocation();
            holder.mTitle.setText(title);
            PreferenceUtil.getInstance(mActivity).setLocation(title);
            // The tap saves the machine code and title in preferences and passes both, plus the
            // title again as "id", to the report screen.
            holder.itemView.setOnClickListener(v -> {
                PreferenceUtil.getInstance(SelectAreaActivity.this).setMachineCode(location.getMachineCode());
                PreferenceUtil.getInstance(SelectAreaActivity.this).setSelectedLocation(title);
                startActivity(new Intent(SelectAreaActivity.this, SritDcrReportActivity.class).putExtra(LOCATION, title).putExtra(MACHINE_CODE, location.getMachineCode()).putExtra("id", title));
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.color_background)
            FrameLayout mColorBackground;
            @BindView(R.id.title)
            TextView mTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Grid adapter for location statuses, whose tile color reflects presence and activity and
     * whose tap target depends on the screen mode.
     */
    class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.ViewHolder> {

        Activity mActivity;
        List<LocationListResponse.StatusDetail> mList = new ArrayList<>();

        LocationsAdapter(Activity activity) {
            mActivity = activity;
        }

        @Override
        public int getItemCount() {
            return mList == null ? 0 : mList.size();
        }

        void swapData(List<LocationListResponse.StatusDetail> locations) {

            this.mList = locations;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_location, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LocationListResponse.StatusDetail location = mList.get(position);

            Drawable drawable;
            // Inside the office and active gives light green, inside but inactive orange, outside
            // but active green, and outside and inactive red.
            if (location.isInsideOffice && location.active) {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.gradient_light_green_button_background);
            } else if (location.isInsideOffice && !location.active) {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.gradient_orange_button_background);
            } else if (location.active) {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.gradient_green_button_background);
            } else {
                drawable = ContextCompat.getDrawable(mActivity, R.drawable.gradient_red_button_background);
            }
            holder.mColorBackground.setBackground(drawable);
            String title = location.location;
            holder.mTitle.setText(title);
            PreferenceUtil.getInstance(mActivity).setLocation(title);
            // The tap saves machine code and title, then checks DCR, MCR, inspection,
            // cashier-track, cashier, device and stationary in that order; DCR, MCR and the log-in
            // logs fallback pass location, machine code and "id" extras, the other screens start
            // with no extras.
            holder.itemView.setOnClickListener(v -> {
                PreferenceUtil.getInstance(SelectAreaActivity.this).setMachineCode(location.machineCode);
                PreferenceUtil.getInstance(SelectAreaActivity.this).setSelectedLocation(title);
                if(PreferenceUtil.getInstance(SelectAreaActivity.this).isDcr())
                    startActivity(new Intent(SelectAreaActivity.this, SritDcrReportActivity.class).putExtra(LOCATION, title).putExtra(MACHINE_CODE, location.machineCode).putExtra("id", title));

                else if(PreferenceUtil.getInstance(SelectAreaActivity.this).isMcr())
                    startActivity(new Intent(SelectAreaActivity.this, MonthlyDcr.class).putExtra(LOCATION, title).putExtra(MACHINE_CODE, location.machineCode).putExtra("id", title));

                else if(PreferenceUtil.getInstance(SelectAreaActivity.this).isInspection())
                    startActivity(new Intent(SelectAreaActivity.this, InspectionActivity.class));

                else if(PreferenceUtil.getInstance(SelectAreaActivity.this).isCashierTrack())
                    startActivity(new Intent(SelectAreaActivity.this, CashierAdminActivity.class));

                else if(PreferenceUtil.getInstance(SelectAreaActivity.this).isCashier())
                    startActivity(new Intent(SelectAreaActivity.this, CashierActivity.class));

                else if(PreferenceUtil.getInstance(SelectAreaActivity.this).isDevice())
                    startActivity(new Intent(SelectAreaActivity.this, ItemActivity.class));

                else if(PreferenceUtil.getInstance(SelectAreaActivity.this).isStationary())
                    startActivity(new Intent(SelectAreaActivity.this, StationaryActivity.class));

                else
                    startActivity(new Intent(SelectAreaActivity.this, LogActivity.class).putExtra(LOCATION, title).putExtra(MACHINE_CODE, location.machineCode).putExtra("id", title));

            });
        }

        /**
         * Fields are filled by ButterKnife.bind from the inflated item_location view, the same
         * layout both adapters use.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.color_background)
            FrameLayout mColorBackground;
            @BindView(R.id.title)
            TextView mTitle;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Clears the eight screen-mode flags before leaving, so the next visit starts in whatever mode
     * its caller sets; a flag left on would pick the wrong title, adapter and tap target.
     */
    @Override
    public void onBackPressed() {
        PreferenceUtil.getInstance(SelectAreaActivity.this).setMcr(false);
        PreferenceUtil.getInstance(SelectAreaActivity.this).setDcr(false);
        PreferenceUtil.getInstance(SelectAreaActivity.this).setInspection(false);
        PreferenceUtil.getInstance(SelectAreaActivity.this).setCashierTrack(false);
        PreferenceUtil.getInstance(SelectAreaActivity.this).setCashier(false);
        PreferenceUtil.getInstance(SelectAreaActivity.this).setDevice(false);
        PreferenceUtil.getInstance(SelectAreaActivity.this).setStationary(false);
        PreferenceUtil.getInstance(SelectAreaActivity.this).setBillingZero(false);
        super.onBackPressed();
    }
}
