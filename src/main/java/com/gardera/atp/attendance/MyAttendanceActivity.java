/*
 * Shows the signed-in user's attendance card for a picked date and marks today's attendance.
 * onResume and the date picker ask AttendancePresenter for the record of mFromDateString, and the
 * callbacks at the end of the class fill or hide the card from what comes back. Marking is a chain
 * of steps: the fab checks permissions and location, a single position fix reaches
 * mLocationCallback, that callback starts the camera, and the camera result sends the photo in
 * Base64 with the position and the current time through createAttendance. mLocation and mPhotoFile
 * carry state between these steps, so the fix is always stored before the photo is read.
 */
package com.gardera.atp.attendance;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.location.LocationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.material.snackbar.Snackbar;
import com.lucasurbas.listitemview.ListItemView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.LocationEnableActivity;
import com.gardera.atp.R;
import com.gardera.atp.attendance.model.AttendanceResponse;
import com.gardera.atp.attendance.model.AttendenceRecord;
import com.gardera.atp.attendance.model.CreateAttendanceBody;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.utils.Util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * The logged-in user's own attendance for one date, and marking today's attendance with the
 * current location and a camera photo.
 */
public class MyAttendanceActivity extends AppCompatActivity implements AttendanceContract.View {

    /**
     * Request code for the camera and location prompt in markAttendance, checked again in
     * onRequestPermissionsResult.
     */
    private static final int REQ_PERMISSION_CODE = 101;
    /**
     * Request code checked in onActivityResult to pick out the camera's result.
     */
    private static final int REQ_CAMERA = 102;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.root)
    CoordinatorLayout mRoot;

    @BindView(R.id.date)
    ListItemView mFromDate;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_approvedStatus)
    TextView tv_approvedStatus;

    @BindView(R.id.attendance_details)
    CardView attendance_details;

    private Calendar mCalendar;
    private DatePickerDialog mFromDatePickerDialog;
    /**
     * Query date as yyyy-MM-dd; setupCalendar sets it to Util.getTodaysDateModified() before the
     * first query in onResume, and each pick in the date picker replaces it.
     */
    private String mFromDateString = "";

    ProgressDialog progressDialog;

    AttendancePresenter presenter;

    /**
     * Record shown in the card, handed to AttendanceDetailsActivity when the card is tapped; it
     * stays null until a response with at least one record arrives.
     */
    AttendenceRecord mRecord;

    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Set by the location callback just before takePhoto, and read once the camera returns.
     */
    Location mLocation;
    /**
     * File the camera writes to; onActivityResult reads it back by this reference.
     */
    File mPhotoFile;

    /**
     * Receives the position fix asked for by the fab; the photo is taken once the position is
     * known.
     */
    final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult locationResult) {
            // Unregisters straight away so one delivery leads to exactly one camera launch.
            mFusedLocationClient.removeLocationUpdates(this);
            mLocation = locationResult.getLastLocation();
            takePhoto();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attendance);
        ButterKnife.bind(this);
        setToolbar();
        presenter = new AttendancePresenter(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Runs before onResume, so the first query already has today's date in mFromDateString.
        setupCalendar();
        mFromDate.setSubtitle("Selected date: " + Util.getTodaysDate());
    }

    public void setToolbar() {
        mToolbar.setTitle("My Attendance");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, including the return from the camera and from
        // AttendanceDetailsActivity, so the card is reloaded every time.
        presenter.getAttendance(mFromDateString, true);
    }

    private void setupCalendar() {
        mFromDateString = Util.getTodaysDateModified();
        mCalendar = Calendar.getInstance();

        mFromDatePickerDialog = DatePickerDialog
                .newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                    // monthOfYear counts from zero: day 5 with monthOfYear 2 in year Y gives date
                    // "05", month "03", the query "Y-03-05" and the subtitle "05/03/Y".
                    String date = String.valueOf(dayOfMonth);
                    String month = String.valueOf(monthOfYear + 1);
                    if (dayOfMonth < 10) {
                        date = "0" + dayOfMonth;
                    }
                    if (monthOfYear + 1 < 10) {
                        month = "0" + (monthOfYear + 1);
                    }
                    mFromDateString = year + "-" + month + "-" + date;
                    mFromDate.setSubtitle("Selected date: " + date + "/" + month + "/" + year);
                    presenter.getAttendance(mFromDateString, true);
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at today, so no future date can be queried.
        mFromDatePickerDialog.setMaxDate(mCalendar);
    }

    @OnClick({R.id.date, R.id.attendance_details, R.id.fab})
    void actions(View v) {
        switch (v.getId()) {
            case R.id.date:
                Util.preventTwoClick(mFromDate);
                mFromDatePickerDialog.show(getFragmentManager(), "FromDateDialog");
                // Placeholder text shown while the picker is open; picking a date replaces it.
                mFromDate.setSubtitle("Select date to search");
                break;
            case R.id.attendance_details:
                Intent intent = new Intent(this, AttendanceDetailsActivity.class);
                // putExtra only takes mRecord because AttendenceRecord is Serializable or
                // Parcelable.
                intent.putExtra("ATTENDANCE_DETAILS", mRecord);
                startActivity(intent);
                break;
            case R.id.fab:
                markAttendance();
                break;
        }
    }

    /**
     * Needs the camera and location permissions and location turned on; then asks for one
     * position fix.
     */
    private void markAttendance() {
        // If either permission is missing, both are requested together, so the result array
        // follows this same order: camera first, then fine location.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, REQ_PERMISSION_CODE);
            return;
        }
        // With location off, the user goes to LocationEnableActivity and marking does not continue
        // on return; the fab has to be tapped again.
        if (!LocationManagerCompat.isLocationEnabled((LocationManager) getSystemService(LOCATION_SERVICE))) {
            startActivity(new Intent(this, LocationEnableActivity.class));
            return;
        }
        // Asks for a high-accuracy fix at a 5000 ms interval and caps delivery at one update.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
                .setMaxUpdates(1)
                .build();
        // Delivering on the main looper runs the callback on the UI thread, where takePhoto can
        // start an activity.
        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.getMainLooper());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled prompt gives an empty array, which the length check turns away; when both
        // are granted, markAttendance runs again and still checks that location is on.
        if (requestCode == REQ_PERMISSION_CODE && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            markAttendance();
        }
    }

    private void takePhoto() {
        // getUriForFile throws IllegalArgumentException unless this cache subfolder is among the
        // paths the provider is configured to share.
        File directory = new File(getCacheDir(), "images");
        directory.mkdirs();
        // The name is stamped to the second, so two photos taken within the same second would map
        // to the same file.
        mPhotoFile = new File(directory, "ATT_" + Util.getCurrentDateTime("yyyyMMdd_HHmmss") + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.gardera.atp.fileprovider", mPhotoFile));
        // Lets the camera app write into the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQ_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CAMERA && resultCode == Activity.RESULT_OK) {
            // The buffer is sized from the file's length, and readFully fills it exactly or throws
            // an EOFException, which the IOException branch below handles.
            byte[] photo = new byte[(int) mPhotoFile.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(mPhotoFile))) {
                in.readFully(photo);
            } catch (IOException e) {
                Snackbar.make(mRoot, "Photo could not be read", Snackbar.LENGTH_LONG).show();
                return;
            }
            CreateAttendanceBody body = new CreateAttendanceBody();
            // Timestamp of the upload itself, taken after the photo comes back rather than when
            // the position was fixed.
            body.setAteDate(Util.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
            body.setLatitude(mLocation.getLatitude());
            body.setLongitude(mLocation.getLongitude());
            body.setPhotoName(mPhotoFile.getName());
            // NO_WRAP keeps the Base64 text on one line, with no line breaks added inside the JSON
            // string.
            body.setPhoto(Base64.encodeToString(photo, Base64.NO_WRAP));
            presenter.createAttendance(body);
        }
    }

    @Override
    public void onLoading() {
        // The dialog is built once and reused on each later load.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String response) {
        // The null check covers an error that arrives before any onLoading call.
        if (progressDialog != null)
            progressDialog.dismiss();
        Snackbar.make(mRoot, response, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Shows the first record of the date in the card, coloured as on the details screen.
     */
    @Override
    public void onResponse(AttendanceResponse toResponse) {
        // An empty list hides the card and returns before any record is read.
        if (toResponse.getAttendencerecords().isEmpty()) {
            attendance_details.setVisibility(View.GONE);
            Snackbar.make(mRoot, "No Records Found", Snackbar.LENGTH_SHORT).show();
            return;
        }
        mRecord = toResponse.getAttendencerecords().get(0);
        // PRESENT and PRESENT- NOT APPROVED each get their own fixed colour, compared without
        // regard to case; every other status is red.
        int color = mRecord.getAttendencestatus().equalsIgnoreCase("PRESENT") ? Color.parseColor("#008000") : mRecord.getAttendencestatus().equalsIgnoreCase("PRESENT- NOT APPROVED") ? Color.parseColor("#FFA500") : Color.RED;
        tv_name.setText(mRecord.getEmployeeName());
        tv_name.setTextColor(color);
        // Turns a timestamp in the yyyy-MM-ddTHH:mm:ss form into yyyy-MM-dd HH:mm:ss; a null value
        // shows as an empty string.
        tv_date.setText(mRecord.getAttendenceOn() != null ? mRecord.getAttendenceOn().replace("T", " ") : "");
        tv_status.setText(mRecord.getAttendencestatus());
        tv_status.setTextColor(color);
        tv_approvedStatus.setText(mRecord.getAttendenceapprovedstatus());
        attendance_details.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty because nothing on this screen approves attendance.
     */
    @Override
    public void onApproveAttendanceResponse(InspectionStatusResponse resp) {

    }

    @Override
    public void onCreateAttendanceResponse(InspectionStatusResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage(response.getMessage());
        builder.setCancelable(false);
        // The dialog can't be cancelled, so OK is the only way out, and it reloads the selected
        // date so the new mark appears in the card.
        builder.setPositiveButton("OK", (dialog, which) -> presenter.getAttendance(mFromDateString, true));
        builder.show();
    }
}
