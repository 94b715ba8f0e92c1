/*
 * Shows DCR collection logs for the device's machine code, either for one day or for a whole
 * month. onCreate binds views, builds the presenter and date picker, and loads today's data
 * through callApi. Results come back through the contract callbacks below, which show a total,
 * per-mode sums and a log list, plus an operator dialog. The radio group switches between the day
 * and month cards. The picker writes selectedDate for day search and fromDate/toDate for month
 * search, and the search buttons pass those values to the presenter. The last non-empty log list
 * is kept in response and shown through DcrReportAdapter when the details link is tapped.
 */
package com.gardera.atp.newdcrreport;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.gardera.atp.monthlydcr.OperatorDetailResponse;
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

/**
 * Acts as the presenter's view and as the date set listener of mFromDatePickerDialog.
 */
public class SritDcrReportActivity extends AppCompatActivity implements SritDcrReportContract.View, DatePickerDialog.OnDateSetListener {

    private static final String TAG = "SritDcrReportActivity";
    //region Bind Views
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.from_date)
    ListItemView mFromDate;
    @BindView(R.id.search)
    AppCompatButton mSearch;
    @BindView(R.id.summary_amount)
    AppCompatTextView mSummaryAmount;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.empty)
    AppCompatTextView mEmpty;
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
    @BindView(R.id.cheque)
    TextView tvCheque;
    @BindView(R.id.cash)
    TextView tvCash;
    @BindView(R.id.draft)
    TextView tvDraft;
    @BindView(R.id.total_billing)
    TextView tvTotalBills;
    @BindView(R.id.tvDetails)
    TextView viewDetails;
    /**
     * Not bound from the layout: onLoading creates it on first use and reuses it, and the result,
     * error and operator callbacks dismiss it, so it can still be null when one of them runs.
     */
    ProgressDialog progressDialog;
    @BindView(R.id.llLogView)
    LinearLayout llLogView;
    @BindView(R.id.rgGroup)
    RadioGroup searchGroup;
    @BindView(R.id.cvDate)
    CardView cvDate;
    @BindView(R.id.cvMonth)
    CardView cvMonth;
    @BindView(R.id.rbDate)
    RadioButton rbDate;
    @BindView(R.id.rbMonth)
    RadioButton rbMonth;
    @BindView(R.id.livMonth)
    ListItemView mFromMonth;
    @BindView(R.id.btnMonthSearch)
    AppCompatButton btnMonthSearch;
    @BindView(R.id.cvLog)
    CardView cvLog;
    @BindView(R.id.btn_operatordetails)
    AppCompatButton btnOperatorDetails;
    /**
     * One picker serves both the day and month rows; its single onDateSet updates the values for
     * both modes.
     */
    private DatePickerDialog mFromDatePickerDialog;
    /**
     * Produces zero-padded yyyy-MM-dd with an English locale; callApi uses it for today's date.
     */
    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * selectedDate is used as both bounds of a day search, while fromDate and toDate hold the
     * first and last day of the month for a month search.
     */
    String selectedDate = null;
    String fromDate = null;
    String toDate = null;
    //endregion
    private SritDcrReportPresenter mPresenter;
    private boolean isFromDate;
    /**
     * Set in callApi from the stored machine code; it stays null if decoding fails.
     */
    String machineCode = null;
    private static final int REQ_PERMISSION_CODE = 9060;
    /**
     * Same pattern as mDateFormat but uses the default locale; only getTodayDate uses it.
     */
    SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Null until onDcrLogResponse receives a non-empty list; empty results never overwrite it.
     */
    List<DcrLogResponse> response;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dcr_report);
        // Must run after setContentView so the ids resolve, and before setupToolbar, which reads
        // mToolbar.
        ButterKnife.bind(this);
        setupToolbar();

        ViewCompat.setBackgroundTintList(mSearch, ColorStateList.valueOf(ContextCompat.getColor(SritDcrReportActivity.this, R.color.md_blue_A700)));
        ViewCompat.setBackgroundTintList(btnMonthSearch, ColorStateList.valueOf(ContextCompat.getColor(SritDcrReportActivity.this, R.color.md_blue_A700)));
        ViewCompat.setBackgroundTintList(btnOperatorDetails, ColorStateList.valueOf(ContextCompat.getColor(SritDcrReportActivity.this, R.color.md_blue_A700)));

        // The presenter must exist before callApi at the end of onCreate.
        mPresenter = new SritDcrReportPresenter(this);
        // Creates the picker that the click handler opens and seeds fromDate/toDate with the
        // current month.
        setupCalendar();
        // The list starts hidden, so the first call to toggleView shows it and sets the label to
        // Hide Details.
        mRecyclerView.setVisibility(View.GONE);
        viewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posting to the main looper lets the progress dialog appear before adapter setup
                // runs on a later loop pass.
                Handler handler = new Handler(SritDcrReportActivity.this.getMainLooper());

                final ProgressDialog pg = new ProgressDialog(SritDcrReportActivity.this);
                pg.setMessage("Loading.....");
                pg.show();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A new adapter is built on every tap from the latest kept list.
                        DcrReportAdapter adapter = new DcrReportAdapter(response);
                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(SritDcrReportActivity.this));
                        mRecyclerView.setAdapter(adapter);
                        // The listener removes itself on its first call, so the dialog is
                        // dismissed once, after the list has been laid out.
                        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                if (pg != null) {
                                    pg.dismiss();
                                }
                            }
                        });

                        // Flips visibility, so a second tap hides the list again even though the
                        // adapter is rebuilt.
                        toggleView();
                    }
                });


            }
        });
        searchGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Day mode resets the picked day to today and reads it back into selectedDate,
                // then hides the results of the previous search.
                if (checkedId == R.id.rbDate) {
                    mFromDate.setSubtitle(getTodayDate());
                    selectedDate = mFromDate.getSubtitle();


                    cvDate.setVisibility(View.VISIBLE);
                    cvMonth.setVisibility(View.GONE);

                    mRecyclerView.setVisibility(View.GONE);
                    llLogView.setVisibility(View.GONE);
                    mSummaryAmount.setVisibility(View.GONE);


                } else if (checkedId == R.id.rbMonth) {

                    mFromMonth.setSubtitle(getTodayDate());
                    String today = getTodayDate();
                    // Splits yyyy-MM-dd into year, month and day. The month is reduced by one
                    // because the Util helpers take the 0-based month, as onDateSet passes it; for
                    // example "03" becomes 2.
                    String[] separated = today.split("-");
                    fromDate = Util.getFirstDayOfMonth(Integer.parseInt(separated[0]), Integer.parseInt(separated[1]) - 1, Integer.parseInt(separated[2]));
                    toDate = Util.getLastDayOfMonth(Integer.parseInt(separated[0]), Integer.parseInt(separated[1]) - 1, Integer.parseInt(separated[2]));
                    cvMonth.setVisibility(View.VISIBLE);
                    cvDate.setVisibility(View.GONE);

                    mRecyclerView.setVisibility(View.GONE);
                    llLogView.setVisibility(View.GONE);
                    mSummaryAmount.setVisibility(View.GONE);

                }

            }
        });
        // Loads today's summary and logs as soon as the screen opens.
        callApi();

    }

    //region Toolbar Setup
    private void setupToolbar() {
        // A missing "location" extra appears in the title as the text null through string
        // concatenation.
        mToolbar.setTitle("DCR Logs" + " (" + getIntent().getStringExtra("location") + ")");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Call Api
    private void callApi() {
        selectedDate = mDateFormat.format(new Date());

        mFromDate.setSubtitle(selectedDate);
        mFromMonth.setSubtitle(selectedDate);

        try {
            // Replaces "/" with "-" before URL-decoding as UTF-8, so "AB/12" becomes "AB-12". The
            // operator button does the reverse replacement.
            machineCode = URLDecoder.decode(PreferenceUtil.getInstance(this).getMachineCode().replace("/", "-"), "UTF-8");
            Log.i(TAG, "onResume: " + machineCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Passing the same date as both bounds limits both requests to one day.
        mPresenter.summary(machineCode, selectedDate, selectedDate);
        mPresenter.dcrLog(machineCode, selectedDate, selectedDate);
    }
    //endregion

    //region Presenter Unsubcribe
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the view is gone once the activity is destroyed.
        mPresenter.onUnSubscriber();
    }
    //endregion

    //region Loader
    @Override
    public void onLoading() {
        // Created only once and shown again on every later request.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
        }
        progressDialog.show();
    }
    //endregion

    @Override
    public void onComplete() {

    }

    //region to show error in snackbar
    @Override
    public void onShowError(String message) {
        // Errors appear on rootLayout and also close the loading dialog.
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_SHORT).show();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    //endregion

    //region on Response
    @Override
    public void onResponse(List<SummaryResponse> summaryResponses) {

        mSummaryAmount.setVisibility(View.VISIBLE);
        // Only the first row's total is shown, and a null total shows as 0. This callback leaves
        // the loading dialog open; the log or error callback closes it.
        String totalAmount = summaryResponses.get(0).total == null ? "0" : summaryResponses.get(0).total;
        mSummaryAmount.setText(String.format("Total Collection: ₹ %s", totalAmount));
    }
    //endregion


    // Bind views from the response of the DCR report api
    @Override
    public void onDcrLogResponse(List<DcrLogResponse> response) {
        // An empty result leaves the earlier list and the current views as they are, closes the
        // loading dialog and shows a snackbar.
        if (response.size() > 0) {
            // Kept so that the details tap can build the list from it later.
            this.response = response;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            llLogView.setVisibility(View.VISIBLE);
            viewDetails.setText("View Details");
            viewDetails.setVisibility(View.VISIBLE);

            // The per-mode totals are computed locally from the rows, not taken from the summary
            // response.
            DcrSummary dcrSummary = getDcrSummary(response);

            tvTotalBills.setText(String.valueOf(dcrSummary.getTotalBills()));
            tvCash.setText(String.valueOf(dcrSummary.getTotalCash()));
            tvCheque.setText(String.valueOf(dcrSummary.getTotalCheque()));
            tvDraft.setText(String.valueOf(dcrSummary.getTotalDraft()));
        } else {
            if (progressDialog != null) progressDialog.dismiss();
            Snackbar.make(rootLayout, "No Record Found", Snackbar.LENGTH_SHORT).show();

        }
    }

    /**
     * One handler serves five clickable ids.
     */
    @OnClick({R.id.livMonth, R.id.from_date, R.id.search,R.id.btnMonthSearch,R.id.btn_operatordetails})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.livMonth:
                // Clears the shown results before picking, so nothing stale remains while a new
                // date is chosen.
                llLogView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                // %s with the int 0 renders "Total Collection: ₹ 0".
                mSummaryAmount.setText(String.format("Total Collection: ₹ %s", 0));
                viewDetails.setVisibility(View.GONE);

                // isAdded stops a quick double tap from showing the same dialog fragment twice.
                if (!mFromDatePickerDialog.isAdded()) {
                    mFromDatePickerDialog.show(this.getFragmentManager(), "FromDialog");
                }
                break;
            case R.id.from_date:
                llLogView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mSummaryAmount.setText(String.format("Total Collection: ₹ %s", 0));
                viewDetails.setVisibility(View.GONE);

                if (!mFromDatePickerDialog.isAdded()) {
                    mFromDatePickerDialog.show(this.getFragmentManager(), "FromDialog");
                }
                break;

            case R.id.search:
                // Day search uses selectedDate as both bounds. llLogView stays hidden until
                // onDcrLogResponse receives rows.
                mPresenter.summary(machineCode, selectedDate, selectedDate);
                mPresenter.dcrLog(machineCode, selectedDate, selectedDate);
                llLogView.setVisibility(View.GONE);
                break;
            case R.id.btnMonthSearch:
                // The bounds come from setupCalendar, the month radio choice or the last picked
                // date.
                mPresenter.summary(machineCode, fromDate, toDate);
                mPresenter.dcrLog(machineCode, fromDate, toDate);
                break;
            case R.id.btn_operatordetails:
                try {
                    // This local shadows the field and turns "-" back into "/", the opposite of
                    // callApi, so the operator lookup gets the slash form.
                    String machineCode = URLDecoder.decode(PreferenceUtil.getInstance(this).getMachineCode().replace("-", "/"), "UTF-8");
                    mPresenter.getOperatorDetails(machineCode);

                    Log.d(TAG, "onViewClicked: " + machineCode);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //region Calendar
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear is 0-based, hence +1, and no zero padding is added: month index 2 and day 5
        // give a value ending in "-3-5", unlike the padded form callApi writes.
        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

        selectedDate = date;
        mFromDate.setSubtitle(date);
        // Both rows show the pick, whichever mode is active.
        mFromMonth.setSubtitle(selectedDate);

        // The month bounds come from the same pick, so a month search covers the month that
        // contains the picked day.
        fromDate = Util.getFirstDayOfMonth(year, monthOfYear, dayOfMonth);
        toDate = Util.getLastDayOfMonth(year, monthOfYear, dayOfMonth);

        Log.d(TAG, "onDateSetFROM: " + fromDate);
        Log.d(TAG, "onDateSetTO: " + toDate);
    }

    private void setupCalendar() {
        final Calendar calendar = Calendar.getInstance();
        final int mYear = calendar.get(Calendar.YEAR);
        final int mMonth = calendar.get(Calendar.MONTH);
        final int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The picker opens on today, and setMaxDate blocks days after today.
        mFromDatePickerDialog = DatePickerDialog.newInstance(
                this, mYear, mMonth, mDay);
        mFromDatePickerDialog.setMaxDate(calendar);

        fromDate = Util.getFirstDayOfMonth(mYear, mMonth, mDay);
        toDate = Util.getLastDayOfMonth(mYear, mMonth, mDay);


    }
    //endregion

    // Calculate cash, cheque and draft totals from the DCR log response
    public DcrSummary getDcrSummary(List<DcrLogResponse> dcrLogResponses){
        // Counts a row as a bill only when paymentmod is non-null and status is non-zero, then
        // adds its paidamount to the CASH, CHEQUE or DRAFT sum by exact, case-sensitive match; any
        // other mode still counts as a bill. For example, (CASH,1,"100"), (CHEQUE,0,"50") and
        // (null,1,"20") give 1 bill, cash 100, cheque 0 and collections 170.
        double totalCheque=0;
        double totalDraft=0;
        double totalCash=0;
        double totalCollections=0;

        DcrSummary dcrSummary=new DcrSummary();

        if (dcrLogResponses.size()>0){


            int totalBills = 0;
            for (int i = 0; i < dcrLogResponses.size(); i++) {
                String payMode = dcrLogResponses.get(i).paymentmod;

                if (payMode != null) {

                    if (dcrLogResponses.get(i).status != 0) {
                        totalBills = totalBills + 1;
                        if (payMode.equals("CASH")) {
                            double cash = Double.parseDouble(dcrLogResponses.get(i).paidamount);
                            totalCash = totalCash + cash;
                        } else if (payMode.equals("CHEQUE")) {
                            double cheque = Double.parseDouble(dcrLogResponses.get(i).paidamount);

                            totalCheque = totalCheque + cheque;

                        } else if (payMode.equals("DRAFT")) {

                            double draft = Double.parseDouble(dcrLogResponses.get(i).paidamount);

                            totalDraft = totalDraft + draft;

                        }
                    }
                }
                // Collections add every row's paidamount, including status 0 and null-mode rows; a
                // null or non-numeric paidamount makes Double.parseDouble throw.
                double amount=Double.parseDouble(dcrLogResponses.get(i).paidamount);
                totalCollections=totalCollections+amount;

            }

            dcrSummary.setTotalBills(totalBills);
            dcrSummary.setTotalCash(totalCash);
            dcrSummary.setTotalCheque(totalCheque);
            dcrSummary.setTotalDraft(totalDraft);
            dcrSummary.setTotalCollections(totalCollections);
            Log.d(TAG, "getDcrSummary: "+totalBills);
        } else {
            // An empty list shows a snackbar and returns the summary without calling any of its
            // setters.
            Snackbar.make(rootLayout, "No Record Found", Snackbar.LENGTH_SHORT).show();

        }
        return dcrSummary;
    }


    public String getTodayDate() {
        Calendar c = Calendar.getInstance();
        // Uses the default-locale DATE_FORMAT, so its digits can differ from mDateFormat on some
        // locales.
        return DATE_FORMAT.format(c.getTime());
    }



    //region Recycler view adapter
    class DcrReportAdapter extends RecyclerView.Adapter<DcrReportAdapter.ViewHolder> {
        List<DcrLogResponse> mList = new ArrayList<>();

        DcrReportAdapter(List<DcrLogResponse> list) {
            // Holds the caller's list object rather than a copy, replacing the empty list created
            // at declaration.
            mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            return new ViewHolder(LayoutInflater.from(SritDcrReportActivity.this).inflate(R.layout.item_dcr_log, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DcrLogResponse logResponse = mList.get(position);
            holder.mReceiptNumber.setText(logResponse.receiptno);
            holder.mConsumerNumber.setText(logResponse.consumerno);
            holder.mBillAmount.setText(String.format("₹ %s", logResponse.billamount));
            holder.mPaidAmount.setText(String.format("₹ %s", logResponse.paidamount));
            holder.mDate.setText(logResponse.paytime);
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

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the fields through the generated ViewHolder_ViewBinding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
    //endregion

    // Show or hide the details list
    public void toggleView() {

        // The list's visibility is the only record of whether details are open, and the label
        // follows it.
        if(mRecyclerView.getVisibility()==View.VISIBLE){
            mRecyclerView.setVisibility(View.GONE);
            viewDetails.setText("View Details");
        }else {
            mRecyclerView.setVisibility(View.VISIBLE);
            viewDetails.setText("Hide Details");
        }


    }

    // Show the operator details dialog
    @Override
    public void onOperatorDetailresponse(final OperatorDetailResponse response) {
        String machineCode = response.getMachineCode();
        String idcardImage = response.getOperatorIdCardImage();
        String mobileNo=response.getContactNumber();

        // Without an ID card image no dialog is built: a toast is shown and the loading dialog is
        // closed.
        if(idcardImage==null){
            Toast.makeText(SritDcrReportActivity.this,"No operator Details found",Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
            return;
        }

        final Dialog dialog = new Dialog(SritDcrReportActivity.this);
        // Not cancelable, so only the close icon dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.operator_details_dialog);

        TextView tvMachineCode = dialog.findViewById(R.id.machine_code);
        ImageView ivOperatorImage = dialog.findViewById(R.id.operator_image);
        TextView tvMobileNo=dialog.findViewById(R.id.mobile_no);
        ImageView imgClose = dialog.findViewById(R.id.btn_close);
        LinearLayout phoneCall = dialog.findViewById(R.id.phone_call);

        phoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + response.getContactNumber()));

                // CALL_PHONE is checked at each tap; when it is missing, the tap only requests it
                // and returns, so a call starts only on a tap made after it is granted.
                if (ActivityCompat.checkSelfPermission(SritDcrReportActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SritDcrReportActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQ_PERMISSION_CODE);
                    return;
                }
                startActivity(intent);
            }
        });
        tvMachineCode.setText("Operator Details" + " " + "(" + machineCode + ")");
        tvMobileNo.setText("Mobile no: "+mobileNo);


        // Disk and memory caches are both skipped, so the image is fetched on every dialog, and
        // the error mipmap is shown if loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(this)
                .load(idcardImage)
                .apply(requestOptions)
                .into(ivOperatorImage);


        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Fresh params make the dialog full width with content height; they are applied before
        // show.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(params);


        if (!dialog.isShowing()) {
            dialog.show();
        }

    }


}
