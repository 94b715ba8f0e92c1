/*
 * Shows which employees have sent a work report on one chosen day. It asks WorkReportPresenter for
 * that day's data, lays the employees out in a two-column grid colored green for sent and red for
 * not sent, and sums both counts into a pie chart. The date string starts as today and is replaced
 * by each pick in the date picker; onResume and every pick request data with the current date. The
 * presenter reports back through onLoading, onComplete, onShowError and
 * onMasterWorkReportDataResponse. Tapping a grid cell opens WorkReportListActivity for that
 * employee and date.
 */
package com.gardera.atp.workreport;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.snackbar.Snackbar;
import com.lucasurbas.listitemview.ListItemView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.common.model.WorkResponse;
import com.gardera.atp.common.model.WorkStatusResponse;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AllWorkReportActivity extends AppCompatActivity implements WorkReportContarct.View {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.root)                    CoordinatorLayout mRoot;
    @BindView(R.id.toolbar)                 Toolbar mToolbar;
    @BindView(R.id.date)                    ListItemView mFromDate;
    @BindView(R.id.recycler_view)           EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.divider)                 View divider;
    @BindView(R.id.empty)                   TextView mEmpty;
    @BindView(R.id.pieChartDay)             PieChart pieChartDay;
    @BindView(R.id.response_container)      CardView response_container;

    WorkReportPresenter                     presenter;
    private DatePickerDialog                mFromDatePickerDialog;

    boolean                                 isMyWorkReport = false;
    /**
     * This is the request date, sent to the presenter, shown as the chart center text and passed
     * to the list screen.
     */
    private String                          mFromDateString = "";
    /**
     * month and userId stay empty, because this class never reassigns them.
     */
    private String                          month = "";
    private String                          userId = "";
    private String                          showNiceDate = "";

    private Calendar                        mCalendar;
    ProgressDialog                          progressDialog;
    WorkStatusAdapter                       mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_work_report);
        // Binding has to come first, because setToolbar and the subtitle line below use bound
        // views.
        ButterKnife.bind(this);

        setToolbar();
        presenter = new WorkReportPresenter(this);
        // setupCalendar sets the request date to today before onResume fires its first request.
        setupCalendar();

        // The subtitle uses Util.getTodaysDate, while the request uses Util.getTodaysDateModified,
        // so each text has its own format of today.
        showNiceDate = "Selected date: " + Util.getTodaysDate();
        mFromDate.setSubtitle(showNiceDate);
    }

    public void setToolbar() {
        mToolbar.setTitle("Work Report Status");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> {

            onBackPressed();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, including right after onCreate, so the
        // first load of the screen happens here.
        presenter.getMasterWorkReportData(mFromDateString, month, isMyWorkReport, userId);
    }
    private void setupCalendar() {

        mFromDateString = Util.getTodaysDateModified();

        mCalendar = Calendar.getInstance();
        // The picker opens on today's year, month and day, taken from mCalendar.
        mFromDatePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {

                    String day = String.valueOf(dayOfMonth);
                    // The picker's month is zero-based, so one is added: monthOfYear 2 becomes 3.
                    String monthStr = String.valueOf(monthOfYear + 1);

                    // Values below 10 get a leading zero: day 7 becomes "07", and monthOfYear 9
                    // gives "10" with no padding.
                    if(dayOfMonth<10){
                        day = "0"+dayOfMonth;
                    }

                    if((monthOfYear+1)<10){
                        monthStr = "0"+(monthOfYear+1);
                    }

                    // The request format is year-month-day with dashes, while the subtitle is
                    // day/month/year.
                    mFromDateString = year+ "-" +monthStr + "-" +day;

                    showNiceDate = "Selected date: " + day + "/" +monthStr+ "/" +year;
                    mFromDate.setSubtitle(showNiceDate);
                    presenter.getMasterWorkReportData(mFromDateString, month, isMyWorkReport, userId);
                },
                mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // mCalendar holds the moment of creation, so no day after it can be picked.
        mFromDatePickerDialog.setMaxDate(mCalendar);
    }

    @OnClick({R.id.date})
    void actions(View view) {
        switch (view.getId()) {
            case R.id.date:
                Util.preventTwoClick(mFromDate);
                mFromDatePickerDialog.show(getFragmentManager(), "FromDateDialog");
                // While the dialog is open, the subtitle shows a prompt; a picked date overwrites
                // it.
                mFromDate.setSubtitle("Select date to search");
                break;
        }
    }

    @Override
    public void onLoading() {
        // The dialog is created once and reused, so each later load shows the same instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.show();
    }

    @Override
    public void onShowError(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        response_container.setVisibility(View.GONE);
        // A fixed message is shown whatever the error text is, and the result card is hidden.
        Snackbar.make(mRoot, "No Records Found", Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onMasterWorkReportDataResponse(WorkReportDataResponse response) {

        // An empty list hides the result card and shows the empty text; otherwise the grid and the
        // chart are rebuilt.
        if (!response.getaTPEmployeeWorkReportMainActivities().isEmpty()) {

            // Each response gets a new adapter over its own list, and the grid is reconfigured
            // with two columns.
            mAdapter = new WorkStatusAdapter(response.getaTPEmployeeWorkReportMainActivities());
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);

            // Each employee falls into exactly one bucket by its sent flag: 5 employees with 3
            // sent give 3 and 2.
            int sentReports = 0;
            int notSentReports = 0;

            for (int i=0; i < response.getaTPEmployeeWorkReportMainActivities().size(); i++) {
                if (response.getaTPEmployeeWorkReportMainActivities().get(i).isWorkReportSent()) {
                    sentReports++;
                } else {
                    notSentReports++;
                }
            }

            response_container.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);

            setPieChartDay(sentReports, notSentReports);

        } else {
            response_container.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);

            Snackbar.make(findViewById(R.id.root), "No Records Found", Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Takes the submitted and the not submitted count. The int counts widen to float here.
     */
    private void setPieChartDay(float submitted, float notSubmitted) {

        pieChartDay.setVisibility(View.VISIBLE);
        // With percent values off, the slices show the raw counts.
        pieChartDay.setTransparentCircleRadius(61f);
        pieChartDay.setUsePercentValues(false);

        Description description = pieChartDay.getDescription();
        // This enabled description is replaced further down by a new one with empty text.
        description.setEnabled(true);

        pieChartDay.setExtraOffsets(5, 10, 5, 5);
        pieChartDay.setDragDecelerationFrictionCoef(0.9f);

        pieChartDay.setHoleColor(Color.WHITE);

        pieChartDay.setCenterText(mFromDateString);
        pieChartDay.setCenterTextSize(18);
        pieChartDay.setCenterTextColor(Color.parseColor("#0D47A1"));

        Description desc = new Description();
        desc.setText("");
        desc.setTextSize(15);
        desc.setTextColor(Color.parseColor("#FFA726"));

        pieChartDay.setDescription(desc);

        // The slices animate in over 1000 ms.
        pieChartDay.animateY(1000, Easing.EasingOption.EaseInOutCubic);

        ArrayList<PieEntry> list = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();

        // A zero count adds neither a slice nor a color, so the entry list and the color list stay
        // the same length: 0 not submitted and 4 submitted gives one green slice.
        if (notSubmitted != 0) {
            list.add(new PieEntry(notSubmitted, "Not Submitted"));
            colorList.add(Color.parseColor("#F44336")); //Red
        }
        if (submitted != 0) {
            list.add(new PieEntry(submitted, "Submitted"));
            colorList.add(Color.parseColor("#4CAF50")); //Green
        }

        // The colors are applied in list order, red before green, matching the order the entries
        // were added in.
        PieDataSet dataSet = new PieDataSet(list, "");
        dataSet.setColors(colorList);
        dataSet.setSliceSpace(3);
        dataSet.setSelectionShift(5f);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(10);
        data.setValueTextColor(Color.YELLOW);

        pieChartDay.setData(data);
    }

    /**
     * This screen does not use these presenter callbacks, so they are left empty.
     */
    @Override
    public void onResponse(Object response) {

    }

    @Override
    public void renderWorkCreate(WorkStatusResponse response) {

    }

    @Override
    public void renderWorkUpdate(WorkStatusResponse response) {

    }

    @Override
    public void renderWorkDetails(WorkResponse response) {

    }

    public class WorkStatusAdapter extends RecyclerView.Adapter<WorkStatusAdapter.ViewHolder> {

        /**
         * The empty initial list is always replaced by the constructor argument.
         */
        List<WorkReportDataResponse.ATPEmployeeWorkReportMainActivity> mList = new ArrayList<>();

        public WorkStatusAdapter(List<WorkReportDataResponse.ATPEmployeeWorkReportMainActivity> mList) {
            this.mList = mList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With attachToRoot false, RecyclerView attaches the cell itself; the parent only
            // supplies the layout params.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            WorkReportDataResponse.ATPEmployeeWorkReportMainActivity item = mList.get(position);

            // The sent flag picks the green or the red gradient for the cell's color background.
            Drawable drawable = ContextCompat.getDrawable(AllWorkReportActivity.this, item.isWorkReportSent()
                    ? R.drawable.gradient_green_button_background
                    : R.drawable.gradient_red_button_background);

            holder.mColorBackground.setBackground(drawable);
            holder.mTitle.setText(item.getUserName());
            // The listener is set again on each bind and captures this position's item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AllWorkReportActivity.this, WorkReportListActivity.class);
                    // DATE carries the request-format date, and USER_ID carries the employee's
                    // email.
                    intent.putExtra("DATE", mFromDateString);
                    intent.putExtra("showNiceDate", showNiceDate);
                    intent.putExtra("USER_ID", item.getUserEmail());
                    intent.putExtra("USER_NAME", item.getUserName());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title)               TextView mTitle;
            @BindView(R.id.color_background)    FrameLayout mColorBackground;

            public ViewHolder(View itemView) {
                super(itemView);
                // This bind uses the generated ViewHolder binding to fill mTitle and
                // mColorBackground.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
