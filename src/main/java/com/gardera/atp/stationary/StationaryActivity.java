/*
 * Shows a list of stationary requests filtered by date range, location and item name, using two
 * date pickers, an item spinner and a search button. onCreate fills a shared DeviceBody with a
 * default fifteen-day window and asks StationaryPresenter for both the item names and the details.
 * The presenter answers through the StationaryContract.View callbacks: onStationaryItemsResponse
 * fills the spinner and onResponse builds a new StationaryAdapter. Each search rewrites all four
 * filter fields of the same DeviceBody before calling the presenter again. The VIEW_ALL intent
 * extra decides whether the location comes from the editable text field or from the stored
 * preference.
 */
package com.gardera.atp.stationary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.item.DeviceBody;
import com.gardera.atp.model.Item;
import com.gardera.atp.model.ItemDetailsResponse;
import com.gardera.atp.stationary.movement.StationaryMovementActivity;
import com.gardera.atp.stationary.recevied.StationaryReceivedActivity;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class StationaryActivity extends AbsBaseActivity implements StationaryContract.View, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;

    @BindView(R.id.progressBar)
    View mProgressBar;

    @BindView(R.id.search)
    AppCompatButton mSearch;

    @BindView(R.id.ticketing_to_date)
    TextView toDate;

    @BindView(R.id.ticketing_from_date)
    TextView fromDate;

    @BindView(R.id.item_name)
    AppCompatSpinner mItemName;

    @BindView(R.id.tv_filter)
    EditText tv_filter;

    /**
     * Filter dates sent to the presenter. dateSetup gives them zero-padded yyyy-MM-dd form, and
     * onDateSet replaces them with an unpadded year-month-day form.
     */
    String fromDateString = "";
    String toDateString = "";
    String location = "";
    /**
     * Item-name filter. It is empty, meaning no item filter, when the spinner is on its
     * placeholder at position 0.
     */
    String item = "";
    /**
     * A single request object is reused for every presenter call, so each search must overwrite
     * every filter field it relies on.
     */
    DeviceBody body;

    private DatePickerDialog mToDatePickerDialog;
    private DatePickerDialog mFromDatePickerDialog;
    private StationaryPresenter mPresenter;
    private ArrayAdapter<String> mItemNameAdapter;

    /**
     * True only when the launching intent carries VIEW_ALL set to true. It decides where
     * callStationarySearch takes the location from.
     */
    boolean isViewAll;
    /**
     * Created lazily by onLoading and then reused; onShowError and showStationaryList dismiss it.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationary);
        // Binding must come before setToolbar, which writes to tv_filter.
        ButterKnife.bind(this);
        ViewCompat.setBackgroundTintList(mSearch, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700)));
        setToolbar();
        body = new DeviceBody();
        Calendar now = Calendar.getInstance();
        // Both pickers open on today and cannot go past today. onDateSet tells them apart by
        // identity.
        mFromDatePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        mFromDatePickerDialog.setMaxDate(now);
        mToDatePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        mToDatePickerDialog.setMaxDate(now);
        // Must run before the body is filled below; otherwise the first details request would go
        // out with empty dates.
        dateSetup();
        mItemNameAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mItemName.setAdapter(mItemNameAdapter);

        mPresenter = new StationaryPresenter(this);
        // The item-name request goes out before the dates and location are set on the shared body.
        mPresenter.getStationaryItems(body);
        body.setFromDate(fromDateString);
        body.setEndDate(toDateString);
        body.setLocation(location);
        // The initial load uses the default window from dateSetup and the location chosen by
        // setToolbar, with no item name set yet.
        mPresenter.stationaryDetails(body);
    }

    /**
     * One handler serves three views and dispatches on the clicked view id.
     */
    @OnClick({R.id.search, R.id.ticketing_from_date, R.id.ticketing_to_date})
    void actions(View view) {
        switch (view.getId()) {
            case R.id.search:
                callStationarySearch();
                break;
            case R.id.ticketing_from_date:
                openFromDate();
                break;
            case R.id.ticketing_to_date:
                openToDate();
                break;
        }
    }

    private boolean checkWriteExternalPermission() {
        // True only when write external storage permission is granted to this process or its
        // caller.
        return checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    private void openToDate() {
        // isAdded guards against showing the same dialog fragment twice on quick repeated taps.
        if (!mToDatePickerDialog.isAdded()) {
            mToDatePickerDialog.show(getFragmentManager(), "DateDialog2");
        }
    }

    private void openFromDate() {
        if (!mFromDatePickerDialog.isAdded()) {
            mFromDatePickerDialog.show(getFragmentManager(), "DateDialog");
        }
    }

    private void callStationarySearch() {
        Util.hideKeyboard(StationaryActivity.this);
        // A true result is treated as from-date after to-date: the toast is shown and no request
        // is made.
        if (Util.compareDates(fromDateString, toDateString, "yyyy-MM-dd")) {
            Toast.makeText(this, "From date can't be greater than To date", Toast.LENGTH_SHORT).show();
        } else {
            // Position 0 is the placeholder added in onStationaryItemsResponse, so only a real
            // item becomes the filter.
            if (mItemName.getSelectedItemPosition() > 0)
                item = (String) mItemName.getSelectedItem();
            else
                item = "";
            // Text matching the hint wording, in any case, is treated as no location filter. In
            // location mode the stored location stands (the field only shows it with a prefix).
            if (!isViewAll)
                location = PreferenceUtil.getInstance(this).getSelectedLocation();
            else if (tv_filter.getText().toString().trim().equalsIgnoreCase("Enter Location"))
                location = "";
            else
                location = tv_filter.getText().toString().trim();

            // All four fields are rewritten because body is shared with earlier requests.
            body.setFromDate(fromDateString);
            body.setEndDate(toDateString);
            body.setLocation(location);
            body.setItemName(item);
            mPresenter.stationaryDetails(body);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the presenter to unsubscribe each time the activity pauses.
        mPresenter.onUnSubscriber();
    }

    public void setToolbar() {
        // With the extra present, the field stays editable with a hint, even if the extra's value
        // is false. Without it, the stored location is shown with a prefix and the field is
        // disabled.
        if (getIntent().hasExtra("VIEW_ALL")) {
            isViewAll = getIntent().getBooleanExtra("VIEW_ALL", false);
            tv_filter.setHint("Enter Location");
        } else {
            location = PreferenceUtil.getInstance(this).getSelectedLocation();
            tv_filter.setText("Selected Location: " + location);
            tv_filter.setEnabled(false);
        }

        mToolbar.setTitle(getString(R.string.stationary));
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar just set as the action bar, so it is present
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public void dateSetup() {
        // The to-date is today and the from-date is fifteen days earlier, both formatted as a
        // four-digit year, two-digit month and two-digit day.
        SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        toDateString = fmtOut.format(now.getTime());
        last.add(Calendar.DAY_OF_MONTH, -15);
        fromDateString = fmtOut.format(last.getTime());
    }

    @Override
    public void onLoading() {
        // A single dialog is kept so repeated loads do not stack new dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
        }
        progressDialog.show();

    }

    @Override
    public void onShowError(String mError) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // On error the list is hidden and the message is shown in a snackbar anchored to the root
        // view.
        mRecyclerView.setVisibility(View.GONE);
        Snackbar.make(findViewById(R.id.root), mError, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(StationaryPresenter.StationaryDetailsResponse details) {
        showStationaryList(details.mDetails);
    }

    private void showStationaryList(List<StationaryPresenter.StationaryDetailsResponse.Detail> details) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The loading dialog is swapped for a second one that covers the time until the new list
        // is laid out.
        Handler handler = new Handler(getMainLooper());
        final ProgressDialog dialog = new ProgressDialog(StationaryActivity.this);
        dialog.setMessage("Loading.....");
        dialog.show();
        // Posting to the main looper lets the dialog show before the adapter is attached. A new
        // adapter and layout manager are set on every response.
        handler.post(() -> {
            mRecyclerView.setVisibility(View.VISIBLE);
            StationaryAdapter adapter = new StationaryAdapter(details);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing itself first makes the dismiss run on the first layout pass only.
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (dialog != null)
                        dialog.dismiss();
                }
            });
        });
    }

    /**
     * Returns value unchanged, or the text N/A when value is null or its toString is empty, so a
     * row shows a placeholder instead of a blank field.
     */
    private <T> T checkNotNull(T value) {
        if (value != null && !value.toString().isEmpty()) {
            return value;
        } else {
            return (T) "N/A";
        }
    }

    private ArrayAdapter<String> getStringArrayAdapter() {
        return new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (view == mFromDatePickerDialog) {
            // monthOfYear is zero-based, hence the +1. There is no padding, so month index 2 and
            // day 5 give year-3-5, while the label shows 5/3/year.
            fromDateString = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            fromDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", dayOfMonth, monthOfYear + 1, year));
            // If the other end of the range is empty, it takes the same day, giving a one-day
            // range.
            if (toDateString.equalsIgnoreCase(""))
                toDateString = fromDateString;
        } else {
            toDateString = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            toDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", dayOfMonth, monthOfYear + 1, year));
            if (fromDateString.equalsIgnoreCase(""))
                fromDateString = toDateString;
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // The shared filter menu is trimmed: its filter item is hidden and its login item removed.
        // Two entries with ids 1 and 2 are then added for onOptionsItemSelected.
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.removeItem(R.id.action_atp_login);
        menu.add(0, 1, 0, "Stationary received");
        menu.add(0, 2, 0, "Stationary movement");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Ids 1 and 2 match the entries added in onCreateOptionsMenu.
        switch (item.getItemId()) {
            case 1:
                startActivity(new Intent(StationaryActivity.this, StationaryReceivedActivity.class));
                break;
            case 2:
                startActivity(new Intent(StationaryActivity.this, StationaryMovementActivity.class));
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStationaryItemsResponse(ItemDetailsResponse itemDetailsResponse) {
        // The list is rebuilt from scratch with the placeholder at position 0, followed by the
        // item names in response order.
        mItemNameAdapter.clear();
        mItemNameAdapter.notifyDataSetChanged();
        mItemNameAdapter.add("--Select Item Name--");
        for (Item item :
                itemDetailsResponse.itemlists) {
            mItemNameAdapter.add(item.itemName);
            mItemNameAdapter.notifyDataSetChanged();
        }
    }

    public class StationaryAdapter extends RecyclerView.Adapter<StationaryAdapter.ViewHolder> {

        /**
         * Replaced by the constructor's list, which the adapter then reads directly.
         */
        List<StationaryPresenter.StationaryDetailsResponse.Detail> mDetails = new ArrayList<>();

        StationaryAdapter(List<StationaryPresenter.StationaryDetailsResponse.Detail> detailList) {
            mDetails = detailList;
        }

        @Override
        public StationaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_stationary, parent, false);
            return new StationaryAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(StationaryAdapter.ViewHolder holder, int position) {
            StationaryPresenter.StationaryDetailsResponse.Detail detail = mDetails.get(position);
            holder.mMachineCode.setText(checkNotNull(detail.machineCode));
            holder.mPriority.setText(checkNotNull(detail.priority));
            // Received is shown only for the text True in any case; null or any other value shows
            // Not Received.
            holder.mReceived.setText(checkNotNull("True".equalsIgnoreCase(detail.received) ? "Received" : "Not Received"));
            holder.mReceivedBy.setText(checkNotNull(detail.receivedBy));
            holder.mReceivedDate.setText(checkNotNull(detail.receivedDate));
            holder.mReceivedQuantity.setText(checkNotNull(detail.receivedQty));
            holder.mRemarks.setText(checkNotNull(detail.remark));
            holder.mStationaryName.setText(checkNotNull(detail.name));
            holder.mRequestedDate.setText(checkNotNull(detail.requestDate));
            holder.mRequestedQuantity.setText(checkNotNull(detail.requestQty));
            holder.mUserId.setText(checkNotNull(detail.userId));
            holder.mUserComments.setText(checkNotNull(detail.userComments));
            holder.tv_location.setText(checkNotNull(detail.location));
            // Priority colour: High is red and Medium is blue, while Low, null or any other value
            // stays green. For example, HIGH gives red.
            int color = R.color.md_green_500;
            if ("High".equalsIgnoreCase(detail.priority)) {
                color = R.color.md_red_500;
            } else if ("Medium".equalsIgnoreCase(detail.priority)) {
                color = R.color.md_blue_500;
            } else if ("Low".equalsIgnoreCase(detail.priority)) {
                color = R.color.md_green_500;
            }
            holder.mPriority.setBackgroundColor(ContextCompat.getColor(StationaryActivity.this, color));
        }

        @Override
        public int getItemCount() {
            return mDetails.size();
        }

        /**
         * Row views for item_stationary, bound by ButterKnife when the holder is built.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.machine_code)
            TextView mMachineCode;

            @BindView(R.id.user_id)
            TextView mUserId;

            @BindView(R.id.stationary_name)
            TextView mStationaryName;

            @BindView(R.id.requested_date)
            TextView mRequestedDate;

            @BindView(R.id.requested_quantity)
            TextView mRequestedQuantity;

            @BindView(R.id.received)
            TextView mReceived;

            @BindView(R.id.received_by)
            TextView mReceivedBy;

            @BindView(R.id.received_quantity)
            TextView mReceivedQuantity;

            @BindView(R.id.received_date)
            TextView mReceivedDate;

            @BindView(R.id.remarks)
            TextView mRemarks;

            @BindView(R.id.user_comments)
            TextView mUserComments;

            @BindView(R.id.priority)
            TextView mPriority;

            @BindView(R.id.tv_location)
            TextView tv_location;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Holds the same row fields as the adapter's ViewHolder except tv_location, bound to a given
     * view in its constructor.
     */
    class StationaryViewHolder {
        @BindView(R.id.machine_code)
        TextView mMachineCode;

        @BindView(R.id.user_id)
        TextView mUserId;

        @BindView(R.id.stationary_name)
        TextView mStationaryName;

        @BindView(R.id.requested_date)
        TextView mRequestedDate;

        @BindView(R.id.requested_quantity)
        TextView mRequestedQuantity;

        @BindView(R.id.received)
        TextView mReceived;

        @BindView(R.id.received_by)
        TextView mReceivedBy;

        @BindView(R.id.received_quantity)
        TextView mReceivedQuantity;

        @BindView(R.id.received_date)
        TextView mReceivedDate;

        @BindView(R.id.remarks)
        TextView mRemarks;

        @BindView(R.id.user_comments)
        TextView mUserComments;

        @BindView(R.id.priority)
        TextView mPriority;

        StationaryViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
