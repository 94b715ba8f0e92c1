/*
 * Screen that lists device requests for a date range, with optional filters by device name,
 * location and requesting user. onCreate binds the views, sets the location mode, defaults the
 * range to the last 15 days and then fires three presenter calls: device names, user names and the
 * initial request list. The presenter answers through the ItemContract.View callbacks, which fill
 * the two spinners or the RecyclerView. Later searches and user picks rebuild a request body from
 * the shared date strings, the location and the spinner positions.
 */
package com.gardera.atp.item;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.model.EmptyClass;
import com.gardera.atp.model.Item;
import com.gardera.atp.model.ItemDetailsResponse;
import com.gardera.atp.model.RequestItem;
import com.gardera.atp.model.UserNames;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Device counterpart of StationaryActivity: lists device requests for a date range, with optional
 * device-name, location and requesting-user filters. VIEW_ALL leaves the location editable;
 * without it the location is the one picked on the select-area screen.
 */
public class ItemActivity extends AbsBaseActivity implements ItemContract.View, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;

    @BindView(R.id.search)
    AppCompatButton mSearch;

    @BindView(R.id.ticketing_to_date)
    TextView toDate;

    @BindView(R.id.ticketing_from_date)
    TextView fromDate;

    @BindView(R.id.item_name)
    AppCompatSpinner mItemName;

    @BindView(R.id.names)
    AppCompatSpinner mNames;

    @BindView(R.id.tv_filter)
    EditText tv_filter;

    /**
     * Both date strings are overwritten by dateSetup in onCreate. From then on they hold the range
     * sent with every search.
     */
    String fromDateString = "";
    String toDateString = "";
    /**
     * Stays "" in VIEW_ALL mode until a search copies in the typed text. Otherwise it holds the
     * stored selected location.
     */
    String location = "";
    boolean isViewAll;

    private DatePickerDialog mFromDatePickerDialog;
    private DatePickerDialog mToDatePickerDialog;
    private ItemPresenter mPresenter;
    private ArrayAdapter<String> mItemNameAdapter;
    private ArrayAdapter<String> mNamesAdapter;
    /**
     * Kept in the same order as mNamesAdapter minus its placeholder, so spinner position p maps to
     * mUserNames.get(p - 1).
     */
    private List<UserNames> mUserNames = new ArrayList<>();
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        ButterKnife.bind(this);
        ViewCompat.setBackgroundTintList(mSearch, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700)));
        // Must run before the requests below, because it fills location from preferences when
        // VIEW_ALL is absent, and the user-name and details calls read that field.
        setToolbar();
        Calendar now = Calendar.getInstance();
        // Both pickers open on today and cap the selectable date at today, so no future date can
        // be chosen for either end of the range.
        mFromDatePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        mFromDatePickerDialog.setMaxDate(now);
        mToDatePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        mToDatePickerDialog.setMaxDate(now);
        dateSetup();
        mItemNameAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mItemName.setAdapter(mItemNameAdapter);
        mNamesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mNames.setAdapter(mNamesAdapter);
        mNames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "--Select User Name--" placeholder.
                if (position == 0)
                    return;
                // Picking a user sends only that user name and the current location. The date
                // range and item spinner are not applied until Search is pressed.
                EmptyClass body = new EmptyClass();
                body.setUserName(mUserNames.get(position - 1).userName);
                body.setLocation(location);
                mPresenter.requestDetailsByUserName(body);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mPresenter = new ItemPresenter(this);
        // A DeviceBody with no setters called asks for the device-name list without any filter.
        mPresenter.deviceItems(new DeviceBody());
        EmptyClass names = new EmptyClass();
        names.setLocation(location);
        mPresenter.userNames(names);
        DeviceBody body = new DeviceBody();
        body.setFromDate(fromDateString);
        body.setEndDate(toDateString);
        body.setLocation(location);
        // Initial load covers the default 15-day range with no item or user filter.
        mPresenter.itemDetails(body);
    }

    @OnClick({R.id.search, R.id.ticketing_from_date, R.id.ticketing_to_date})
    void actions(View view) {
        switch (view.getId()) {
            case R.id.search:
                callDeviceSearch();
                break;
            case R.id.ticketing_from_date:
                // The isAdded check stops a second tap from adding the same dialog fragment again
                // while it is already showing.
                if (!mFromDatePickerDialog.isAdded())
                    mFromDatePickerDialog.show(getFragmentManager(), "DateDialog");
                break;
            case R.id.ticketing_to_date:
                if (!mToDatePickerDialog.isAdded())
                    mToDatePickerDialog.show(getFragmentManager(), "DateDialog2");
                break;
        }
    }

    /**
     * Same rules as the stationary search. With a user picked, the search is narrowed to that
     * user's requests.
     */
    private void callDeviceSearch() {
        Util.hideKeyboard(ItemActivity.this);
        // A true result from compareDates stops the search with the toast, so no request goes out.
        if (Util.compareDates(fromDateString, toDateString, "yyyy-MM-dd")) {
            Toast.makeText(this, "From date can't be greater than To date", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only in VIEW_ALL mode is the text box read as a location. In the other mode it holds the
        // "Selected Location: ..." label, which must not be sent.
        if (isViewAll)
            location = tv_filter.getText().toString().trim();
        DeviceBody body = new DeviceBody();
        body.setFromDate(fromDateString);
        body.setEndDate(toDateString);
        body.setLocation(location);
        // Position 0 is the placeholder, so no chosen item sends "" rather than the placeholder
        // text.
        body.setItemName(mItemName.getSelectedItemPosition() > 0 ? (String) mItemName.getSelectedItem() : "");
        // With a user chosen, the same body plus the user name goes to the combined user-and-item
        // call. Otherwise the plain date/location/item search runs.
        if (mNames.getSelectedItemPosition() > 0) {
            body.setUserName(mUserNames.get(mNames.getSelectedItemPosition() - 1).userName);
            mPresenter.requestDetailsByUserNameAndItem(body);
        } else
            mPresenter.itemDetails(body);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the presenter's pending work when the screen pauses. Nothing in onResume
        // repeats the requests made in onCreate.
        mPresenter.onUnSubscriber();
    }

    public void setToolbar() {
        // Only the presence of the extra picks this branch. An extra set to false leaves isViewAll
        // false and location empty while the field stays editable.
        if (getIntent().hasExtra("VIEW_ALL")) {
            isViewAll = getIntent().getBooleanExtra("VIEW_ALL", false);
            tv_filter.setHint("Enter Location");
        } else {
            location = PreferenceUtil.getInstance(this).getSelectedLocation();
            tv_filter.setText("Selected Location: " + location);
            // The location label is shown but locked, because searches in this mode always use the
            // stored location.
            tv_filter.setEnabled(false);
        }
        mToolbar.setTitle(getString(R.string.device_requests));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Sets the default range to the last 15 days, as yyyy-MM-dd.
     */
    public void dateSetup() {
        SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
        Calendar last = Calendar.getInstance();
        toDateString = fmtOut.format(last.getTime());
        // Calendar.add moves across month and year boundaries. The "to" date is today, and the
        // "from" date is 15 days earlier in the same yyyy-MM-dd form.
        last.add(Calendar.DAY_OF_MONTH, -15);
        fromDateString = fmtOut.format(last.getTime());
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based and nothing is zero-padded. For example, monthOfYear 0 and day
        // 7 give "<year>-1-7" for the request and "7/1/<year>" for the label.
        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        String label = String.format(Locale.ENGLISH, "%d/%d/%d", dayOfMonth, monthOfYear + 1, year);
        // One listener serves both pickers, so the callback tells them apart by comparing the
        // dialog instance.
        if (view == mFromDatePickerDialog) {
            fromDateString = date;
            fromDate.setText(label);
        } else {
            toDateString = date;
            toDate.setText(label);
        }
    }

    @Override
    public void onLoading() {
        // The dialog is created once on first load and reused for every later request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
        }
        progressDialog.show();
    }

    @Override
    public void onComplete() {
        // The null check covers a completion that arrives when onLoading never ran, so no dialog
        // exists.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onShowError(String mError) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // Hiding the list on error keeps results from a previous search off the screen.
        mRecyclerView.setVisibility(View.GONE);
        Snackbar.make(findViewById(R.id.root), mError, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(ItemDetailsResponse response) {
        mRecyclerView.setVisibility(View.VISIBLE);
        // Each response installs a fresh layout manager and adapter, replacing the whole list
        // instead of updating it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(new ItemAdapter(response.requestlist));
    }

    @Override
    public void onDeviceItemsResponse(ItemDetailsResponse response) {
        mItemNameAdapter.clear();
        // The placeholder is re-added after every clear so it always sits at position 0, which the
        // position > 0 checks rely on.
        mItemNameAdapter.add("--Select Item Name--");
        for (Item item : response.itemlists)
            mItemNameAdapter.add(item.itemName);
    }

    @Override
    public void onUserNamesResponse(ItemDetailsResponse response) {
        // The list and the adapter are replaced together, keeping the position - 1 mapping used by
        // the spinner listener and the search valid.
        mUserNames = response.names;
        mNamesAdapter.clear();
        mNamesAdapter.add("--Select User Name--");
        for (UserNames userNames : response.names)
            mNamesAdapter.add(userNames.userName);
    }

    /**
     * One row per device request; the status reads Approved or Pending.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        List<RequestItem> mRequestItems;

        ItemAdapter(List<RequestItem> requestItems) {
            mRequestItems = requestItems;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            RequestItem request = mRequestItems.get(position);
            holder.mUserName.setText(request.userName);
            holder.mItemName.setText(request.itemName);
            holder.mDate.setText(request.requestDate);
            holder.mLocation.setText(request.location);
            holder.mStatus.setText(request.approved ? "Approved" : "Pending");
            // The same approved flag picks both the status text and its background: green for
            // Approved, red for Pending.
            ViewCompat.setBackground(holder.mStatus, ContextCompat.getDrawable(ItemActivity.this, request.approved ? R.drawable.gradient_green_button_background : R.drawable.gradient_red_button_background));
        }

        @Override
        public int getItemCount() {
            return mRequestItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.user_name)
            TextView mUserName;
            @BindView(R.id.item_name)
            TextView mItemName;
            @BindView(R.id.date)
            TextView mDate;
            @BindView(R.id.location)
            TextView mLocation;
            @BindView(R.id.status)
            TextView mStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the five TextView fields from the inflated row through the matching
                // ViewHolder binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
