/*
 * Shows a list of operator leave records for shifting and keeps it in step with the server.
 * onCreate binds the views, sets up the toolbar and asks the presenter for leave details. The
 * presenter then calls back into the View methods here. renderViewDetails builds the list adapter,
 * and renderApprovalStatus triggers a fresh load. One progress dialog, created on the first load,
 * is shown while requests run. It is dismissed on a result, an error, completion or destroy.
 */
package com.gardera.atp.operatorshift;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.gardera.atp.R;
import com.gardera.atp.common.model.OperatorLeave;
import com.gardera.atp.common.model.ReplacementBody;
import com.gardera.atp.common.model.ReplacementDetailList;
import com.gardera.atp.common.model.ShiftingDetail;
import com.gardera.atp.common.model.StatusResponse;

import java.util.ArrayList;
import java.util.List;

public class OperatorShiftActivity extends AppCompatActivity implements OperatorShiftContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rvOpLeaves)
    RecyclerView rvOpLeaves;

    List<OperatorLeave> responseList;

    OperatorShiftPresenter operatorShiftPresenter;
    OperatorLeaveAdapter leaveAdapter;
    ProgressDialog progressDialog;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_shift);
        // Binding has to come before setupToolbar, because mToolbar stays null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        setupToolbar();

        // The presenter is kept in a field so onDestroy can cancel its outstanding requests.
        operatorShiftPresenter = new OperatorShiftPresenter(this);
        responseList = new ArrayList<>();
        // This starts the combined leave and status fetch; the result comes back through
        // renderViewDetails.
        operatorShiftPresenter.getLeaveDetails();

        ReplacementBody body = new ReplacementBody();
        body.isOperator = true;
    }

    @Override
    public void onResponse(List<OperatorLeave> body) {

    }

    @Override
    public void renderApprovalStatus(StatusResponse response) {
        // When an approval succeeds, the whole leave list is fetched again so the rows show the
        // new state.
        operatorShiftPresenter.getLeaveDetails();
    }

    @Override
    public void renderReplacementDtails(ReplacementDetailList replacement) {
        Log.d("TAG",replacement.replacementdetails.toString());
        // leaveAdapter is only assigned in renderViewDetails, so a non-empty leave list must have
        // loaded before this is called.
        leaveAdapter.setReplacements(replacement.replacementdetails);
    }


    @Override
    public void renderViewDetails(ShiftingDetail data) {
        // With an empty leave list no adapter is built; a snackbar is shown, and any adapter
        // already on the list is left in place.
        if(data.leaveDetails.size()!=0){
            responseList = data.leaveDetails;
            // Each successful load replaces the adapter, handing it the leave rows, the status
            // list and this activity.
            leaveAdapter = new OperatorLeaveAdapter(responseList,data.leaveStatusList,this);
            rvOpLeaves.setItemAnimator(new DefaultItemAnimator());
            rvOpLeaves.setHasFixedSize(true);
            rvOpLeaves.setLayoutManager(new LinearLayoutManager(this));
            rvOpLeaves.setAdapter(leaveAdapter);
        }else{
            Snackbar.make(rootLayout,"No data available for shifting", Snackbar.LENGTH_SHORT).show();
        }
        // The dialog is dismissed here as well as in onComplete, so it closes as soon as data
        // arrives.
        if(progressDialog!=null)
            progressDialog.dismiss();
    }

    private void setupToolbar() {
        mToolbar.setTitle("Operator Shifting");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onLoading() {
        // The dialog is created only on the first load and reused on later ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String error) {
        Snackbar.make(rootLayout, error, Snackbar.LENGTH_SHORT).show();
        if(progressDialog!=null)
            progressDialog.dismiss();
    }

    @Override
    public void onComplete() {
        if(progressDialog!=null)
            progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cleared so no callback reaches this activity after it is destroyed.
        operatorShiftPresenter.onUnSubscriber();
        if(progressDialog!=null)
            progressDialog.dismiss();
    }
}
