/*
 * Shows a month's collection logs for the stored machine code. It fetches a summary total and a
 * per-receipt log for a first-to-last-day range through the presenter, then fills totals by
 * payment mode and, on demand, a receipt list. The range starts as the current month in
 * setupCalendar and is replaced when onDateSet receives a month pick. Requests go out on each
 * onResume and when the search button is pressed. Presenter callbacks share one progress dialog,
 * and the nested adapter binds each log entry to a row.
 */
package com.gardera.atp.monthlydcr;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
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
import com.gardera.atp.common.model.DcrSummary;
import com.gardera.atp.newdcrreport.DcrLogResponse;
import com.gardera.atp.newdcrreport.SritDcrReportContract;
import com.gardera.atp.newdcrreport.SritDcrReportPresenter;
import com.gardera.atp.newdcrreport.SummaryResponse;
import com.gardera.atp.utils.MonthYearPickerDialog;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MonthlyDcr extends AppCompatActivity
        implements SritDcrReportContract.View, DatePickerDialog.OnDateSetListener {

    private static final String TAG = "MonthlyDcr";

    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.summary_amount)
    AppCompatTextView mSummaryAmount;
    @BindView(R.id.empty)
    AppCompatTextView mEmpty;
    @BindView(R.id.llLogView)
    LinearLayout llLogView;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.btnMonthSearch)
    AppCompatButton btnMonthSearch;
    @BindView(R.id.livMonth)
    ListItemView mFromMonth;
    @BindView(R.id.tvDetails)
    TextView viewDetails;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cvMonth)
    CardView cvMonth;
    @BindView(R.id.cvLog)
    CardView cvLog;
    SritDcrReportPresenter mPresenter;
    /**
     * Last non-empty log list from onDcrLogResponse. The View Details link only becomes visible
     * after such a list arrives, so clicks on it read a filled list.
     */
    List<DcrLogResponse> response;
    /**
     * Formats today's date into selectedDate when no month has been picked yet.
     */
    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private DatePickerDialog mFromDatePickerDialog;
    private boolean isFromDate;
    /**
     * Date string behind the month label. It is null until onResume or onDateSet fills it, and
     * onResume keeps a picked value.
     */
    String selectedDate = null;
    /**
     * Range bounds sent with both the summary and the log request. setupCalendar sets them first
     * and onDateSet replaces them.
     */
    String fromDate = null, toDate = null ;

    /**
     * Set in onResume from the stored code with '/' turned into '-', then URL-decoded. Both the
     * summary and the log request use this value.
     */
    String machineCode = null;
    /**
     * Shared dialog created lazily in onLoading and dismissed by whichever response or error
     * arrives. It stays null if no request has started loading.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.btn_operatordetails)
    AppCompatButton btnOperatorDetails;
    @BindView(R.id.total_billing)
    TextView tvTotalBills;
    @BindView(R.id.cash)
    TextView tvCash;
    @BindView(R.id.cheque)
    TextView tvCheque;
    @BindView(R.id.draft)
    TextView tvDraft;

    /**
     * Uses the default locale, unlike mDateFormat. Only getTodayDate reads it.
     */
    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Request code for the phone-call permission request made from the operator dialog.
     */
    private static final int REQ_PERMISSION_CODE = 9060;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_dcr);
        // Binding has to come before setupToolbar and the tint calls, which use the bound views.
        ButterKnife.bind(this);
        setupToolbar();


        ViewCompat.setBackgroundTintList(btnMonthSearch, ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.md_blue_A700)));
        ViewCompat.setBackgroundTintList(btnOperatorDetails, ColorStateList.valueOf(
                ContextCompat.getColor(this, R.color.md_blue_A700)));

        mPresenter = new SritDcrReportPresenter(this);


        // Gives fromDate and toDate the current month before onResume sends its first requests.
        setupCalendar();

        // Starting hidden means the first View Details click makes toggleView show the list.
        mRecyclerView.setVisibility(View.GONE);
        viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posting to the main looper lets the dialog appear before the adapter is built.
                // The layout listener below then dismisses it after the list's next layout pass.
                Handler handler = new Handler(getMainLooper());
                ProgressDialog pg = new ProgressDialog(MonthlyDcr.this);
                pg.setMessage("Loading.....");
                pg.show();

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // A fresh adapter is built from response on every click, including the
                        // click that hides the list.
                        DcrReportAdapter mAdapter = new DcrReportAdapter(response);
                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(MonthlyDcr.this));
                        mRecyclerView.setAdapter(mAdapter);


                        // Hide the loading dialog once the list has been laid out
                        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removing the listener makes it fire once. Without this, every
                                // later layout would call dismiss again.
                                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                if (pg != null) {
                                    pg.dismiss();
                                }

                            }
                        });

                        toggleView();
                    }
                });



            }
        });

    }

    private void setupToolbar() {
        // The title embeds the "location" extra from the starting intent. If it is absent, the
        // title reads "MCR Logs (null)".
        mToolbar.setTitle("MCR Logs (" + getIntent().getStringExtra("location") + ")");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: starts");
        super.onResume();
        // This subscribes on every resume, and onDestroy unsubscribes. The requests below also
        // re-run on every resume, using the range from the last month pick, which the label shows.
        mPresenter.onSubscriber();
        // Only the first resume sets this to today. A month picked earlier survives later resumes.
        if (selectedDate == null) selectedDate =  mDateFormat.format(new Date());
        mFromMonth.setSubtitle(Util.getMonth(selectedDate));


        try {
            // For example, a stored "AB/12" becomes "AB-12" before percent escapes are decoded. If
            // decoding throws, machineCode keeps its previous value.
            machineCode = URLDecoder.decode(PreferenceUtil.getInstance(MonthlyDcr.this).
                    getMachineCode().replace("/", "-"), "UTF-8");

            Log.i(TAG, "onResume: " + machineCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        mPresenter.summary(machineCode, fromDate, toDate);
        mPresenter.dcrLog(machineCode, fromDate, toDate);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onUnSubscriber();
    }

    @Override
    public void onLoading() {
        // Hiding the link while a request runs stops the list from being opened on stale data. The
        // dialog object is reused across requests.
        viewDetails.setVisibility(View.GONE);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(MonthlyDcr.this);
            progressDialog.setMessage("Loading.....");
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String message) {
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_SHORT).show();
        if (progressDialog != null) progressDialog.dismiss();

    }

    @Override
    public void onResponse(List<SummaryResponse> response) {
        mSummaryAmount.setVisibility(View.VISIBLE);
        // Only the first summary entry is read. A null total shows as "Total Collection: ₹ 0", and
        // a total of "1500" shows as "Total Collection: ₹ 1500".
        String total = response.get(0).total;

        if (total == null)
            total = "0";

        mSummaryAmount.setText(String.format("Total Collection: ₹ %s", total));

    }

    @Override
    public void onDcrLogResponse(List<DcrLogResponse> response) {

        // A non-empty list replaces the stored response and fills the log card. An empty list
        // leaves the previous response in place and only reports that nothing was found.
        if (response.size()>0){
            this.response = response;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            llLogView.setVisibility(View.VISIBLE);
            viewDetails.setText("View Details");
            viewDetails.setVisibility(View.VISIBLE);
            // The counts and sums come from getDcrSummary over the whole list.
            DcrSummary summary = getDcrSummary(response);
            tvTotalBills.setText(String.valueOf(summary.getTotalBills()));
            tvCash.setText(String.valueOf(summary.getTotalCash()));
            tvCheque.setText(String.valueOf(summary.getTotalCheque()));
            tvDraft.setText(String.valueOf(summary.getTotalDraft()));
        }else {
            if (progressDialog != null) progressDialog.dismiss();
            Snackbar.make(rootLayout, "No Record Found", Snackbar.LENGTH_SHORT).show();
        }




    }

    @Override
    public void onComplete() {

    }

    @OnClick({R.id.btnMonthSearch, R.id.livMonth, R.id.btn_operatordetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnMonthSearch:
                // Repeats the onResume requests with the range from the latest month pick.
                mPresenter.summary(machineCode, fromDate, toDate);
                mPresenter.dcrLog(machineCode, fromDate, toDate);
                break;
            case R.id.livMonth:

                // Opening the picker clears the shown results and resets the total to 0 until a
                // new search. The picked month arrives in onDateSet.
                llLogView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mSummaryAmount.setText( String.format("Total Collection: ₹ %s", 0));

                MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
                pickerDialog.setListener(MonthlyDcr.this);
                pickerDialog.show(getSupportFragmentManager(), "MonthYearPickerDialog");
                break;
            case R.id.btn_operatordetails:
                try {
                    // This reverses the onResume mapping before decoding, so "AB-12" becomes
                    // "AB/12" for the operator lookup.
                    String machine = URLDecoder.decode(PreferenceUtil.getInstance(MonthlyDcr.this).
                            getMachineCode().replace("-", "/"), "UTF-8");
                    mPresenter.getOperatorDetails(machine);
                   Log.d(TAG, "onViewClicked: "+machine);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // No zero padding is added, so monthOfYear 3 and day 5 produce a string ending in "-3-5".
        // No request is sent here; the search button or the next resume uses the new range.
        selectedDate = String.valueOf(year)+"-"+monthOfYear+"-"+dayOfMonth;
        mFromMonth.setSubtitle(Util.getMonth(selectedDate));
        // Subtracting one matches setupCalendar, which passes the zero-based Calendar.MONTH. The
        // picker's month is therefore treated as one-based.
        fromDate = Util.getFirstDayOfMonth(year, monthOfYear-1, dayOfMonth);
        toDate = Util.getLastDayOfMonth(year, monthOfYear-1, dayOfMonth);
    }



    private void setupCalendar() {

        Calendar instanceCal = Calendar.getInstance();


        // The picker starts on today and has today as its latest allowed date.
        mFromDatePickerDialog = DatePickerDialog.newInstance(this, instanceCal.get(Calendar.YEAR),
                instanceCal.get(Calendar.MONTH), instanceCal.get(Calendar.DAY_OF_MONTH));


        mFromDatePickerDialog.setMaxDate(instanceCal);

        // Both bounds come from today's year, month and day, so the initial range is the current
        // month.
        fromDate = Util.getFirstDayOfMonth(instanceCal.get(Calendar.YEAR), instanceCal.get(Calendar.MONTH), instanceCal.get(Calendar.DAY_OF_MONTH));
        toDate = Util.getLastDayOfMonth(instanceCal.get(Calendar.YEAR), instanceCal.get(Calendar.MONTH), instanceCal.get(Calendar.DAY_OF_MONTH));
    }

    public DcrSummary getDcrSummary(List<DcrLogResponse> response) {
        int totalBills = 0;
        double totalCash = 0;
        double totalCheque = 0;
        double totalDraft = 0;
        double totalCollections = 0;



        DcrSummary dcrSummary = new DcrSummary();
        // For an empty list, a snackbar is shown and a DcrSummary is returned without any setter
        // called on it.
        if (!(response.size()>0)){
            Snackbar.make(rootLayout, "No Record Found", Snackbar.LENGTH_SHORT).show();
        }else {


            for (int i = 0; i < response.size(); i++) {
                {
                    String paymentType = response.get(i).paymentmod;

                    // Only entries with a payment mode and a non-zero status count as bills
                    if (paymentType != null && response.get(i).status !=0) {

                        // A mode other than CASH, CHEQUE or DRAFT still counts as a bill but adds
                        // to no mode total.
                        totalBills = totalBills+ 1;
                        if (paymentType.equals("CASH")) {
                            totalCash = totalCash + Double.parseDouble(response.get(i).paidamount);

                        } else if (paymentType.equals("CHEQUE")) {
                            totalCheque = totalCheque + Double.parseDouble(response.get(i).paidamount);
                        } else if (paymentType.equals("DRAFT")) {
                            totalDraft = totalDraft + Double.parseDouble(response.get(i).paidamount);
                        }

                    }
                }

                // Every entry is added here, including those skipped above. Entries CASH 100 with
                // status 1, CHEQUE 50 with status 0, and no mode 20 give 1 bill, cash 100, cheque
                // 0 and collections 170. A non-numeric paidamount makes parseDouble throw
                // NumberFormatException.
                totalCollections = totalCollections + Double.parseDouble(response.get(i).paidamount);
            }


            dcrSummary.setTotalBills(totalBills);
            dcrSummary.setTotalCash(totalCash);
            dcrSummary.setTotalCheque(totalCheque);
            dcrSummary.setTotalDraft(totalDraft);
            dcrSummary.setTotalCollections(totalCollections);

        }

        return dcrSummary;
    }

    public String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        return DATE_FORMAT.format(calendar.getTime());
    }

    public void toggleView(){
        // Flips the list's visibility and keeps the link text naming the action the next click
        // will take.
        if (mRecyclerView.getVisibility()== View.VISIBLE){
            mRecyclerView.setVisibility(View.GONE);
            viewDetails.setText("View Details");
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            viewDetails.setText("Hide Details");
        }
    }

    @Override
    public void onOperatorDetailresponse(OperatorDetailResponse response) {


        final String machine_code = response.getMachineCode();
        final String operator_img = response.getOperatorIdCardImage();
        final String mobileNo = response.getContactNumber();
        // A missing ID-card image is taken to mean there are no operator details, and no dialog is
        // built.
        if (operator_img==null) {
            Toast.makeText(MonthlyDcr.this, "No operator Details found", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } else {


            final Dialog dialog = new Dialog(MonthlyDcr.this);
            dialog.setCancelable(false);

            dialog.setContentView(R.layout.operator_details_dialog);

            TextView tvMachineCode = dialog.findViewById(R.id.machine_code);
            ImageView operatorImg = dialog.findViewById(R.id.operator_image);
            TextView mob_num = dialog.findViewById(R.id.mobile_no);
            ImageView btn_close = dialog.findViewById(R.id.btn_close);
            LinearLayout phonecall = dialog.findViewById(R.id.phone_call);
            // ACTION_CALL needs CALL_PHONE. Without that permission the tap asks for it and
            // returns, so the call starts only on a tap made after it is granted.
            phonecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + response.getContactNumber()));
                    if (ActivityCompat.checkSelfPermission(MonthlyDcr.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MonthlyDcr.this, new String[]{Manifest.permission.CALL_PHONE}, REQ_PERMISSION_CODE);
                        return;
                    }
                    startActivity(intent);
                }
            });

            tvMachineCode.setText("Operator Details (" + machine_code+')');

            mob_num.setText("Mobile no: " + mobileNo);

            // Skipping both caches fetches the image afresh each time the dialog opens. The error
            // drawable shows if loading fails.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.error)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);

            Glide.with(this).load(operator_img).apply(options).into(operatorImg);

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Makes the dialog span the screen width while its height follows its content.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
            if (!dialog.isShowing())
                dialog.show();
        }

    }

    /**
     * Keeps the list reference it was given and shows one row per log entry.
     */
    class DcrReportAdapter extends RecyclerView.Adapter<DcrReportAdapter.ViewHolder> {

        List<DcrLogResponse> mList = new ArrayList<>();

        DcrReportAdapter(List<DcrLogResponse> list) {
            mList = list;
        }

        @NonNull
        @Override
        public DcrReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DcrReportAdapter.ViewHolder(LayoutInflater.from(
                    MonthlyDcr.this).inflate(R.layout.item_dcr_log, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DcrReportAdapter.ViewHolder holder, int position) {
            // Fills the receipt, consumer, amounts and pay time straight from the entry. Both
            // amounts get a "₹ " prefix, so 250 shows as "₹ 250".
            DcrLogResponse item = mList.get(position);
            holder.mReceiptNumber.setText(item.receiptno);
            holder.mConsumerNumber.setText(item.consumerno);
            holder.mBillAmount.setText(String.format("₹ %s", item.billamount));
            holder.mPaidAmount.setText(String.format("₹ %s", item.paidamount));
            holder.mDate.setText(item.paytime);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.receipt_number)
            TextView mReceiptNumber;
            @BindView(R.id.consumer_number)
            TextView mConsumerNumber;
            @BindView(R.id.bill_amount)
            AppCompatTextView mBillAmount;
            @BindView(R.id.paid_amount)
            AppCompatTextView mPaidAmount;
            @BindView(R.id.date)
            AppCompatTextView mDate;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the annotated fields through
                // MonthlyDcr$DcrReportAdapter$ViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
