/*
 * Shows a stationary movement screen with three spinners for location, item and status, a search
 * button, and a list of movement rows. onCreate binds the views, gives each spinner an empty
 * adapter and creates the presenter; onResume and onDestroy start and stop the presenter's
 * subscriptions. Each list callback replaces its backing list and refills its adapter with a
 * placeholder at position 0, so spinner position n maps to list index n - 1 when search builds the
 * MovementBody. Results arrive in onResponse, which swaps in a new row adapter. One reused
 * ProgressDialog tracks loading and is dismissed on completion, on error or on destroy.
 */
package com.gardera.atp.stationary.movement;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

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
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StationaryMovementActivity extends AbsBaseActivity implements StationaryMovementContract.View {
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.progressBar)
  View mProgressBar;
  @BindView(R.id.circle_container)
  FrameLayout mCircleContainer;
  @BindView(R.id.division_container)
  FrameLayout mDivisionContainer;
  @BindView(R.id.drawer_view)
  LinearLayout mDrawerView;
  @BindView(R.id.locations)
  AppCompatSpinner mLocations;
  @BindView(R.id.items)
  AppCompatSpinner mItems;
  @BindView(R.id.status)
  AppCompatSpinner mStatus;
  @BindView(R.id.recycler_view)
  EmptyViewRecyclerView mRecyclerView;
  /**
   * Created in onCreate; onResume and onDestroy assume it is already set.
   */
  private StationaryMovementPresenter mPresenter;

  /**
   * Replaced whole by onLocationResponse; index i matches spinner position i + 1 because of the
   * placeholder.
   */
  private List<StationaryMovementPresenter.LocationResponse.Location> mLocationsList = new ArrayList<>();
  private ArrayAdapter<String> mLocationAdapter;
  private ArrayAdapter<String> mItemsAdapter;
  private ArrayAdapter<String> mStatusAdapter;
  private List<StationaryMovementPresenter.ItemsResponse.ItemRecord> mItemRecordList = new ArrayList<>();
  private List<StationaryMovementPresenter.StatusListResponse.Status> mStatusList = new ArrayList<>();
  @BindView(R.id.progressBar2)
  View mProgressBar2;
  @BindView(R.id.search)
  AppCompatButton mSearch;


  /**
   * Null until the first onLoading, hence the null checks before every dismiss.
   */
  ProgressDialog progressDialog;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's up arrow acts as back, and the event still goes on to the superclass.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stationary_movement);
    ButterKnife.bind(this);
    ViewCompat.setBackgroundTintList(mSearch, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700)));
    // Adapters start empty, so a spinner shows nothing until its list arrives, and search then
    // falls back to the no-filter values.
    mLocationAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
    mItemsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
    mStatusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
    mLocations.setAdapter(mLocationAdapter);
    mItems.setAdapter(mItemsAdapter);
    mStatus.setAdapter(mStatusAdapter);

    mToolbar.setTitle("Stationary movement");

    setSupportActionBar(mToolbar);
    // The action bar exists here because the toolbar was installed on the line above.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    mPresenter = new StationaryMovementPresenter(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mPresenter.onSubscriber();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The dialog is dismissed on destroy so it does not stay attached to a finished window.
    mPresenter.onUnSubscriber();
    if (progressDialog != null)
      progressDialog.dismiss();
  }

  @Override
  public void onLoading() {
    // One dialog is created lazily and reused, so repeated loads show the same dialog rather than
    // stacking new ones.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("Loading.....");
    }
    progressDialog.show();
  }

  @Override
  public void onShowError(String error) {
    if (progressDialog != null)
      progressDialog.dismiss();
    // The layout must hold a view with id root for the Snackbar to attach to.
    Snackbar.make(findViewById(R.id.root), error, Snackbar.LENGTH_LONG).show();
  }

  @Override
  public void onComplete() {
    if (progressDialog != null)
      progressDialog.dismiss();
  }

  @Override
  public void onResponse(StationaryMovementPresenter.StationaryMovementResponse response) {
    // A new adapter per response replaces the previous rows; the list must be non-null, since
    // getItemCount calls size() on it.
    StationaryMovementAdapter adapter = new StationaryMovementAdapter(response.stationarymovementdetails);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setAdapter(adapter);
    }

  /**
   * Holds the list reference it is given and binds row n to element n of it.
   */
  public class StationaryMovementAdapter extends RecyclerView.Adapter<StationaryMovementAdapter.ViewHolder>{
    List<StationaryMovementPresenter.StationaryMovementResponse.StationaryMovementDetail> mStationaryMovementDetails=new ArrayList<>();
    public StationaryMovementAdapter(List<StationaryMovementPresenter.StationaryMovementResponse.StationaryMovementDetail> stationarymovementdetails) {
      this.mStationaryMovementDetails=stationarymovementdetails;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflating with the parent but without attaching keeps the row's layout params while
      // leaving attachment to RecyclerView.
      View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stationary_movement,parent,false);
      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
// Each detail field is copied straight into the TextView of the same meaning; responsPerson feeds
// mRespectivePerson.
StationaryMovementPresenter.StationaryMovementResponse.StationaryMovementDetail detail=mStationaryMovementDetails.get(position);
      holder.mDate.setText(detail.date);
      holder.mDescription.setText(detail.description);
      holder.mFrom.setText(detail.from);
      holder.mTo.setText(detail.to);
      holder.mItemName.setText(detail.itemName);
      holder.mItemStatus.setText(detail.itemStatus);
      holder.mPurpose.setText(detail.purpose);
      holder.mQuantity.setText(detail.quantity);
      holder.mRespectivePerson.setText(detail.responsPerson);
      holder.mReason.setText(detail.reason);

    }

    @Override
    public int getItemCount() {
      return mStationaryMovementDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.item_name)
      TextView mItemName;
      @BindView(R.id.from)
      TextView mFrom;
      @BindView(R.id.to)
      TextView mTo;
      @BindView(R.id.purpose)
      TextView mPurpose;
      @BindView(R.id.date)
      TextView mDate;
      @BindView(R.id.reason)
      TextView mReason;
      @BindView(R.id.respective_person)
      TextView mRespectivePerson;
      @BindView(R.id.description)
      TextView mDescription;
      @BindView(R.id.item_status)
      TextView mItemStatus;
      @BindView(R.id.quantity)
      TextView mQuantity;

      /**
       * Binding against itemView fills the ten fields through the adapter holder's binding class.
       */
      public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
      }
    }
  }

  @BindView(R.id.details)
  TableLayout mDetails;

  private boolean checkWriteExternalPermission() {
    String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
    int res = checkCallingOrSelfPermission(permission);
    return (res == PackageManager.PERMISSION_GRANTED);
  }


  /**
   * With no parent, the XML root's layout params are dropped, and the layout's root must be a
   * TableRow or the cast throws ClassCastException.
   */
  private TableRow getTableContent(int layout) {
    LayoutInflater inflater = LayoutInflater.from(this);
    return (TableRow) inflater.inflate(layout, null);
  }

  /**
   * A holder outside RecyclerView that binds the same ten row ids from any view it is given.
   */
  class ViewHolder {
    @BindView(R.id.item_name)
    TextView mItemName;
    @BindView(R.id.from)
    TextView mFrom;
    @BindView(R.id.to)
    TextView mTo;
    @BindView(R.id.purpose)
    TextView mPurpose;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.reason)
    TextView mReason;
    @BindView(R.id.respective_person)
    TextView mRespectivePerson;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.item_status)
    TextView mItemStatus;
    @BindView(R.id.quantity)
    TextView mQuantity;
    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }


  @Override
  public void onLocationResponse(StationaryMovementPresenter.LocationResponse response) {
    // The list and the adapter are replaced together so spinner positions keep lining up with list
    // indexes.
    mLocationsList = response.mLocations;
    mLocationAdapter.clear();

    // Position 0 is this placeholder, which search treats as no location filter; an empty reply
    // leaves only it.
    mLocationAdapter.add("--Select Location--");
    for (StationaryMovementPresenter.LocationResponse.Location location : response.mLocations) {
      mLocationAdapter.add(location.location);
      mLocationAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onItemsResponse(StationaryMovementPresenter.ItemsResponse response) {
    // Same pattern as locations: the record list and the item spinner are refilled together, with
    // the placeholder at position 0.
    mItemRecordList = response.mItemRecords;
    mItemsAdapter.clear();
    mItemsAdapter.add("--Select Item--");
    for (StationaryMovementPresenter.ItemsResponse.ItemRecord record : response.mItemRecords) {
      mItemsAdapter.add(record.items);
      mItemsAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onStatusResponse(StationaryMovementPresenter.StatusListResponse response) {
    // Status names are shown, but search sends the statusId of the matching entry.
    mStatusList = response.mStatusList;
    mStatusAdapter.clear();
    mStatusAdapter.add("--Select Status--");

    for (StationaryMovementPresenter.StatusListResponse.Status status : response.mStatusList) {
      mStatusAdapter.add(status.statusName);
      mStatusAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Position 0, or none while a list is empty, means no filter: location becomes an empty
   * string, while item and status become "0". Example: with the status spinner at position 2,
   * statusId of mStatusList.get(1) is sent.
   */
  @OnClick(R.id.search)
  void search() {
    String loactionId;
    int selectedLocPos = mLocations.getSelectedItemPosition();
    if (selectedLocPos > 0) {
      // Depends on mLocationsList still matching the adapter's contents, which onLocationResponse
      // keeps by replacing both together.
      loactionId = mLocationsList.get(selectedLocPos - 1).loactionId;
    } else
      loactionId = "";
    String itemId = "0";
    int selectedItemPos = mItems.getSelectedItemPosition();
    if (selectedItemPos > 0) {
      itemId = mItemRecordList.get(selectedItemPos - 1).itemId;
    }
    String itemStatus = "0";
    int seletedStatusPos = mStatus.getSelectedItemPosition();
    if (seletedStatusPos > 0) {
      itemStatus = mStatusList.get(seletedStatusPos - 1).statusId;
    }
    // The body is filled from the three resolved strings and handed to the presenter in one call
    // per tap.
    StationaryMovementPresenter.MovementBody movementBody=new StationaryMovementPresenter.MovementBody();
    movementBody.setItem(itemId);
    movementBody.setLocation(loactionId);
    movementBody.setStatus(itemStatus);
    mPresenter.stationaryMovement(movementBody);
  }
}
