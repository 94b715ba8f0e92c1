/*
 * Shows a two-column grid with the report tabs MCR and DCR, under a toolbar whose up arrow acts as
 * back. onCreate binds the views, sets up the toolbar, fills the tab list and attaches the
 * adapter, then measures the screen size and a toolbar offset. The adapter reads the activity's
 * tab list directly. A tap on a cell opens XpaySelectAreaActivity with the boolean extra ISMCR,
 * which tells it which tab was chosen.
 */
package com.gardera.atp.xpaydashboard;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;
import com.gardera.atp.dashboard.DashboardModel;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.util.ArrayList;

public class XpayDashboardActivity extends AppCompatActivity {
    private static final String TAG = "XpayDashboardActivity";
    /**
     * Tab ids matched in the adapter's switch. They must stay final with constant initializers to
     * remain valid case labels.
     */
    final int DCR = 0;
    final int MCR = 1;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;


    int actionBarHeight = 0;
    int statusBarHeight = 0;
    int width;
    int height;
    int columns = 2;

    ArrayList<DashboardModel> dashboardTabs;
    DashboardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xpay_dashboard);
        // Binding must come before setToolbar and setUpRecyclerView, because both use the bound
        // mToolbar and mRecyclerView.
        ButterKnife.bind(this);
        setToolbar();
        setUpRecyclerView();


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        statusBarHeight = Util.getStatusBarHeight(getResources());
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        // Adds the status bar height and 20 pixels to the resolved action bar size; for example
        // 168 + 72 + 20 gives 260. If the theme has no actionBarSize, the base stays 0.
        actionBarHeight = actionBarHeight + statusBarHeight + 20;
    }

    public void setToolbar(){
        mToolbar.setTitle("XPay Life");
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar here because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setUpRecyclerView(){
        // MCR is added first, so it takes the first grid cell and DCR the second, side by side in
        // the two columns.
        dashboardTabs = new ArrayList<>();
        dashboardTabs.add(new DashboardModel("MCR",R.mipmap.month,MCR));
        dashboardTabs.add(new DashboardModel("DCR",R.drawable.ic_dcr_report,DCR));
        mAdapter = new DashboardAdapter();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        mRecyclerView.setAdapter(mAdapter);
    }


    public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {

        @NonNull
        @Override
        public DashboardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_xpay_dashboard, parent, false);
            return new DashboardAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The listener captures this position's model, and rebinding a recycled holder
            // replaces the listener, so a tap opens the tab currently shown.
            DashboardModel dashboardModel = dashboardTabs.get(position);
            holder.image.setImageResource(dashboardModel.getTabImage());
            holder.text.setText(dashboardModel.getTabName());
            holder.itemView.setOnClickListener(view -> {

                // Tab ids other than DCR and MCR match no case, and the tap does nothing.
                switch (dashboardModel.getTabId()) {
                    case DCR:
                        startActivity(new Intent(XpayDashboardActivity.this, XpaySelectAreaActivity.class).putExtra("ISMCR", false));
                        break;

                    case MCR:
                        startActivity(new Intent(XpayDashboardActivity.this, XpaySelectAreaActivity.class).putExtra("ISMCR", true));
                        break;
                }
            });

        }


        @Override
        public int getItemCount() {
            // Reads the activity's list, which setUpRecyclerView creates before the adapter is
            // attached.
            return dashboardTabs.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.text)
            TextView text;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills image and text through the holder's ViewBinding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
