/*
 * Screen where a user picks a location, types search text and sees one consumer's bill details. On
 * each resume the presenter fetches the location list and returns it through locationResponse,
 * which fills the spinner. The search button passes the text and the selected location's machine
 * code to the presenter. Its callbacks show and hide the progress bar, then either fill the detail
 * rows or show an error.
 */
package com.gardera.atp.consumer;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lucasurbas.listitemview.ListItemView;
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ConsumerSearchActivity extends AbsBaseActivity implements  ConsumerSearchContract.View{

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.location_name)
    Spinner mLocationName;
    @BindView(R.id.search)
    EditText mSearch;
    @BindView(R.id.search_btn)
    Button mSearchBtn;
    @BindView(R.id.bill_number)
    ListItemView mBillNumber;
    @BindView(R.id.consumer_id)
    ListItemView mConsumerId;
    @BindView(R.id.consumer_number)
    ListItemView mConsumerNumber;
    @BindView(R.id.consumer_name)
    ListItemView mConsumerName;
    @BindView(R.id.bill_date)
    ListItemView mBillDate;
    @BindView(R.id.due_date)
    ListItemView mDueDate;
    @BindView(R.id.total_assessment)
    ListItemView mTotalAssessment;
    @BindView(R.id.total_arrear)
    ListItemView mTotalArrear;
    @BindView(R.id.kwh_unit)
    ListItemView mKwhUnit;
    @BindView(R.id.kvah_unit)
    ListItemView mKvahUnit;
    ConsumerSearchPresenter mPresenter;
    /**
     * Holds the locations in the same order as the spinner entries, so a spinner position indexes
     * straight into this list; it is null until the first location response arrives.
     */
    List<LocationListResponse.StatusDetail> mLocations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_search);
        // Must run after setContentView, because ButterKnife.bind looks up the annotated views in
        // the inflated layout; the view fields are null before this call.
        ButterKnife.bind(this);
        mProgressBar.setVisibility(View.GONE);
        mToolbar.setTitle("Search Consumer details");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mPresenter = new ConsumerSearchPresenter(this);
        mSearchBtn.setOnClickListener(v -> {
            // Taps are ignored until locations have loaded, since get() on the selected position
            // would fail on a null or empty list.
            if (mLocations == null || mLocations.isEmpty()) return;
            mPresenter.searchConsumer(mSearch.getText().toString(),
                    mLocations.get(mLocationName.getSelectedItemPosition()).machineCode);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the location list on every resume, so coming back to the screen replaces the
        // spinner adapter with fresh data.
        mPresenter.onSubscriber();
    }

    @Override
    public void onResponse(ConsumerSearchPresenter.ConsumerSearchResponse response) {
        // Numeric fields become text through String.valueOf, so a totalArrear of 1250.5f shows as
        // 1250.5; String fields go in as received.
        mBillNumber.setSubtitle(String.valueOf(response.billNo));
        mConsumerId.setSubtitle(String.valueOf(response.consumerId));
        mConsumerNumber.setSubtitle(response.consumerNo);
        mConsumerName.setSubtitle(response.consumerName);
        mBillDate.setSubtitle(response.billDate);
        mDueDate.setSubtitle(response.dueDate);
        mTotalAssessment.setSubtitle(response.totalAssement);
        mTotalArrear.setSubtitle(String.valueOf(response.totalArrear));
        mKwhUnit.setSubtitle(response.kwhUnit);
        mKvahUnit.setSubtitle(String.valueOf(response.kvahUnit));
    }

    @Override
    public void onLoading() {
        // Shown when the search subscribes, and hidden again by onShowError or onComplete.
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowError(String message) {
        mProgressBar.setVisibility(View.GONE);
        Util.showError(this, message);
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void locationResponse(LocationListResponse response) {
        mLocations = response.locations;
        List<String> names = new ArrayList<>();
        // Builds the spinner labels in list order, which keeps spinner index i matched to
        // mLocations.get(i).
        for (LocationListResponse.StatusDetail detail : mLocations) {
            names.add(detail.location);
        }
        mLocationName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
