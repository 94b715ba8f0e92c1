/*
 * Collects a new fault report and submits it through FaultPresenter: category, responsible user,
 * location, name, description and an optional reference number. Each spinner's adapter begins with
 * a placeholder item, so spinner position p maps to index p - 1 in the matching data list, and
 * position 0 means nothing is chosen. Choosing a category shows the user picker and requests that
 * category's users. The presenter's responses refill the adapters and lists together. submitFault
 * checks the picks and the text in order and stops at the first gap with a toast. A successful
 * create shows the response's message and closes the screen.
 */
package com.gardera.atp.fault;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;
import com.gardera.atp.fault.model.CreateFaultBody;
import com.gardera.atp.fault.model.FaultListResponse;
import com.gardera.atp.fault.model.LocationResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.ticketing.Tmodel.AssignorResponse;
import com.gardera.atp.ticketing.Tmodel.TicketingLoadResponse;
import com.gardera.atp.utils.Util;

import java.util.ArrayList;

public class ReportFaultActivity extends AppCompatActivity implements FaultsContract.View {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.category_selection) AppCompatSpinner categorySelection;
    @BindView(R.id.user_selection) AppCompatSpinner userSelection;
    @BindView(R.id.location) AppCompatSpinner locationSelection;
    @BindView(R.id.ref_number) TextInputEditText ref_number;
    @BindView(R.id.fault_name) TextInputEditText fault_name;
    @BindView(R.id.fault_description) TextInputEditText fault_description;
    @BindView(R.id.root) CoordinatorLayout mRoot;
    @BindView(R.id.user_container) CardView userContainer;

    ProgressDialog progressDialog;
    FaultPresenter presenter;
    CreateFaultBody body;
    /**
     * Each adapter holds display strings only. The list beside it holds the objects whose ids are
     * sent, and the two must be refilled together to keep positions aligned.
     */
    private ArrayAdapter<String> mCategoryAdapter, mUserAdapter, mLocationAdapter;
    private ArrayList<TicketingLoadResponse.SupportType> categoryList;
    private ArrayList<AssignorResponse.assignedTo> userList;
    private ArrayList<LocationResponse.FaultLocation> locationList;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_fault);
        ButterKnife.bind(this);
        setToolbar();
        // The spinners and their adapters are set up before the presenter exists, so any callback
        // that fills them finds them in place.
        setupSpinner();
        presenter = new FaultPresenter(this);
        presenter.onSubscriber();
    }

    private void setupSpinner() {
        categoryList = new ArrayList<>();
        userList = new ArrayList<>();
        locationList = new ArrayList<>();
        mCategoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mUserAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mLocationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        categorySelection.setAdapter(mCategoryAdapter);
        userSelection.setAdapter(mUserAdapter);
        locationSelection.setAdapter(mLocationAdapter);
        categorySelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so the user picker is hidden and no users are
                // requested.
                if(position == 0){
                    userContainer.setVisibility(View.GONE);
                }else {
                    userContainer.setVisibility(View.VISIBLE);
                    // The user spinner is reset to the placeholder at position 0 before the
                    // request, so a user from the previous category cannot stay selected while the
                    // new list loads. For example, position 3 sends the id at categoryList index
                    // 2.
                    mUserAdapter.clear();
                    mUserAdapter.add("--Select User--");
                    mUserAdapter.notifyDataSetChanged();
                    userSelection.setSelection(0);
                    presenter.getAssignorList(categoryList.get(position - 1).getId());
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

        userSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    public void setToolbar(){
        mToolbar.setTitle("Report new Fault");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick({R.id.bn_submit})
    void actions(View view){
        if(view.getId() == R.id.bn_submit)
            submitFault();
    }

    private void submitFault(){
        Util.hideKeyboard(this);
        body = new CreateFaultBody();
        // Each check reads the current spinner position. A value of 0, or -1 when nothing is
        // selected, ends the submit with a toast.
        int position = categorySelection.getSelectedItemPosition();
        if(position > 0){
            body.setFaultTypeId(categoryList.get(position-1).getId());
        }else{
            Toast.makeText(this,"Please Select a Category",Toast.LENGTH_SHORT).show();
            return;
        }

        int userPosition = userSelection.getSelectedItemPosition();
        if(userPosition > 0){
            body.setFaultResPersonId(userList.get(userPosition-1).getId());
        }else{
            Toast.makeText(this,"Please Select a User",Toast.LENGTH_SHORT).show();
            return;
        }

        int locationPosition = locationSelection.getSelectedItemPosition();
        if(locationPosition > 0){
            // The location is sent as its machine code, while the spinner shows the location name.
            body.setFaultLocation(locationList.get(locationPosition-1).getMachineCode());

        }else{
            Toast.makeText(this,"Please Select a Location",Toast.LENGTH_SHORT).show();
            return;
        }

        // Emptiness is checked on the raw text, and the trimmed text is what gets sent.
        if(!fault_name.getText().toString().isEmpty() && !fault_description.getText().toString().isEmpty()){
            body.setFaultType(fault_name.getText().toString().trim());
            body.setFaultDescription(fault_description.getText().toString().trim());
            // If the reference field holds the phrase "Reference Number (Optional)" in any letter
            // case, an empty reference is sent; otherwise the trimmed text is sent.
            body.setFaultRefNo(ref_number.getText().toString().equalsIgnoreCase("Reference Number (Optional)")?"":ref_number.getText().toString().trim());

            presenter.createFault(body);

        }else{
            Toast.makeText(this,"Please Fill the details",Toast.LENGTH_SHORT).show();
        }
    }

    @Override public void onLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    /**
     * The error only shows a snackbar. The form keeps its values, so the user can submit again.
     */
    @Override public void onShowError(String msg) {
        if (progressDialog != null) progressDialog.dismiss();
        Snackbar.make(mRoot,msg,Snackbar.LENGTH_LONG).show();
    }

    @Override public void onComplete() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override public void renderTicketingLoadModule(TicketingLoadResponse ticketingLoadResponse) {

        mCategoryAdapter.clear();
        // categoryList is replaced by the response's list before the adapter is refilled, so
        // adapter position p again matches list index p - 1.
        categoryList = ticketingLoadResponse.getSupportType();
        mCategoryAdapter.add("--Select Category--");
        for (TicketingLoadResponse.SupportType dto : categoryList) {
            mCategoryAdapter.add(dto.getType());
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onAssignorResponse(AssignorResponse assignorResponse) {
        // The user list follows the same placeholder-plus-list refill. submitFault relies on user
        // spinner position p mapping to userList index p - 1.
        userList = assignorResponse.getAssignedlist();
        mUserAdapter.clear();
        mUserAdapter.add("--Select User--");
        for (AssignorResponse.assignedTo dto : userList) {
            mUserAdapter.add(dto.getName());
            mUserAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onFaultLocationsResponse(LocationResponse locationResponse){
        // Locations follow the same pattern: names are shown, and the objects with their machine
        // codes stay in locationList for submit.
        locationList = locationResponse.getFaultLocations();
        mLocationAdapter.clear();
        mLocationAdapter.add("--Select Location--");
        for (LocationResponse.FaultLocation dto : locationList) {
            mLocationAdapter.add(dto.getLocationName());
            mLocationAdapter.notifyDataSetChanged();
        }

    }

    @Override public void onCreateFaultResponse(InspectionStatusResponse inspectionStatusResponse) {

        // Back and outside taps cannot close this dialog, so OK is the only way out, and it
        // finishes the screen. When the screen was opened from FaultsActivity, this returns there,
        // and its onResume reloads the list.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Alert");
        alert.setMessage(inspectionStatusResponse.getMessage());
        alert.setCancelable(false);
        alert.setPositiveButton("OK", (dialog, which) -> finish());
        alert.show();
    }

    /**
     * Left empty: approveFault and getFaultList are never requested in this class, so these
     * callbacks do nothing here.
     */
    @Override public void onApproveFaultResponse(InspectionStatusResponse inspectionStatusResponse) {

    }

    @Override public void onResponse(FaultListResponse response) {

    }
}
