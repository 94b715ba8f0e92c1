/*
 * Lists stationary requests per user and lets the user approve them. A spinner is filled with user
 * names from the presenter's reply behind a placeholder entry; picking a name asks the presenter
 * for that user's requests, which fill a RecyclerView whose rows offer an approve button.
 * Approving goes through a confirmation dialog and then the presenter, and the reply's message
 * shows as a toast. A single progress dialog is created on first load and hidden on completion,
 * error or destroy.
 */
package com.gardera.atp.stationary.recevied;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.model.ItemDetailsResponse;
import com.gardera.atp.model.RequestItem;
import com.gardera.atp.model.UserNames;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StationaryReceivedActivity extends AbsBaseActivity implements StationaryReceivedContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progressBar)
    View mProgressBar;
    @BindView(R.id.stationary)
    TableLayout mStationary;
    @BindView(R.id.names)
    Spinner mNames;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;

    /**
     * Created in onCreate but subscribed in onResume, so onSubscriber runs on every return to the
     * foreground, not only the first.
     */
    private StationaryReceivedPresenter mPresenter;
    private ArrayAdapter<String> mNamesAdapter;
    /**
     * Names behind the spinner, offset by one from spinner positions because of the placeholder;
     * filled only in onResponse.
     */
    private List<UserNames> mList;
    /**
     * Created lazily by onLoading and reused, so overlapping loads share one dialog.
     */
    ProgressDialog progressDialog;

    private boolean checkWriteExternalPermission() {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        return checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationary_received);
        ButterKnife.bind(this);

        mToolbar.setTitle("Stationary Received");
        setSupportActionBar(mToolbar);
        // The toolbar was just set as the action bar, so the up arrow appears; the listener below
        // makes it act as back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        mPresenter = new StationaryReceivedPresenter(this);

        mNamesAdapter = getStringArrayAdapter();
        mNames.setAdapter(mNamesAdapter);

        mNames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "--Select User Name--" placeholder
                if (position == 0)
                    return;
                if (mList.isEmpty())
                    return;
                // The placeholder shifts indexes by one: spinner position 3 reads mList index 2.
                String username = mList.get(position - 1).userName;
                mPresenter.requestDetailsByUserName(username);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private ArrayAdapter<String> getStringArrayAdapter() {
        return new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onSubscriber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to release its requests first, then the dialog is dismissed if a
        // load ever created it, so its window is not leaked.
        mPresenter.onUnSubscriber();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String message) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // The Snackbar anchors on the CoordinatorLayout root, found again by id rather than
        // through mRoot.
        Snackbar.make(findViewById(R.id.root), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onResponse(ItemDetailsResponse response) {
        // Rebuilds the spinner from scratch with the placeholder first, so mList index i sits at
        // spinner position i + 1; two names give three entries.
        mList = response.names;
        mNamesAdapter.clear();
        mNamesAdapter.add("--Select User Name--");
        for (UserNames userNames : response.names) {
            mNamesAdapter.add(userNames.userName);
            mNamesAdapter.notifyDataSetChanged();
        }


    }

    private TableRow getTableContent(int layout) {
        // Inflated with no parent, so the row gets default layout params until added to a table;
        // the cast fails if the layout's root is not a TableRow.
        return (TableRow) LayoutInflater.from(this).inflate(layout, null);
    }

    @Override
    public void requestDetailsResponse(ItemDetailsResponse response) {
        // A fresh adapter and layout manager go in on each reply, so the list shows only the
        // latest user's requests and its scroll position starts over.
        StationaryReceivedAdapter adapter = new StationaryReceivedAdapter(response.requestlist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The item is sent for approval only from the positive button; cancel just closes the dialog,
     * and the result arrives in onApproveItemResponse.
     */
    private void showDialogForConfirm(RequestItem item) {
        new MaterialDialog.Builder(this)
                .title("Approve " + item.itemName)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.approveItems(item);
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                }).positiveText("Approve")
                .negativeText(android.R.string.cancel).build().show();
    }

    @Override
    public void onApproveItemResponse(StatusResponse response) {
        // Only the server's message is shown; the list is not reloaded here, so the row keeps
        // showing Approve until the requests are fetched again.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    class ViewHolder {
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.item_name)
        TextView mItemName;
        @BindView(R.id.requested_date)
        TextView mRequestedDate;
        @BindView(R.id.location)
        TextView mLocation;
        @BindView(R.id.status)
        AppCompatButton mStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One row per RequestItem, inflated from adapter_item; the list passed in is used as is, so
     * changes to it need a notify call to appear.
     */
    public class StationaryReceivedAdapter extends RecyclerView.Adapter<StationaryReceivedAdapter.ViewHolder> {

        List<RequestItem> mRequestItems = new ArrayList<>();

        StationaryReceivedAdapter(List<RequestItem> requestItems) {
            mRequestItems = requestItems;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            RequestItem request = mRequestItems.get(position);
            holder.mUserName.setText(request.userName);
            holder.mItemName.setText(request.itemName);
            holder.mDate.setText(request.requestDate);
            holder.mLocation.setText(request.location);
            // Approved rows read Approved and are disabled; pending rows read Approve and open the
            // confirmation dialog.
            holder.mStatus.setText(request.approved ? "Approved" : "Approve");
            if (!request.approved) {
                holder.mStatus.setEnabled(true);
                holder.mStatus.setOnClickListener(v -> {
                    showDialogForConfirm(request);
                });
            } else {
                // Holders are recycled, so a listener set while this holder showed a pending row
                // may still be attached; disabling keeps it from firing.
                holder.mStatus.setEnabled(false);
            }

            // Set on every bind for the same recycling reason: green for approved, red for
            // pending.
            ViewCompat.setBackground(holder.mStatus, ContextCompat.getDrawable(StationaryReceivedActivity.this, request.approved ? R.drawable.gradient_green_button_background : R.drawable.gradient_red_button_background));
        }

        @Override
        public int getItemCount() {
            return mRequestItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.user_name)
            TextView mUserName;
            @BindView(R.id.location)
            TextView mLocation;
            @BindView(R.id.item_name)
            TextView mItemName;
            @BindView(R.id.date)
            TextView mDate;
            @BindView(R.id.status)
            TextView mStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
