/*
 * Shows an administrator the attendance of all employees for one chosen day, as a two-column grid
 * of names coloured by status plus a pie chart of status counts. The screen acts as the view half
 * of AttendanceContract: it asks AttendancePresenter for data on every resume and after each date
 * pick, and the presenter calls back into onLoading, onResponse, onShowError and onComplete. The
 * selected day lives in mFromDateString, which the picker callback rewrites and the chart shows as
 * its centre text. Tapping a grid cell opens AttendanceDetailsActivity for that record.
 */
package com.gardera.atp.attendance;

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
import com.gardera.atp.attendance.model.AttendanceResponse;
import com.gardera.atp.attendance.model.AttendenceRecord;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdminAttendanceActivity  extends AppCompatActivity implements AttendanceContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.root)
    CoordinatorLayout mRoot;

    @BindView(R.id.date)
    ListItemView mFromDate;

    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.empty)
    TextView mEmpty;

    @BindView(R.id.pieChartDay)
    PieChart pieChartDay;

    @BindView(R.id.response_container)
    CardView response_container;


    private Calendar mCalendar;
    private DatePickerDialog mFromDatePickerDialog;

    /**
     * Query date sent to the presenter; setupCalendar replaces this initial value before onResume
     * first runs.
     */
    private String mFromDateString="";

    /**
     * Created lazily by onLoading and reused for every later request, so it can still be null when
     * an error or completion arrives.
     */
    ProgressDialog progressDialog;

    AttendancePresenter presenter;

    AttendanceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before setToolbar and the subtitle call below, which use the bound
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_attendance);
        ButterKnife.bind(this);
        setToolbar();
        // The presenter must exist before onResume and before the picker callback, since both call
        // getAttendance on it.
        presenter = new AttendancePresenter(this);
        setupCalendar();
        mFromDate.setSubtitle("Selected date: "+Util.getTodaysDate());

    }

    public void setToolbar() {
        mToolbar.setTitle("Attendance Status");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again each time the screen returns to the front, such as back
        // from the details screen, so the data is refetched for the current date; false asks for
        // everyone's attendance rather than the user's own.
        presenter.getAttendance(mFromDateString,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work so no callback reaches this activity after it is
        // gone, and the dialog is dismissed so its window is not left attached to a destroyed
        // activity.
        presenter.onUnSubscriber();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void setupCalendar() {
        mFromDateString = Util.getTodaysDateModified();
        // One Calendar set to now supplies both the picker's initial day and its upper limit.
        mCalendar = Calendar.getInstance();

        mFromDatePickerDialog = DatePickerDialog
                .newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                    // Zero-padded day and month; the query uses yyyy-MM-dd
                    String date, month;
                    date = String.valueOf(dayOfMonth);
                    // The picker's month is zero-based, so one is added; for example dayOfMonth 5
                    // and monthOfYear 2 give date "05" and month "03", a query string ending in
                    // "-03-05" and a subtitle starting "05/03/".
                    month = String.valueOf(monthOfYear + 1);
                    if (dayOfMonth < 10) {
                        date = "0" + dayOfMonth;
                    }
                    if (monthOfYear + 1 < 10) {
                        month = "0" + (monthOfYear + 1);
                    }
                    mFromDateString = year + "-" + month + "-" + date;

                    mFromDate.setSubtitle("Selected date: "+date+"/"+month+"/"+year);
                    presenter.getAttendance(mFromDateString,false);
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be chosen.
        mFromDatePickerDialog.setMaxDate(mCalendar);
    }

    @OnClick({R.id.date})
    void actions(View v) {
        switch (v.getId()) {
            case R.id.date:
                Util.preventTwoClick(mFromDate);
                mFromDatePickerDialog.show(getFragmentManager(), "FromDateDialog");
                // This text stays until a date is picked; if the dialog is dismissed without a
                // choice it is not restored.
                mFromDate.setSubtitle("Select date to search");
                break;
        }
    }

    @Override
    public void onLoading() {
        // Builds the dialog only once; a touch outside it does not close it, so it stays up until
        // onComplete or onShowError dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String response) {
        if (progressDialog != null)
            progressDialog.dismiss();
        Snackbar.make(mRoot, response, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onResponse(AttendanceResponse toResponse) {

        // Only a non-empty record list rebuilds the grid and chart; an empty list hides the
        // response card and shows the empty text instead.
        if (!toResponse.getAttendencerecords().isEmpty())
        {
            // A new adapter and layout manager are installed on every response, so each new date
            // fully replaces the previous grid.
            mAdapter = new AttendanceAdapter(toResponse.getAttendencerecords());
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);

            int count_absent = 0;
            int count_present = 0;
            int count_present_not_approved = 0;

            // Statuses are compared ignoring case; a record whose status matches none of the three
            // texts is counted nowhere, so the slices can add up to fewer than the number of
            // cells.
            for (int i =0 ; i<toResponse.getAttendencerecords().size();i++)
            {
                if(toResponse.getAttendencerecords().get(i).getAttendencestatus().equalsIgnoreCase("ABSENT")){
                    count_absent++;
                }
                else if (toResponse.getAttendencerecords().get(i).getAttendencestatus().equalsIgnoreCase("Present- Not Approved")){
                    count_present_not_approved++;
                }

                else if (toResponse.getAttendencerecords().get(i).getAttendencestatus().equalsIgnoreCase("Present")){
                    count_present++;
                }
            }

            response_container.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);

            // Order matters: absent, present, then present but not approved.
            setPieChartDay(count_absent,count_present,count_present_not_approved);

        }
        else {
            response_container.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            Snackbar.make(findViewById(R.id.root), "No Records Found", Snackbar.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onApproveAttendanceResponse(InspectionStatusResponse resp) {

    }

    @Override
    public void onCreateAttendanceResponse(InspectionStatusResponse response) {

    }

    /**
     * Builds a fresh chart every call: styling first, then one slice per non-zero count with its
     * colour appended in the same order, so entries and colours stay paired by index. For example
     * absent 3, present 0 and notApproved 2 give entries Absent 3 and PRESENT- NOT APPROVED 2 with
     * colours red then orange.
     */
    private void setPieChartDay(float absent,  float present , float notApproved) {
        pieChartDay.setVisibility(View.VISIBLE);
        pieChartDay.setTransparentCircleRadius(61f);
        // Slices show the raw counts rather than percentages.
        pieChartDay.setUsePercentValues(false);
        pieChartDay.getDescription().setEnabled(true);
        pieChartDay.setExtraOffsets(5, 10, 5, 5);

        pieChartDay.setDragDecelerationFrictionCoef(0.9f);
        pieChartDay.setHoleColor(Color.WHITE);
        // The centre of the ring shows the query date exactly as it is sent to the presenter.
        pieChartDay.setCenterText(mFromDateString);
        pieChartDay.setCenterTextSize(18f);
        pieChartDay.setCenterTextColor(Color.parseColor("#0D47A1"));
        Description description = new Description();
        // The description is enabled above but given empty text, so no caption is drawn.
        description.setText("");
        description.setTextSize(15f);
        description.setTextColor(Color.parseColor("#FFA726"));
        pieChartDay.setDescription(description);
        pieChartDay.animateY(1000, Easing.EasingOption.EaseInOutCubic);

        ArrayList<PieEntry> pieEntries = new ArrayList<>();

        ArrayList<Integer> colors = new ArrayList<>();

        // Zero counts are left out so the chart draws no empty slice and no legend entry for them.
        if(absent != 0)
        {
            pieEntries.add(new PieEntry(absent, "Absent"));
            colors.add(Color.parseColor("#F44336"));
        }

        if(present != 0)
        {
            pieEntries.add(new PieEntry(present, "Present"));
            colors.add(Color.parseColor("#4CAF50"));
        }

        if(notApproved != 0)
        {
            pieEntries.add(new PieEntry(notApproved, "PRESENT- NOT APPROVED"));
            colors.add(Color.parseColor("#FFA500"));

        }


        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.YELLOW);
        // Setting the data replaces whatever the previous date's chart held.
        pieChartDay.setData(data);
    }

    /**
     * Inner, non-static class so cells can read the activity as a Context and start the details
     * screen from it.
     */
    public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

        List<AttendenceRecord> mList = new ArrayList<>();

        public AttendanceAdapter(List<AttendenceRecord> list) {
            // Keeps the caller's list itself rather than the empty default list.
            this.mList = list;
        }

        @Override
        public AttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_location, parent, false);
            return new AttendanceAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final AttendanceAdapter.ViewHolder holder, final int position) {
            final AttendenceRecord user = mList.get(position);

            // ABSENT picks red and PRESENT picks green, both ignoring case; every other status,
            // including "Present- Not Approved", falls through to orange.
            Drawable drawable = ContextCompat.getDrawable(AdminAttendanceActivity.this, user.getAttendencestatus().equalsIgnoreCase("ABSENT") ? R.drawable.gradient_red_button_background : user.getAttendencestatus().equalsIgnoreCase("PRESENT") ? R.drawable.gradient_green_button_background : R.drawable.gradient_orange_button_background);
            holder.mColorBackground.setBackground(drawable);
            holder.mTitle.setText(user.getEmployeeName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener reads the record at the position captured when the cell was
                        // bound and passes it under the key "ATTENDANCE_DETAILS".
                        Intent intent = new Intent(AdminAttendanceActivity.this, AttendanceDetailsActivity.class);
                        intent.putExtra("ATTENDANCE_DETAILS", mList.get(position));
                        startActivity(intent);
                    }
                });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title)TextView mTitle;

            @BindView(R.id.color_background)FrameLayout mColorBackground;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills mTitle and mColorBackground from this cell's view.
                ButterKnife.bind(this,itemView);
            }
        }

    }

}
