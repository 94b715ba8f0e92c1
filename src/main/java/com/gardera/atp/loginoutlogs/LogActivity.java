/*
 * Shows one day's login and logout times for the machine code stored in preferences, and can show
 * the operator's details in a dialog. onCreate builds a request body for today's server date and
 * hands it to LogPresenter, which fetches it on every onResume and releases its work on onPause.
 * Picking a date only changes mDateString; the search button then sends a fresh body with that
 * date. Results come back through the LogContract.View callbacks, which either fill a TableLayout
 * with a header row and log rows or show a Snackbar with the error.
 */
package com.gardera.atp.loginoutlogs;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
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
import com.gardera.atp.atpotp.AtpOtpLoginActivity;
import com.gardera.atp.common.model.DCRBody;
import com.gardera.atp.common.model.LogInLogOutResponse;
import com.gardera.atp.monthlydcr.OperatorDetailResponse;
import com.gardera.atp.utils.CreateBitmapToImageFile;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the presenter's view and as the date picker's listener, so onDateSet lands here.
 */
public class LogActivity extends AppCompatActivity implements LogContract.View, DatePickerDialog.OnDateSetListener{

    //Init views using butter knife annotation
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Shown by onLoading and hidden by onComplete, onShowError and the operator details callback.
     */
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.log_date)
    TextView mLogDate;

    @BindView(R.id.search)
    AppCompatButton mSearch;

    @BindView(R.id.root)
    LinearLayout mRoot;

    @BindView(R.id.btn_operatordetails)
    AppCompatButton btnOperatorDetails;

    /**
     * Cleared and refilled on each log response, and also the view that a toolbar tap turns into
     * an image.
     */
    @BindView(R.id.table_container)
    TableLayout mTableContainer;

    //init presenter
    LogPresenter mPresenter;

    //store date to this variable when date selected
    private String mDateString = "";

    //Request code to use on permission callback
    private static final int REQ_PERMISSION_CODE = 9060;
    ProgressDialog progressDialog;
    // The operator dialog last shown; dismissed at destroy, since only its close button ends it.
    private Dialog operatorDialog;

    //Set toolbar and setup in here
    public void setToolbar()
    {
        mToolbar.setTitle("Log In Time Log");
        setSupportActionBar(mToolbar);
        // getSupportActionBar only returns this toolbar after setSupportActionBar has run on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow behaves the same as the back button.
        mToolbar.setNavigationOnClickListener(view ->  onBackPressed());
    }

    //Check write_external permission is granted
    private boolean checkWriteExternalPermission()
    {
        String permission = "android.permission.WRITE_EXTERNAL_STORAGE";
        // Only checks the permission; nothing here asks for it, so a missing grant just leads to
        // the toast below.
        int res = checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    //Click to convert present layout table to image
    @OnClick(R.id.toolbar)
    void click()
    {
        //check permission is granted, if granted then execute
        if (checkWriteExternalPermission())
        {
            //convert view to bitmap if success then convert the bitmap to image file
            CreateBitmapToImageFile file = new CreateBitmapToImageFile(Util.getBitmapFromView(mTableContainer));
            // mTableContainer is passed as it stands at the moment of the tap, so whatever rows
            // are showing then are what gets converted.
            file.execute();
        }
        else
        {
            //Show err if permission not granted
            Toast.makeText(this, "Don't have permission", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One handler serves three views, and the switch below tells them apart by view id.
     */
    @OnClick({R.id.search, R.id.log_date_container, R.id.btn_operatordetails})
    void actions(View view)
    {

        switch (view.getId())
        {
            //On search button clicked
            case R.id.search:
                // Builds a new body instead of reusing the presenter's stored one, so the search
                // uses the date picked last, while onResume keeps reloading the date that was set
                // in onCreate.
                DCRBody body = new DCRBody();
                body.setUserName(PreferenceUtil.getInstance(this).getMachineCode());
                body.setXiphias(PreferenceUtil.getInstance(this).isXiphiasLogin());
                body.setDate(mDateString);
                mPresenter.loginLogout(body);
                break;

                //Open a date selector
            case R.id.log_date_container:
                //Set current date
                Calendar now = Calendar.getInstance();
                // Opens on today's date, and the max date set below keeps future days from being
                // picked.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                //Set date limiter
                dpd.setMaxDate(now);
                dpd.show(getFragmentManager(), "DateDialog");
                break;

                //Load the operator details for the stored machine code
            case R.id.btn_operatordetails:

                try {
                    // Dashes in the stored code become slashes, then percent sequences are
                    // decoded; for example AB-12 becomes AB/12, and a plus sign would turn into a
                    // space.
                    String machineCode  =URLDecoder.decode(PreferenceUtil.getInstance(this).getMachineCode().replace("-", "/"), "UTF-8");

                    mPresenter.getOperatorDetails(machineCode);


                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // expected to run; if it did, the request would be skipped and only a stack
                    // trace printed.
                    e.printStackTrace();
                }


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log);
        // Has to follow setContentView, since the views are looked up in the layout it inflated.
        ButterKnife.bind(this);

        //Set toolbar and set title
        setToolbar();

        //Get date for server
        String date = Util.getDateForServer();
        // This is also the date that gets searched if the button is pressed before any date is
        // picked.
        mDateString= date;

        //Set UI attributes and others

        mLogDate.setText(String.format("Selected date %s", date));
        ViewCompat.setBackgroundTintList(mSearch, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700)));
        ViewCompat.setBackgroundTintList(btnOperatorDetails, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.md_blue_A700)));

        //Init presenter and give it the request body to load on resume

        mPresenter = new LogPresenter(this);

        DCRBody body = new DCRBody();
        body.setDate(mDateString);
        body.setUserName(PreferenceUtil.getInstance(this).getMachineCode());
        body.setXiphias(PreferenceUtil.getInstance(this).isXiphiasLogin());
        // The first onResume loads with this body, so it has to be set here in onCreate.
        mPresenter.setDCRBody(body);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, for example when returning
        // from the OTP login screen.
        mPresenter.onSubscriber();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the presenter's pending subscriptions while the screen is not in the
        // foreground; the next resume loads again.
        mPresenter.onUnSubscriber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until an operator dialog has been shown at least once.
        if (operatorDialog != null)
            operatorDialog.dismiss();
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowError(String message) {

        mProgressBar.setVisibility(View.GONE);
        // Attaches to the root layout and hides the progress bar first, since an error ends the
        // loading state.
        Snackbar.make(findViewById(R.id.root), message, Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id)
        {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_atp_login:
                startActivity(new Intent(this, AtpOtpLoginActivity.class));
                break;
        }

        // Returns the superclass result for every item, whether or not the switch handled it.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Lists each detail as a row with its location, login time and logout time, putting fixed text
     * in place of any missing time.
     */
    public class LoginLogoutAdapter extends RecyclerView.Adapter<LoginLogoutAdapter.ViewHolder> {
        List<LogInLogOutResponse.Detail> mDetails = new ArrayList<>();

        LoginLogoutAdapter(List<LogInLogOutResponse.Detail> details)
        {
            // Replaces the initial empty list; a null list passed here would make getItemCount
            // throw.
            mDetails = details;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loginlogout, parent, false);

            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LogInLogOutResponse.Detail detail = mDetails.get(position);
            // The %s format turns a null location into the text null instead of throwing.
            holder.mItemMachineCode.setText(String.format("%s",detail.location));

            // A null time and an empty time both get the placeholder text.
            if (detail.loginTime != null && !detail.loginTime.equalsIgnoreCase("")) {
                holder.mItemLogin.setSubtitle(detail.loginTime);
            } else {
                holder.mItemLogin.setSubtitle("Log in time empty");
            }


            if (detail.loginoutTime != null && !detail.loginoutTime.equalsIgnoreCase("")) {
                holder.mItemLogOut.setSubtitle(detail.loginoutTime);
            } else {
                holder.mItemLogOut.setSubtitle("Not logged out");
            }
        }

        @Override
        public int getItemCount() {
            return mDetails.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_machine_code)
            TextView mItemMachineCode;

            @BindView(R.id.item_login)
            ListItemView mItemLogin;

            @BindView(R.id.item_log_out)
            ListItemView mItemLogOut;

            ViewHolder(View v) {
                super(v);
                //Init views
                ButterKnife.bind(this, v);
            }


        }

    }

    @Override
    public void onResponse(LogInLogOutResponse response) {
        mTableContainer.setVisibility(View.VISIBLE);
        // Clearing first makes each response replace the table instead of adding rows below the
        // previous ones, and the header row always comes first.
        mTableContainer.removeAllViews();
        TableRow row = getTableContent(R.layout.table_log_header);
        mTableContainer.addView(row);

        if(!PreferenceUtil.getInstance(this).isXiphiasLogin())
        {
            // Without the Xiphias login only the first detail is shown; the presenter calls this
            // only when the list is non-empty, so index 0 exists.
            LogInLogOutResponse.Detail detail = response.details.get(0);
            TableRow logRow = getTableContent(R.layout.table_log_content);

            TextView mItemLogOut = logRow.findViewById(R.id.logout);
            TextView mItemLogin = logRow.findViewById(R.id.login);
            // When there is a login time the logout view is hidden; when there is none the row
            // keeps the text from its layout.
            if (detail.loginTime != null && !detail.loginTime.equalsIgnoreCase("")) {
                mItemLogOut.setVisibility(View.GONE);
                mItemLogin.setText(Html.fromHtml("Logged in at <b>" + detail.loginTime +"</b>"));

            }

            mTableContainer.addView(logRow);
        }else {
            // Each detail gets its own row, which shows either its login or its logout, never
            // both.
            for(LogInLogOutResponse.Detail detail : response.details)
            {
                TableRow logRow = getTableContent(R.layout.table_log_content);

                TextView mItemLogOut = logRow.findViewById(R.id.logout);
                TextView mItemLogin = logRow.findViewById(R.id.login);

                if (detail.loginTime == null || detail.loginTime.equalsIgnoreCase("")) {
                    mItemLogin.setVisibility(View.GONE);
                    // Clears strike-through on the hidden login view; ANDing with the inverted
                    // flag leaves every other paint flag as it was.
                    mItemLogin.setPaintFlags(mItemLogin.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                    // When neither time is set, the logout view keeps the text from its layout.
                    if (detail.loginoutTime != null)
                        mItemLogOut.setText(Html.fromHtml("Logged out at <b>" + detail.loginoutTime +"</b>"));
                } else {
                    mItemLogOut.setVisibility(View.GONE);
                    mItemLogin.setText(Html.fromHtml("Logged in at <b>" + detail.loginTime +"</b>"));
                }

                mTableContainer.addView(logRow);
            }

        }
    }

    private TableRow getTableContent(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, so callers must add the row to mTableContainer themselves.
        return (TableRow) inflater.inflate(layoutId, null);
    }

    /**
     * @param view        The view associated with this listener.
     * @param year        The year that was set.
     * @param monthOfYear The month that was set (0-11) for compatibility
     *                    with {@link Calendar}.
     * @param dayOfMonth  The day of the month that was set.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker counts months from 0, so 0 becomes 1 before any string is built.
        ++monthOfYear;
        // The server string is year/month/day without zero padding, so day 7 of the third month is
        // written with 3 and 7 rather than 03 and 07, while the label shows day/month/year.
        mDateString = year+"/"+monthOfYear+"/"+dayOfMonth;
        mLogDate.setText(String.format(Locale.ENGLISH, "Selected date: %d/%d/%d",dayOfMonth, monthOfYear, year));
    }

    @Override
    public void onOperatorDetailresponse(OperatorDetailResponse response)
    {
        String mMachineCode =response.getMachineCode();
        String mImage = response.getOperatorIdCardImage();
        String mNumber =response.getContactNumber();

        // A missing ID card image counts as no operator found: the progress bar is hidden and no
        // dialog is built.
        if (mImage==null){
            Toast.makeText(this, "No operator Details found", Toast.LENGTH_SHORT).show();
            mProgressBar.setVisibility(View.GONE);
            return;
        }

        final Dialog dialog = new Dialog(this);
        operatorDialog = dialog;
        // Back presses and outside taps do not close this dialog; only the close button below
        // does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.operator_details_dialog);
        TextView mMachineCodeTitle = dialog.findViewById(R.id.machine_code);
        ImageView mImageView = dialog.findViewById(R.id.operator_image);
        TextView mMobileNo = dialog.findViewById(R.id.mobile_no);
        ImageView btn_close = dialog.findViewById(R.id.btn_close);
        LinearLayout mPhoneCall = dialog.findViewById(R.id.phone_call);

        mPhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // Reads the number from the response at tap time, which is the same value shown in
                // mMobileNo.
                callIntent.setData(Uri.parse("tel:"+ response.getContactNumber()));
                if (ActivityCompat.checkSelfPermission(LogActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Without CALL_PHONE, this tap only asks for the permission and returns. The
                    // call is placed on a later tap once it is granted.
                    ActivityCompat.requestPermissions(LogActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE},REQ_PERMISSION_CODE);

                    return;
                }
                startActivity(callIntent);





            }
        });


        mMachineCodeTitle.setText("Operator Details (" + mMachineCode +")");
        mMobileNo.setText("Mobile no: "+ mNumber);

        // With no disk cache and the memory cache skipped, Glide fetches the image again each time
        // the dialog opens; if loading fails, the error mipmap is shown.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(this)
                .load(mImage)
                .apply(options)
                .into(mImageView);

        mProgressBar.setVisibility(View.GONE);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Set after setContentView so the dialog spans the screen width and is as tall as its
        // content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        if(!dialog.isShowing()){

            dialog.show();
        }
    }


}
