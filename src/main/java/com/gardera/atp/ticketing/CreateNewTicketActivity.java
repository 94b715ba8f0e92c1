/*
 * Collects a support ticket through a chain of dependent dropdowns and sends it through
 * TicketsPresenter, which reports back through the TicketsContract.View methods here. On resume
 * the presenter loads request types, priorities, devices and stationary items. Picking a request
 * type fetches assignees, and each later choice reveals or resets the next level. A device or
 * stationary choice starts an area, circle, division, sub-division and location cascade of
 * presenter requests. Every adapter keeps a placeholder at index 0, so spinner index k maps to
 * element k-1 of the matching list field; the request type index kept in position decides which
 * sections show and whether submit requires a location.
 */
package com.gardera.atp.ticketing;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;
import com.gardera.atp.common.model.Area;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.ticketing.Tmodel.AssignorResponse;
import com.gardera.atp.ticketing.Tmodel.CommentResponseList;
import com.gardera.atp.ticketing.Tmodel.NewTicketRequestBody;
import com.gardera.atp.ticketing.Tmodel.TicketResponseList;
import com.gardera.atp.ticketing.Tmodel.TicketResponseListDetail;
import com.gardera.atp.ticketing.Tmodel.TicketingLoadResponse;
import com.gardera.atp.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the click listener for the submit button and as the view the presenter calls back
 * into; every presenter callback below updates the adapters and list fields declared here.
 */
public class CreateNewTicketActivity extends AppCompatActivity implements View.OnClickListener, TicketsContract.View {

    private static final String TAG = "CreateNewTicketActivity";

    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.request_type)
    AppCompatSpinner requestTypeSpinner;
    @BindView(R.id.assigned_to)
    AppCompatSpinner assignedToSpinner;
    @BindView(R.id.priority)
    AppCompatSpinner prioritySpinner;
    @BindView(R.id.location)
    AppCompatSpinner locationSpinner;
    @BindView(R.id.ticket_description)
    TextInputEditText ticketDescription;
    @BindView(R.id.ticket_submit)
    AppCompatButton ticketSubmit;
    /**
     * Rebuilt from scratch at the start of every submit, so values from a rejected attempt do not
     * carry into the next one.
     */
    NewTicketRequestBody body;

    @BindView(R.id.priority_container)
    CardView priorityContainer;
    @BindView(R.id.requestContainer)
    CardView requestContainer;
    @BindView(R.id.device_container)
    CardView deviceContainer;
    @BindView(R.id.stationary_container)
    CardView stationaryContainer;
    @BindView(R.id.assigned_to_container)
    CardView assignedToContainer;
    @BindView(R.id.area_container)
    CardView areaContainer;
    @BindView(R.id.whole_area_container)
    LinearLayout wholeAreaContainer;

    /**
     * Request types from the last load. requestTypeSpinner index k maps to element k-1, and that
     * element's id is used both for the assignor request and for setCatId.
     */
    private ArrayList<TicketingLoadResponse.SupportType> categoryList;
    /**
     * Assignees for the request type most recently chosen, replaced by each assignor response.
     */
    private ArrayList<AssignorResponse.assignedTo> userList;
    private ArrayList<TicketingLoadResponse.SupportPriority> priorityList;

    private ArrayList<TicketingLoadResponse.Stationay> stationaryList;
    private ArrayList<TicketingLoadResponse.Device> deviceList;

    private ArrayAdapter<String> mCategoryAdapter;
    private ArrayAdapter<String> mUserAdapter;
    private ArrayAdapter<String> mPriorityAdapter;
    private ArrayAdapter<String> mStationaryAdapter;
    private ArrayAdapter<String> mDeviceAdapter;
    private TicketsPresenter presenter;
    /**
     * Passed to every area-level request and to the location body; it is set once here and not
     * reassigned in this class.
     */
    boolean isXiphias = true;

    @BindView(R.id.area) AppCompatSpinner mAreaSpinner;
    @BindView(R.id.device) AppCompatSpinner deviceSpinner;
    @BindView(R.id.stationary) AppCompatSpinner stationarySpinner;

    @BindView(R.id.circle) AppCompatSpinner mCircleSpinner;
    @BindView(R.id.division) AppCompatSpinner mDivisionSpinner;
    @BindView(R.id.sub_division) AppCompatSpinner mSubDivisionSpinner;

    private ArrayAdapter<String> mAreaAdapter;
    private ArrayAdapter<String> mCircleAdapter;
    private ArrayAdapter<String> mDivisionAdapter;
    private ArrayAdapter<String> mSubDivisionAdapter;

    @BindView(R.id.circle_container)
    CardView mCircleContainer;
    @BindView(R.id.division_container)
    CardView mDivisionContainer;
    @BindView(R.id.sub_division_container)
    CardView mSubDivisionContainer;
    @BindView(R.id.location_container)
    CardView mLocationContainer;

    private ArrayAdapter<String> mLocationAdapter;

    /**
     * Created lazily by onLoading and reused; each response handler dismisses it when it exists.
     */
    ProgressDialog progressDialog;

    /**
     * Index of the last non-placeholder request type, starting at 0 until one is chosen. The
     * listeners use it to pick which sections show, and submit uses it to decide whether a
     * location is required.
     */
    int position = 0;
    /**
     * Hierarchy lists from the latest responses, aligned with their spinners minus the
     * placeholder; they stay null until the first response, which is why the area, circle,
     * division and sub-division listeners check them before indexing.
     */
    private List<Area> mAreasResponse = null;
    private List<Area> mCircleResponse = null;
    private List<Area> mDivisionResponse = null;
    private List<Area> mSubDivisionResponse = null;
    private List<LocationListResponse.StatusDetail> mLocationList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_ticket);
        // ButterKnife.bind must follow setContentView, since it resolves the @BindView fields from
        // the inflated layout; setToolbar and setUpSpinner below depend on those fields.
        ButterKnife.bind(this);

        ViewCompat.setBackgroundTintList(ticketSubmit,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700)));
        setToolbar();
        body = new NewTicketRequestBody();

        // The presenter reports back through this activity's View callbacks.
        presenter = new TicketsPresenter(this);

        // Listeners are attached before the lists below exist, which works because they read the
        // lists only on a selection, and selections need data that arrives after onResume.
        // categoryList and userList must be non-null before the first load and assignor responses,
        // since those handlers call clear() on them.
        setUpSpinner();
        categoryList = new ArrayList<>();
        userList = new ArrayList<>();
        priorityList = new ArrayList<>();
        deviceList = new ArrayList<>();
        mLocationList = new ArrayList<>();
        ticketSubmit.setOnClickListener(this);

    }

    private void setUpSpinner() {
        // All ten adapters start empty; each gets its placeholder and items only when the matching
        // data or reset arrives.
        mCategoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mUserAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mPriorityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mStationaryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mDeviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mAreaAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mCircleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mDivisionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mSubDivisionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mLocationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);

        requestTypeSpinner.setAdapter(mCategoryAdapter);
        assignedToSpinner.setAdapter(mUserAdapter);
        prioritySpinner.setAdapter(mPriorityAdapter);
        stationarySpinner.setAdapter(mStationaryAdapter);
        deviceSpinner.setAdapter(mDeviceAdapter);
        mAreaSpinner.setAdapter(mAreaAdapter);
        mCircleSpinner.setAdapter(mCircleAdapter);
        mDivisionSpinner.setAdapter(mDivisionAdapter);
        mSubDivisionSpinner.setAdapter(mSubDivisionAdapter);
        locationSpinner.setAdapter(mLocationAdapter);

        // Root of the cascade: a real choice records position, sets section visibility, resets the
        // dependent spinners to their placeholders and asks the presenter for the assignees of the
        // chosen type.
        requestTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long l) {
                // Choosing the placeholder only hides the assignee section; position keeps its
                // earlier value.
                if (spinnerPosition == 0) {
                    assignedToContainer.setVisibility(View.GONE);
                    return;
                }
                position = spinnerPosition;

                // Position 1 shows the device section, 2 the stationary section, and 3 to 5 hide
                // device, stationary and area. Any other index leaves visibility as it was.
                if (position == 1) {
                    deviceContainer.setVisibility(View.VISIBLE);
                    stationaryContainer.setVisibility(View.GONE);
                }
                if (position == 2) {
                    deviceContainer.setVisibility(View.GONE);
                    stationaryContainer.setVisibility(View.VISIBLE);
                }
                if (position == 3 || position == 4 || position == 5) {
                    deviceContainer.setVisibility(View.GONE);
                    stationaryContainer.setVisibility(View.GONE);
                    areaContainer.setVisibility(View.GONE);
                }

                // The assignee list is cut to its placeholder until onAssignorResponse refills it
                // for the new type.
                mUserAdapter.clear();
                mUserAdapter.add("--Select User--");
                mUserAdapter.notifyDataSetChanged();
                assignedToSpinner.setSelection(0);

                // Priority, device and stationary choices are rebuilt from data already loaded, so
                // earlier picks return to index 0 without a network call.
                mPriorityAdapter.clear();
                mPriorityAdapter.add("--Select Priority--");
                for (TicketingLoadResponse.SupportPriority priority: priorityList) {
                    mPriorityAdapter.add(priority.getPriroity());
                    mPriorityAdapter.notifyDataSetChanged();
                    prioritySpinner.setSelection(0);
                }

                mDeviceAdapter.clear();
                mDeviceAdapter.add("--Select Device--");
                for (TicketingLoadResponse.Device device: deviceList) {
                    mDeviceAdapter.add(device.getName());
                    mDeviceAdapter.notifyDataSetChanged();
                    deviceSpinner.setSelection(0);
                }

                mStationaryAdapter.clear();
                mStationaryAdapter.add("--Select Stationary--");
                for (TicketingLoadResponse.Stationay stationay: stationaryList) {
                    mStationaryAdapter.add(stationay.getName());
                    mStationaryAdapter.notifyDataSetChanged();
                    stationarySpinner.setSelection(0);
                }

                // Area and its children drop to placeholders; they refill only after a device or
                // stationary pick triggers the area request.
                mAreaAdapter.clear();
                mAreaAdapter.add("Select Area");
                mAreaAdapter.notifyDataSetChanged();
                mAreaSpinner.setSelection(0);

                mCircleAdapter.clear();
                mCircleAdapter.add("Select Circle");
                mCircleAdapter.notifyDataSetChanged();
                mCircleSpinner.setSelection(0);

                mDivisionAdapter.clear();
                mDivisionAdapter.add("Select Division");
                mDivisionAdapter.notifyDataSetChanged();
                mDivisionSpinner.setSelection(0);

                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                mSubDivisionSpinner.setSelection(0);

                assignedToContainer.setVisibility(View.VISIBLE);
                // Example: spinner index 2 is categoryList.get(1), whose id drives the assignor
                // request.
                presenter.getAssignorList(categoryList.get(spinnerPosition - 1).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Choosing an assignee repeats the visibility rules, resets priority and everything below
        // it, then reveals the priority section.
        assignedToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long l) {
                if (spinnerPosition == 0) {
                    return;
                }
                if (position == 1) {
                    deviceContainer.setVisibility(View.VISIBLE);
                    stationaryContainer.setVisibility(View.GONE);
                }
                // For position 3 this block first shows stationary, but the next block runs after
                // it and hides it again, so 3 ends with device, stationary and area all hidden.
                if(position == 2 || position == 3) {
                    deviceContainer.setVisibility(View.GONE);
                    stationaryContainer.setVisibility(View.VISIBLE);
                }
                if (position == 3 || position == 4 || position == 5) {
                    deviceContainer.setVisibility(View.GONE);
                    stationaryContainer.setVisibility(View.GONE);
                    areaContainer.setVisibility(View.GONE);
                }

                mPriorityAdapter.clear();
                mPriorityAdapter.add("--Select Priority--");
                for (TicketingLoadResponse.SupportPriority priority: priorityList) {
                    mPriorityAdapter.add(priority.getPriroity());
                    mPriorityAdapter.notifyDataSetChanged();
                    prioritySpinner.setSelection(0);
                }

                mDeviceAdapter.clear();
                mDeviceAdapter.add("--Select Device--");
                for (TicketingLoadResponse.Device device: deviceList) {
                    mDeviceAdapter.add(device.getName());
                    mDeviceAdapter.notifyDataSetChanged();
                    deviceSpinner.setSelection(0);
                }

                mStationaryAdapter.clear();
                mStationaryAdapter.add("--Select Stationary--");
                for (TicketingLoadResponse.Stationay stationay: stationaryList) {
                    mStationaryAdapter.add(stationay.getName());
                    mStationaryAdapter.notifyDataSetChanged();
                    stationarySpinner.setSelection(0);
                }

                mAreaAdapter.clear();
                mAreaAdapter.add("Select Area");
                mAreaAdapter.notifyDataSetChanged();
                mAreaSpinner.setSelection(0);

                mCircleAdapter.clear();
                mCircleAdapter.add("Select Circle");
                mCircleAdapter.notifyDataSetChanged();
                mCircleSpinner.setSelection(0);

                mDivisionAdapter.clear();
                mDivisionAdapter.add("Select Division");
                mDivisionAdapter.notifyDataSetChanged();
                mDivisionSpinner.setSelection(0);

                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                mSubDivisionSpinner.setSelection(0);

                // The priority section is revealed only here, so a priority can be picked only
                // after an assignee.
                priorityContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A priority choice re-applies the same visibility rules and resets device, stationary and
        // the area chain, without making any request.
        prioritySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long l) {
                if (spinnerPosition == 0) {
                    return;
                }

                if (position == 1) {
                    deviceContainer.setVisibility(View.VISIBLE);
                    stationaryContainer.setVisibility(View.GONE);
                }
                if(position == 2 || position == 3) {
                    deviceContainer.setVisibility(View.GONE);
                    stationaryContainer.setVisibility(View.VISIBLE);
                }
                if (position == 3 || position == 4 || position == 5) {
                    deviceContainer.setVisibility(View.GONE);
                    stationaryContainer.setVisibility(View.GONE);
                    areaContainer.setVisibility(View.GONE);
                }

                mDeviceAdapter.clear();
                mDeviceAdapter.add("--Select Device--");
                for (TicketingLoadResponse.Device device: deviceList) {
                    mDeviceAdapter.add(device.getName());
                    mDeviceAdapter.notifyDataSetChanged();
                    deviceSpinner.setSelection(0);
                }

                mStationaryAdapter.clear();
                mStationaryAdapter.add("--Select Stationary--");
                for (TicketingLoadResponse.Stationay stationay: stationaryList) {
                    mStationaryAdapter.add(stationay.getName());
                    mStationaryAdapter.notifyDataSetChanged();
                    stationarySpinner.setSelection(0);
                }

                mAreaAdapter.clear();
                mAreaAdapter.add("Select Area");
                mAreaAdapter.notifyDataSetChanged();
                mAreaSpinner.setSelection(0);

                mCircleAdapter.clear();
                mCircleAdapter.add("Select Circle");
                mCircleAdapter.notifyDataSetChanged();
                mCircleSpinner.setSelection(0);

                mDivisionAdapter.clear();
                mDivisionAdapter.add("Select Division");
                mDivisionAdapter.notifyDataSetChanged();
                mDivisionSpinner.setSelection(0);

                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                mSubDivisionSpinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A device choice clears the area chain and requests the area list with a null parent; the
        // answer fills the area spinner and reveals the area section in onAreaListResponse.
        deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long l) {
                if (spinnerPosition == 0) {
                    return;
                }

                mAreaAdapter.clear();
                mAreaAdapter.add("Select Area");
                mAreaAdapter.notifyDataSetChanged();
                mAreaSpinner.setSelection(0);

                mCircleAdapter.clear();
                mCircleAdapter.add("Select Circle");
                mCircleAdapter.notifyDataSetChanged();
                mCircleSpinner.setSelection(0);

                mDivisionAdapter.clear();
                mDivisionAdapter.add("Select Division");
                mDivisionAdapter.notifyDataSetChanged();
                mDivisionSpinner.setSelection(0);

                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                mSubDivisionSpinner.setSelection(0);

                presenter.areaList(null, isXiphias);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Works like the device listener: a stationary choice also starts the area request, so
        // either pick opens the location cascade.
        stationarySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long l) {
                if (spinnerPosition == 0) {
                    return;
                }

                mAreaAdapter.clear();
                mAreaAdapter.add("Select Area");
                mAreaAdapter.notifyDataSetChanged();
                mAreaSpinner.setSelection(0);

                mCircleAdapter.clear();
                mCircleAdapter.add("Select Circle");
                mCircleAdapter.notifyDataSetChanged();
                mCircleSpinner.setSelection(0);

                mDivisionAdapter.clear();
                mDivisionAdapter.add("Select Division");
                mDivisionAdapter.notifyDataSetChanged();
                mDivisionSpinner.setSelection(0);

                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                mSubDivisionSpinner.setSelection(0);

                presenter.areaList(null, isXiphias);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // An area choice resets circle, division and sub-division, then requests circles for the
        // chosen area's id.
        mAreaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long l) {
                if (spinnerPosition == 0) {
                    return;
                }

                // mAreasResponse is null until the first area response arrives; the toast covers a
                // selection made before that.
                if (mAreasResponse == null) {
                    Toast.makeText(CreateNewTicketActivity.this, "Empty area", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: area index 3 maps to mAreasResponse.get(2).
                String areaId = mAreasResponse.get(spinnerPosition - 1).getId();

                mCircleAdapter.clear();
                mCircleAdapter.add("Select Circle");
                mCircleAdapter.notifyDataSetChanged();
                mCircleSpinner.setSelection(0);

                mDivisionAdapter.clear();
                mDivisionAdapter.add("Select Division");
                mDivisionAdapter.notifyDataSetChanged();
                mDivisionSpinner.setSelection(0);

                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                mSubDivisionSpinner.setSelection(0);

                // onCircleListResponse appends to the circle adapter without clearing it, so the
                // reset just above is what leaves only the placeholder in front of the new
                // circles.
                presenter.circleList(areaId, isXiphias);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A circle choice cuts division and sub-division down to their placeholders and requests
        // divisions for the circle's id; the division handler also only appends.
        mCircleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long l) {
                if (spinnerPosition == 0) {
                    return;
                }

                if (mCircleResponse == null) {
                    Toast.makeText(CreateNewTicketActivity.this, "Empty Circle", Toast.LENGTH_SHORT).show();
                    return;
                }

                String circleId = mCircleResponse.get(spinnerPosition - 1).getId();
                mDivisionAdapter.clear();
                mDivisionAdapter.add("Select Division");
                mDivisionAdapter.notifyDataSetChanged();

                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                presenter.divisionList(circleId, isXiphias);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mDivisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long l) {
                if (spinnerPosition == 0) {
                    return;
                }

                if (mDivisionResponse == null) {
                    Toast.makeText(CreateNewTicketActivity.this, "Empty division", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sent as the parent for the sub-division request.
                String divisionId = mDivisionResponse.get(spinnerPosition - 1).getId();
                // Emptied here because onSubDivisionListResponse appends to whatever the adapter
                // holds.
                mSubDivisionAdapter.clear();
                mSubDivisionAdapter.add("Select Subdivision");
                mSubDivisionAdapter.notifyDataSetChanged();
                presenter.subDivisionList(divisionId, isXiphias);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A sub-division choice starts the location request. Unlike the higher levels it sends the
        // sub-division's name, not its id, in a BillingLogBody with area and division left null
        // and the date from Util.getDateForServer().
        mSubDivisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int spinnerPosition, long l) {
                if (spinnerPosition == 0) {
                    return;
                }

                if (mSubDivisionResponse == null) {
                    Toast.makeText(CreateNewTicketActivity.this, "Empty division", Toast.LENGTH_SHORT).show();
                    return;
                }

                String subdivision = mSubDivisionResponse.get(spinnerPosition - 1).getName();
                // The location adapter is cleared ahead of the request; onLocationResponse clears
                // and refills it again when the list arrives.
                mLocationAdapter.clear();
                mLocationAdapter.add("--Select Location--");
                mLocationAdapter.notifyDataSetChanged();
                BillingLogBody logBody = new BillingLogBody();
                logBody.setDate(Util.getDateForServer());
                logBody.setXiphias(isXiphias);
                logBody.setArea(null);
                logBody.setDivision(null);
                logBody.setSubDivision(subdivision);
                presenter.loadLocation(logBody);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The location choice is read only at submit time; this listener just logs the request
        // type index.
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d(TAG, "onItemSelected: "+position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Called from onCreate after binding, since it needs mToolbar; getSupportActionBar is non-null
     * because setSupportActionBar has just been called, and the navigation arrow acts like the
     * back button.
     */
    public void setToolbar() {
        mToolbar.setTitle("Create a Support Ticket");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> {onBackPressed();});
    }

    @Override
    public void onClick(View view) {
        // In onCreate only ticketSubmit gets this listener, and the id check lets any other click
        // pass without effect.
        if (view.getId() == R.id.ticket_submit) {
            submitNewTicket();
        }
    }

    /**
     * Checks each section in order and stops at the first missing required choice with a toast. A
     * request goes out only when request type, assignee, priority, description and, for most
     * request types, a location are all chosen.
     */
    private void submitNewTicket() {
        Util.hideKeyboard(this);
        body = new NewTicketRequestBody();
        // Copies the field so every check below uses one value of position.
        final int position = this.position;
        int selectedCategory = requestTypeSpinner.getSelectedItemPosition();
        if (selectedCategory != 0) {
            // Spinner index minus one gives the list index; request type index 1 is
            // categoryList.get(0).
            int catId = categoryList.get(selectedCategory - 1).getId();
            body.setCatId(catId);
        } else {
            Toast.makeText(this, "Please Select a Request Type", Toast.LENGTH_SHORT).show();
            return;
        }

        int selectedAssignor = assignedToSpinner.getSelectedItemPosition();
        int assignedToId;
        if (selectedAssignor > 0) {
            assignedToId = userList.get(selectedAssignor - 1).getId();
            body.setUserId(assignedToId);
        } else {
            Toast.makeText(this, "Please Select a Assignor Name", Toast.LENGTH_SHORT).show();
            return;
        }

        int selectedPriority = prioritySpinner.getSelectedItemPosition();
        if (selectedPriority > 0) {
            int priorityId = priorityList.get(selectedPriority - 1).getId();
            body.setPriorityId(priorityId);
        } else {
            Toast.makeText(this, "Please Select a Priority Type", Toast.LENGTH_SHORT).show();
            return;
        }

        // Device and stationary are optional; 0 is sent while the placeholder is still selected.
        int selectDevice = deviceSpinner.getSelectedItemPosition();
        int deviceId;
        if (selectDevice > 0) {
            deviceId = deviceList.get(selectDevice - 1).getId();
            body.setDeviceId(deviceId);
        } else {
            body.setDeviceId(0);
        }

        int selectedStationary = stationarySpinner.getSelectedItemPosition();
        int stationaryId;
        if (selectedStationary > 0) {
            stationaryId = stationaryList.get(selectedStationary - 1).getId();
            body.setStationaryId(stationaryId);
        } else {
            body.setStationaryId(0);
        }

        // Request types 3 to 5 send no location; every other index requires one. Example: position
        // 1 with location index 2 sends mLocationList.get(1).machineCode, the code rather than the
        // displayed name.
        if(position != 3 && position != 4 && position != 5) {
            int selectLocation = locationSpinner.getSelectedItemPosition();
            String locationId;
            if (selectLocation > 0) {
                locationId = mLocationList.get(selectLocation - 1).machineCode;
                body.setLocationId(locationId);
            } else {
                Toast.makeText(this, "Please Select a Location", Toast.LENGTH_SHORT).show();
                return;
            }
        }else {
            body.setLocationId(null);
        }

        // Only an empty field is rejected; any other text, as typed, becomes the message.
        if (!ticketDescription.getText().toString().equals("")) {
            String description = ticketDescription.getText().toString();
            body.setMessage(description);
        } else {
            Toast.makeText(this, "Please Enter A Description", Toast.LENGTH_SHORT).show();
            return;
        }

        body.setId(21);
        presenter.createNewTicket(body);
    }

    @Override
    public void onLoading() {
        // The dialog is built once and reused, so a repeated onLoading just shows it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
        }
        progressDialog.show();
    }

    /**
     * This screen takes no action on this callback.
     */
    @Override
    public void onResponse(TicketingLoadResponse ticketingLoadResponse) {

    }

    @Override
    public void onShowError(String message) {
        // The null check covers an error that arrives before any onLoading call.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The message shows in a long Snackbar on the root layout, and the form keeps its choices
        // so the user can try again.
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so request types, priorities, devices and stationary items are
        // reloaded each time the screen returns to the foreground.
        presenter.getTicketingModule();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void renderTicketingLoadModule(TicketingLoadResponse ticketingLoadResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // clear() empties the category list held from the last load before the field is pointed
        // at the new one. userList stays: it belongs to the request type still selected.
        categoryList.clear();
        // The request type section is revealed only once its data has arrived.
        requestContainer.setVisibility(View.VISIBLE);
        categoryList = ticketingLoadResponse.getSupportType();
        mCategoryAdapter.clear();
        mCategoryAdapter.add("--Select Request Type--");
        // The placeholder sits at index 0, so each type lands at its list index plus one.
        for (TicketingLoadResponse.SupportType category: categoryList) {
            mCategoryAdapter.add(category.getType());
            mCategoryAdapter.notifyDataSetChanged();
        }
        // These lists are not shown yet; the request type and assignee listeners read them when
        // they rebuild the priority, device and stationary adapters.
        priorityList = ticketingLoadResponse.getSupportPriority();
        stationaryList = ticketingLoadResponse.getStationay();
        deviceList = ticketingLoadResponse.getDevices();
        Log.d(TAG, "renderTicketingLoadModule: "+ deviceList.toString());

    }

    /**
     * This screen takes no action on ticket list, update, detail or comment callbacks.
     */
    @Override
    public void renderTicketListView(TicketResponseList ticketResponseList) {

    }

    @Override
    public void onUpdateTicketResponse(StatusResponse statusResponse) {

    }

    @Override
    public void onTicketDetailResponse(TicketResponseListDetail ticketResponseListDetail) {

    }

    @Override
    public void onAreaListResponse(AreaListResponse areaListResponse) {
        // Replaces mAreasResponse and rebuilds the area adapter from scratch, so after the
        // placeholder the adapter and list line up index for index.
        if (progressDialog != null) progressDialog.dismiss();
        wholeAreaContainer.setVisibility(View.VISIBLE);
        areaContainer.setVisibility(View.VISIBLE);
        mAreasResponse = areaListResponse.getAreas();
        mAreaAdapter.clear();
        mAreaAdapter.add("--Select Area--");
        for (Area areas : areaListResponse.getAreas()) {
            mAreaAdapter.add(areas.getName());
            mAreaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCircleListResponse(CircleSelectionResponse circleSelectionResponse) {
        if (progressDialog != null) progressDialog.dismiss();
        mCircleContainer.setVisibility(View.VISIBLE);
        mCircleResponse = circleSelectionResponse.getAreas();
        // Items are appended after whatever the adapter holds; the area listener's reset to a
        // single placeholder keeps circle index k aligned with mCircleResponse.get(k-1).
        for (Area areas : circleSelectionResponse.getAreas()) {
            mCircleAdapter.add(areas.getName());
            mCircleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDivisionListResponse(DivisionListResponse divisionListResponse) {
        if (progressDialog != null) progressDialog.dismiss();
        mDivisionContainer.setVisibility(View.VISIBLE);
        mDivisionResponse = divisionListResponse.getAreas();
        // Appends in the same way; the circle listener's reset keeps division index k aligned with
        // mDivisionResponse.get(k-1).
        for (Area areas : divisionListResponse.getAreas()) {
            mDivisionAdapter.add(areas.getName());
            mDivisionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubDivisionListResponse(SubDivisionListResponse subDivisionListResponse) {
        if (progressDialog != null) progressDialog.dismiss();
        mSubDivisionContainer.setVisibility(View.VISIBLE);
        mSubDivisionResponse = subDivisionListResponse.getAreas();
        // Appends in the same way; the division listener's reset keeps sub-division index k
        // aligned with mSubDivisionResponse.get(k-1).
        for (Area areas : subDivisionListResponse.getAreas()) {
            mSubDivisionAdapter.add(areas.getName());
            mSubDivisionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLocationResponse(LocationListResponse locationListResponse) {
        if (progressDialog != null) progressDialog.dismiss();
        mLocationContainer.setVisibility(View.VISIBLE);
        // Replaces the list and rebuilds the adapter, so location index k matches
        // mLocationList.get(k-1), the element whose machineCode submit sends.
        mLocationList = locationListResponse.locations;
        mLocationAdapter.clear();
        mLocationAdapter.add("--Select Location--");
        for (LocationListResponse.StatusDetail statusDetail : locationListResponse.locations) {
            mLocationAdapter.add(statusDetail.location);
            mLocationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void newTicketResponse(StatusResponse statusResponse) {
        if (progressDialog != null) progressDialog.dismiss();
        // The dialog shows whatever message the server returned, and pressing OK closes this
        // screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage(statusResponse.getMessage());
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { finish(); }
        });
        builder.show();
    }

    @Override
    public void onAssignorResponse(AssignorResponse assignorResponse) {
        // The old list is emptied before the field takes the new one; the adapter is rebuilt with
        // the placeholder first, so user index k maps to userList.get(k-1).
        userList.clear();
        userList = assignorResponse.getAssignedlist();
        mUserAdapter.clear();
        mUserAdapter.add("--Select User--");
        for (AssignorResponse.assignedTo user : userList) {
            mUserAdapter.add(user.getName());
            mUserAdapter.notifyDataSetChanged();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCommentResponse(CommentResponseList commentResponseList) {

    }
}
