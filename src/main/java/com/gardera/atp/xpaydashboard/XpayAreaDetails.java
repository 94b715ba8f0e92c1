/*
 * Shows the payment collection of one machine as summary totals plus a paged list of transactions,
 * either for a single day or, in MCR mode, for a month. onCreate reads the mode, machine code and
 * location from the launching intent, builds the toolbar, list and day picker, and asks the
 * presenter for page one of today's data. The presenter answers through the view callbacks, where
 * onxpayDetailsResponse fills the totals and appends rows. Scrolling to the bottom requests
 * further pages. Picking a date only stores it; the search button clears the rows and restarts at
 * page one.
 */
package com.gardera.atp.xpaydashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.lucasurbas.listitemview.ListItemView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.monthlydcr.OperatorDetailResponse;
import com.gardera.atp.newdcrreport.DcrLogResponse;
import com.gardera.atp.utils.MonthYearPickerDialog;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class XpayAreaDetails extends AbsBaseActivity implements XpaySelectAreaContract.View, DatePickerDialog.OnDateSetListener {


    private static final String TAG = "XpayAreaDetails";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.livMonth)
    ListItemView mFromMonth;
    @BindView(R.id.btnMonthSearch)
    AppCompatButton btnMonthSearch;
    @BindView(R.id.summary_amount)
    AppCompatTextView mSummaryAmount;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.total_billing)
    TextView tvTotalBills;
    @BindView(R.id.tv_s_txn)
    TextView tv_s_txn;
    @BindView(R.id.tv_f_txn)
    TextView tv_f_txn;
    @BindView(R.id.tv_s_amount)
    TextView tv_s_amount;
    @BindView(R.id.tv_f_amount)
    TextView tv_f_amount;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.cvMonth)
    CardView cvMonth;
    @BindView(R.id.cvLog)
    CardView cvLog;
    @BindView(R.id.btn_operatordetails)
    AppCompatButton btnOperatorDetails;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.tvDetails)
    TextView viewDetails;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.empty)
    AppCompatTextView mEmpty;
    @BindView(R.id.llLogView)
    LinearLayout llLogView;
    //-----------global variable------
    private static final int REQ_PERMISSION_CODE = 9060;
    /**
     * Formats today's date for selectedDate in MCR mode; the fixed locale keeps the output
     * independent of the device language.
     */
    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private DatePickerDialog mFromDatePickerDialog;
    /**
     * Reused request body; getXpayDetails overwrites agent id, date, page and report type before
     * each request.
     */
    XpayHistoryBody body;
    //-----list object---
    List<DcrLogResponse> response;
    /**
     * Backing list the adapter reads directly; rows from each loaded page accumulate here until
     * the search button clears them.
     */
    List<XpayHistoryResponse.KioskPaymentDetail> mList;
    RecentTxnAdapter mAdapter;
    //-------string----
    String machineCode = "";
    String selectedDate = "";
    /**
     * Value sent as dcrdate: today at start, the picked day in DCR mode, or the result of
     * Util.getFirstDayOfMonth in MCR mode.
     */
    String fromDate = "";
    String location = "";
    //-------boolean -------------
    boolean isMcr;
    /**
     * Set while a page request is outstanding; the scroll listener checks it so repeated scroll
     * events at the bottom cannot start overlapping requests.
     */
    boolean isApiCalling = false;
    //-------int-------------
    int currentPage = 1, totalPage;
    XpaySelectAreaPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xpay_area_details);
        ButterKnife.bind(this);
        // Values come from the launching intent; a missing machine_code or location extra leaves
        // the field null.
        isMcr = getIntent().getBooleanExtra("ISMCR", false);
        machineCode = getIntent().getStringExtra("machine_code");
        location = getIntent().getStringExtra("location");
        mPresenter = new XpaySelectAreaPresenter(this);
        mList = new ArrayList<>();
        // setupToolbar reads isMcr and location, so the intent extras must be read before it runs.
        setupToolbar();
        setupRecyclerView();
        setupCalendar();
        // body must exist before getXpayDetails fills it, and fromDate must hold today's date for
        // the first request.
        body = new XpayHistoryBody();
        fromDate = Util.getCurrentDateTime("yyyy-MM-dd");
        getXpayDetails();

    }

    /**
     * Marks a request as in flight, then sends the current page for fromDate with report type
     * "MCR" or "DCR" according to the mode; the outcome arrives through onxpayDetailsResponse or
     * onShowError.
     */
    private void getXpayDetails() {
        isApiCalling = true;
        body.setAgentid(machineCode);
        body.setDcrdate(fromDate);
        body.setPagenmbr(currentPage);
        body.setReportType(isMcr ? "MCR" : "DCR");
        mPresenter.getXpayDetails(body);
    }


    private void setupToolbar() {
        if (isMcr) {
            mToolbar.setTitle("XPay MCR Details" + " (" + location + ")");
            // In MCR mode the subtitle is built from today's yyyy-MM-dd date passed to
            // Util.getMonth; DCR mode takes its subtitle from Util.getDateForUser.
            selectedDate = mDateFormat.format(new Date());
            mFromMonth.setTitle("Select Month");
            mFromMonth.setSubtitle(Util.getMonth(selectedDate));
            header.setText("Select month to search");


        } else {
            mToolbar.setTitle("XPay DCR Details" + " (" + location + ")");
            mFromMonth.setTitle("Select Day");
            mFromMonth.setSubtitle(Util.getDateForUser());
            header.setText("Select day to search");
        }

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    private void setupRecyclerView() {
        // The list starts hidden; only the details toggle shows it, even after rows are loaded.
        mRecyclerView.setVisibility(View.GONE);
        mAdapter = new RecentTxnAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, which is
        // why paging watches the scroll view rather than the RecyclerView.
        mRecyclerView.setNestedScrollingEnabled(false);
        // load the next page once the scroll view reaches its bottom
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {

            // Last child's bottom minus (viewport height plus scroll offset) is the content still
            // hidden below. For example, bottom 2400, height 1600 and scrollY 800 give 0, so the
            // end has been reached.
            if (mScrollView.getChildAt(mScrollView.getChildCount() - 1).getBottom()
                    - (mScrollView.getHeight() + mScrollView.getScrollY()) == 0) {
                if (!isApiCalling) {
                    // Example: currentPage 2 with totalPage 3 loads page 3, while currentPage 3
                    // requests nothing. Until the first response arrives totalPage is 0, so no
                    // extra page is asked for.
                    if (currentPage + 1 <= totalPage) {
                        // The page is advanced before the request; the response later overwrites
                        // it with the page the server reports.
                        currentPage += 1;
                        getXpayDetails();
                    }
                }
            }


        });
    }

    private void setupCalendar() {
        Calendar calendar = Calendar.getInstance();
        mFromDatePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {


            String mdate = String.valueOf(dayOfMonth);
            // The picker's month is zero-based, hence the +1. Example: day 5 of month index 2
            // gives "05" and "03", so the subtitle reads 05/03/year and fromDate becomes
            // year-03-05.
            String mmonth = String.valueOf(monthOfYear + 1);
            if (dayOfMonth < 10) {
                mdate = "0" + dayOfMonth;
            }
            if (monthOfYear + 1 < 10) {
                mmonth = "0" + (monthOfYear + 1);
            }

            mFromMonth.setSubtitle(mdate + "/" + mmonth + "/" + year);
            fromDate = "" + year + "-" + mmonth + "-" + mdate;

        }, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


        // Capping at today keeps future days out of the picker.
        mFromDatePickerDialog.setMaxDate(calendar);
    }

    @OnClick({R.id.btnMonthSearch, R.id.livMonth, R.id.btn_operatordetails, R.id.tvDetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMonthSearch:
                // Rows are cleared and the page reset before the request; otherwise the new
                // results would be appended after the old ones.
                mAdapter.clearData();
                currentPage = 1;
                getXpayDetails();
                viewDetails.setText("View Details");
                break;
            case R.id.livMonth:
                // Opening a picker hides the previous log and zeroes the total so old figures are
                // not shown against a new date; nothing is fetched until search is tapped.
                llLogView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mSummaryAmount.setText(String.format("Total Collection: \u20B9 %s", 0));
                // MCR mode uses the month-year picker with this activity as its listener, while
                // DCR mode uses the day picker built in setupCalendar.
                if (isMcr) {
                    MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
                    pickerDialog.setListener(this);
                    pickerDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");

                } else {
                    mFromDatePickerDialog.show(getFragmentManager(), "FromDialog");
                }

                break;
            case R.id.btn_operatordetails:
                mPresenter.getOperatorDetails(machineCode);
                break;

            case R.id.tvDetails:
                toggleView();
                break;

        }
    }

    /**
     * Flips list visibility and keeps the label matching the new state.
     */
    public void toggleView() {
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            mRecyclerView.setVisibility(View.GONE);
            viewDetails.setText("View Details");
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            viewDetails.setText("Hide Details");
        }
    }

    /**
     * These contract callbacks are required by the view interface but do nothing on this screen.
     */
    @Override
    public void onDcrReportResponse(XpayReportResponse dcrReportResponse) {

    }

    @Override
    public void onDivisionResponse(DivisionListResponse divisions) {

    }

    @Override
    public void onSubDivisionResponse(SubDivisionListResponse subDivision) {

    }

    @Override
    public void onCircleResponse(CircleSelectionResponse obj) {

    }

    @Override
    public void onLocationResponse(LocationListResponse obj) {

    }

    @Override
    public void onMcrReportResponse(XpayReportResponse xpayReportResponse) {

    }

    @Override
    public void onResponse(AreaListResponse obj) {

    }

    /**
     * Builds selectedDate from the raw picker values for the subtitle, and stores as fromDate what
     * Util.getFirstDayOfMonth returns when called with monthOfYear - 1.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        selectedDate = year + "-" + monthOfYear + "-" + dayOfMonth;
        mFromMonth.setSubtitle(Util.getMonth(selectedDate));
        fromDate = Util.getFirstDayOfMonth(year, monthOfYear - 1, dayOfMonth);
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowError(String msg) {
        // A failed page request ends too, so scrolling may ask again.
        isApiCalling = false;
        mProgressBar.setVisibility(View.GONE);
        Snackbar.make(rootLayout, msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Only hides the progress bar; the in-flight flag is cleared solely by the response and error
     * handlers.
     */
    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onxpayDetailsResponse(XpayHistoryResponse xpayHistoryResponse) {
        // Cleared first so the next scroll to the bottom can request another page.
        isApiCalling = false;

        mSummaryAmount.setText(String.format("Total Collection: \u20B9 %s", xpayHistoryResponse.getTotalCollection()));
        tvTotalBills.setText(Util.checkNotNull(xpayHistoryResponse.getTotalReceipts()));
        tv_s_amount.setText(Util.checkNotNull(xpayHistoryResponse.getTotalSuccessfulPaymentAmount()));
        tv_f_amount.setText(Util.checkNotNull(xpayHistoryResponse.getTotalFailedPaymentAmount()));
        tv_s_txn.setText(Util.checkNotNull(xpayHistoryResponse.getTotalSuccessfulTransaction()));
        tv_f_txn.setText(Util.checkNotNull(xpayHistoryResponse.getTotalFailedTransaction()));
        // Rows are appended, not replaced, so each page adds to those already shown.
        mAdapter.addData(xpayHistoryResponse.getKioskPaymentDetails());
        // Page counters come from the server, keeping the scroll check in step with what was
        // actually loaded.
        totalPage = xpayHistoryResponse.getTotalPages();
        currentPage = xpayHistoryResponse.getCurrentPage();
        // The log section becomes visible only once a response has arrived.
        llLogView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onOperatorDetailresponse(OperatorDetailResponse response) {

        String mcc = response.getMachineCode();
        String operatorIdCardImage = response.getOperatorIdCardImage();

        String contactNumb = response.getContactNumber();
        // The dialog is built only when an ID card image is present; otherwise a toast is shown,
        // even if a contact number exists.
        if (operatorIdCardImage != null) {

            Dialog dialog = new Dialog(this);
            // Not cancelable, so only the close button dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.operator_details_dialog);
            TextView tvMachineCode = dialog.findViewById(R.id.machine_code);
            ImageView operator_img = dialog.findViewById(R.id.operator_image);
            TextView tvMobileNo = dialog.findViewById(R.id.mobile_no);
            ImageView btnClose = dialog.findViewById(R.id.btn_close);
            LinearLayout callLayout = dialog.findViewById(R.id.phone_call);
            callLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + response.getContactNumber()));
                    int permissionCheck = ContextCompat.checkSelfPermission(
                            XpayAreaDetails.this, Manifest.permission.CALL_PHONE);
                    // Without CALL_PHONE this tap only requests the permission and places no call;
                    // a later tap, once the permission is granted, starts the call.
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(XpayAreaDetails.this,
                                new String[]{Manifest.permission.CALL_PHONE}, REQ_PERMISSION_CODE);

                    } else {
                        startActivity(intent);
                    }


                }
            });

            tvMachineCode.setText("Operator Details (" + mcc + ")");
            tvMobileNo.setText("Mobile no: " + contactNumb);
            // Both caches are skipped, so the image is fetched fresh each time; the error drawable
            // is shown if loading fails.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.error)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            Glide.with(this).load(operatorIdCardImage).apply(options).into(operator_img);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Fresh layout params replace the window attributes so the dialog spans the full
            // width.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else {
            Toast.makeText(this, "No operator Details found", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Holds no data of its own; it reads and changes the activity's mList, so addData and
     * clearData also notify it to redraw.
     */
    public class RecentTxnAdapter extends RecyclerView.Adapter<RecentTxnAdapter.ViewHolder> {

        void addData(List<XpayHistoryResponse.KioskPaymentDetail> list) {
            mList.addAll(list);
            notifyDataSetChanged();
        }

        void clearData() {
            mList.clear();
            notifyDataSetChanged();

        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_xpay_history, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            XpayHistoryResponse.KioskPaymentDetail kioskPaymentDetail = mList.get(position);
            // Paid rows get green and Pending rows orange, compared without case; any other
            // status, including null, gets red. Calling equalsIgnoreCase on the literal avoids
            // failing on a null status.
            if ("Paid".equalsIgnoreCase(kioskPaymentDetail.getPaymentStatus())) {
                holder.status.setText(kioskPaymentDetail.getPaymentStatus());
                ViewCompat.setBackground(holder.status, ContextCompat.getDrawable(XpayAreaDetails.this, R.drawable.gradient_green_button_background));

            } else if ("Pending".equalsIgnoreCase(kioskPaymentDetail.getPaymentStatus())) {
                holder.status.setText(kioskPaymentDetail.getPaymentStatus());
                ViewCompat.setBackground(holder.status, ContextCompat.getDrawable(XpayAreaDetails.this, R.drawable.gradient_orange_button_background));

            } else {
                holder.status.setText(Util.checkNotNull(kioskPaymentDetail.getPaymentStatus()));
                ViewCompat.setBackground(holder.status, ContextCompat.getDrawable(XpayAreaDetails.this, R.drawable.gradient_red_button_background));

            }
            holder.tv_name.setText(Util.checkNotNull(kioskPaymentDetail.getConsumerName()));
            holder.tv_amount.setText(Util.checkNotNull(kioskPaymentDetail.getAmountPaid()));
            holder.tv_phone_no.setText(Util.checkNotNull(kioskPaymentDetail.getConsumerContact()));
            holder.tv_biller_name.setText(Util.checkNotNull(kioskPaymentDetail.getService()));
            holder.tv_pay_type.setText(Util.checkNotNull(kioskPaymentDetail.getPaymentType()));
            holder.tv_txn_date.setText(Util.checkNotNull(kioskPaymentDetail.getPaymentDate()));
            holder.tv_txn_id.setText(Util.checkNotNull(kioskPaymentDetail.getTxnRefId()));
            holder.tv_bbps_txn_id.setText(Util.checkNotNull(kioskPaymentDetail.getBbpsTxnId()));


        }

        @Override
        public int getItemCount() {
            return mList.size();
        }


        /**
         * Fields are filled by the generated binding when ButterKnife.bind runs in the
         * constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_payment_status)
            TextView status;
            @BindView(R.id.tv_name)
            TextView tv_name;
            @BindView(R.id.tv_phone_no)
            TextView tv_phone_no;
            @BindView(R.id.tv_biller_name)
            TextView tv_biller_name;
            @BindView(R.id.tv_amount)
            TextView tv_amount;
            @BindView(R.id.tv_pay_type)
            TextView tv_pay_type;
            @BindView(R.id.tv_txn_date)
            TextView tv_txn_date;
            @BindView(R.id.tv_txn_id)
            TextView tv_txn_id;
            @BindView(R.id.tv_bbps_txn_id)
            TextView tv_bbps_txn_id;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
