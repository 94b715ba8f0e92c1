/*
 * Shows each machine's login and logout times for one chosen day as a list. onCreate builds a
 * request body for today and hands it to the presenter, each onResume makes the presenter load
 * with the stored body, and onPause cancels that load. The date dialog only changes mDateString
 * and the shown date. The search button turns that date into a new body, stores it for later
 * resumes and loads at once. The presenter reports back through onLoading, onResponse, onShowError
 * and onComplete, and onResponse puts the returned details into a fresh LoginLogoutAdapter.
 */
package com.gardera.atp.atpotp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lucasurbas.listitemview.ListItemView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.common.model.DCRBody;
import com.gardera.atp.common.model.LogInLogOutResponse;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AtpOtpLoginActivity extends AbsBaseActivity implements
        AtpOtpLoginContract.View, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.log_date)
    TextView mLogDate;

    AtpOtpLoginPresenter mPresenter;

    /**
     * Holds the date sent to the server. It is set to today in onCreate and replaced by onDateSet,
     * but it is read only when getBody builds a request.
     */
    private String mDateString = "";

    private DatePickerDialog mDatePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atp_otp_log);
        ButterKnife.bind(this);
        setToolbar();
        setValues();

        // setBody must run here, before the first onResume, because onSubscriber loads with
        // whatever body the presenter holds at that point.
        mPresenter = new AtpOtpLoginPresenter(this);
        // The first load on resume is for today.
        mDateString = getDate();
        mLogDate.setText(mDateString);
        mPresenter.setBody(getBody());
    }

    /**
     * Builds a new request from the admin flag stored in preferences and the current mDateString,
     * so a call after onDateSet carries the picked day.
     */
    private DCRBody getBody() {
        DCRBody body = new DCRBody();
        body.setXiphias(PreferenceUtil.getInstance(this).isAdmin());
        body.setDate(mDateString);
        return body;
    }

    /**
     * The dialog opens on the current day. This activity is its OnDateSetListener, so a picked day
     * arrives in onDateSet.
     */
    private void setValues() {
        Calendar now = Calendar.getInstance();
        mDatePickerDialog = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
    }

    private ArrayAdapter<String> getStringArrayAdapter() {
        return new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1);
    }

    public void setToolbar() {
        mToolbar.setTitle("ATP Log(In/ Out) Log");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Both clicks come here through the generated binding, which picks the branch by view id.
     */
    @OnClick({R.id.date, R.id.search})
    void actions(View view) {
        switch (view.getId()) {
            case R.id.date:
                mDatePickerDialog.show(getFragmentManager(), "DateDialog");
                break;
            case R.id.search:
                // The picked date becomes the body of this load and of later resumes.
                mPresenter.setBody(getBody());
                mPresenter.atpOtpLogin(getBody());
                break;
        }
    }

    /**
     * Reloads on every resume, using the last body stored by setBody.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onSubscriber();
    }

    /**
     * Cancels a load that is still running, so its callbacks do not reach the paused screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onUnSubscriber();
    }

    @Override
    public void onLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress bar itself, because on a network failure the presenter reports only this
     * error and never calls onComplete afterwards.
     */
    @Override
    public void onShowError(String message) {
        mProgressBar.setVisibility(View.GONE);
        Snackbar.make(findViewById(R.id.root), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Hides the ATP login action of the inflated menu_filter on this screen.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_atp_login).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns today's date as dd/MM/yyyy with leading zeros, in the default locale. It is used
     * only for the first body and the first label.
     */
    private String getDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Called only for a successful response with at least one detail. Each call sets a new adapter
     * and layout manager instead of updating the old list.
     */
    @Override
    public void onResponse(LogInLogOutResponse response) {
        LoginLogoutAdapter loginLogoutAdapter = new LoginLogoutAdapter(response.details);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(loginLogoutAdapter);
    }

    /**
     * monthOfYear counts from 0, hence the +1. The parts are not zero-padded, so day 5 with
     * monthOfYear 2 gives "5/3/" followed by the year. Nothing loads until search is pressed.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        mDateString = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        mLogDate.setText(mDateString);
    }

    /**
     * Shows one row per detail: the location and machine code, then the login time and the logout
     * time.
     */
    public class LoginLogoutAdapter extends RecyclerView.Adapter<LoginLogoutAdapter.ViewHolder> {

        List<LogInLogOutResponse.Detail> mDetails = new ArrayList<>();

        LoginLogoutAdapter(List<LogInLogOutResponse.Detail> details) {
            mDetails = details;
        }

        @Override
        public LoginLogoutAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View listItem = layoutInflater.inflate(R.layout.item_loginlogout, parent, false);
            return new ViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(LoginLogoutAdapter.ViewHolder holder, int position) {
            LogInLogOutResponse.Detail detail = mDetails.get(position);
            holder.mItemMachineCode.setText(String.format("%s : %s", detail.location, detail.machineCode));

            // A null or empty time shows placeholder text instead, so a machine that has not
            // logged out still gets a complete row.
            if (detail.loginTime != null && !detail.loginTime.equalsIgnoreCase("")) {
                holder.mItemLogin.setSubtitle(detail.loginTime);
            } else {
                holder.mItemLogin.setSubtitle("Not logged in");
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

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
