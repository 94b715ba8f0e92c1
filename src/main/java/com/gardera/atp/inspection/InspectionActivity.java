/*
 * Builds and sends an inspection report for the location and machine code stored in
 * PreferenceUtil. On start the presenter fetches the checklist masters, and
 * OnInspectionMasterDataResponse makes one InspectionReports per master, in the same order.
 * ChecklistAdapter writes each row's rating and action straight into its report. Photos come from
 * the camera, as a cache file, or from the gallery, as a decoded bitmap, and collect in images,
 * which PhotoAdapter shows. On submit every master must be rated and a comment given; each photo
 * is then re-encoded as Base64 JPEG, and the InspectionBody goes to the presenter, whose answer
 * closes the screen.
 */
package com.gardera.atp.inspection;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gardera.atp.R;
import com.gardera.atp.inspection.model.ImageBody;
import com.gardera.atp.inspection.model.InspectionBody;
import com.gardera.atp.inspection.model.InspectionDetailsResponse;
import com.gardera.atp.inspection.model.InspectionListResponse;
import com.gardera.atp.inspection.model.InspectionMasterDataResponse;
import com.gardera.atp.inspection.model.InspectionMasters;
import com.gardera.atp.inspection.model.InspectionReports;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.inspection.model.Inspectionreportfile;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates an inspection report for the location picked in SelectAreaActivity: a rating and an
 * action for every checklist master, a comment and any photos taken or picked with the fab.
 */
public class InspectionActivity extends AppCompatActivity implements InspectionContract.View {

    /**
     * Used both as the permission request code and as the camera's activity request code;
     * onRequestPermissionsResult and onActivityResult each check it.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_GALLERY = 102;
    /** Longest side a photo is scaled down to before it goes inline, as Base64, into the JSON body. */
    private static final int MAX_PHOTO_SIDE = 1280;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.bn_submit)
    AppCompatButton submit;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.inspection_comment)
    TextInputEditText inspection_comment;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    InspectionPresenter presenter;
    ProgressDialog progressDialog;
    /**
     * Replaced by the server's list on each master response; its order sets both the row positions
     * and the order of reports.
     */
    ArrayList<InspectionMasters> masters = new ArrayList<>();
    /** One entry per master, in the same order, holding its rating and action. */
    ArrayList<InspectionReports> reports = new ArrayList<>();
    /**
     * Photos in the order they were added: a camera entry holds a File, a gallery entry a Bitmap,
     * and isFileType() tells them apart.
     */
    ArrayList<ImageBody> images = new ArrayList<>();
    PhotoAdapter photoAdapter;
    /** Where the camera writes the picture being taken. */
    File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection);
        ButterKnife.bind(this);
        mToolbar.setTitle("Create Inspection Report");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Reads the location chosen earlier; the same preference is sent as the report's location
        // on submit.
        tv_filter.setText("Selected Location: " + PreferenceUtil.getInstance(this).getSelectedLocation());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The photo list starts empty and gets its adapter at once, while the checklist gets its
        // adapter only when the masters arrive.
        photoAdapter = new PhotoAdapter();
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView2.setAdapter(photoAdapter);
        fab.setOnClickListener(view -> choosePhotoSource());
        submit.setOnClickListener(view -> submitReport());

        presenter = new InspectionPresenter(this);
        // The checklist stays empty until this request answers through
        // OnInspectionMasterDataResponse.
        presenter.getInspectionMasterData();
    }

    private void choosePhotoSource() {
        new MaterialDialog.Builder(this)
                .title("Add Photo")
                .positiveText("Camera")
                .negativeText("Gallery")
                .onPositive((dialog, which) -> openCamera())
                .onNegative((dialog, which) -> startActivityForResult(
                        new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY))
                .show();
    }

    /** The camera writes the full picture to a file of ours, shared with it through the FileProvider. */
    private void openCamera() {
        // Without camera permission, the request is made and this call returns;
        // onRequestPermissionsResult calls openCamera again once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        // A timestamped name per shot, so each photo gets its own file in the cache directory and
        // earlier ones are not overwritten.
        photoFile = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri photoUri = FileProvider.getUriForFile(this, "com.gardera.atp.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Write permission on the content URI lets the camera app store the picture in this file.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result array does nothing, leaving the user on the screen.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery pick adds nothing to the list.
        if (resultCode != RESULT_OK) return;
        ImageBody image = new ImageBody();
        if (requestCode == REQUEST_CAMERA) {
            // The picture is in photoFile, which openCamera set before starting the camera;
            // decoding waits until submit.
            image.setFileName(photoFile.getName());
            image.setFile(photoFile);
            image.setFileType(true);
        } else if (requestCode == REQUEST_GALLERY) {
            try {
                // Gallery photos are decoded and scaled at once and kept as bitmaps; an unreadable
                // pick shows a message and adds nothing.
                image.setImage(decodeScaled(data.getData()));
            } catch (IOException e) {
                Snackbar.make(mRoot, "Could not read the picked photo", Snackbar.LENGTH_LONG).show();
                return;
            }
            // Gallery picks get a generated name because nothing here reads one from the picked
            // URI.
            image.setFileName("IMG_" + System.currentTimeMillis() + ".jpg");
        } else {
            return;
        }
        images.add(image);
        photoAdapter.notifyDataSetChanged();
    }

    /** Decodes an image, sampled down so that its longest side is about MAX_PHOTO_SIDE. */
    private Bitmap decodeScaled(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixel memory.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // The sample factor is the longest side divided by MAX_PHOTO_SIDE, at least 1. A 4000x3000
        // image gives 4000 / 1280 = 3, which BitmapFactory rounds down to the power of two 2, so
        // it decodes at 2000x1500. A 1000x800 image gives 0, raised to 1, so it decodes at full
        // size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_PHOTO_SIDE);
        options.inJustDecodeBounds = false;
        // The stream is reopened because the first pass has already consumed it.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // A null decode means BitmapFactory could not read the data as an image; turning that
            // into an IOException lets callers handle it like a read failure.
            if (bitmap == null) throw new IOException("not an image: " + uri);
            return bitmap;
        }
    }

    private void submitReport() {
        Util.hideKeyboard(this);
        // Stops at the first item still rated 0, which counts as unrated. Reports and masters
        // share indices, so index i names the right master.
        for (int i = 0; i < reports.size(); i++) {
            if (reports.get(i).getRating() == 0) {
                Toast.makeText(this, "Please rate " + masters.get(i).getMasterName(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        String comment = inspection_comment.getText().toString().trim();
        if (comment.isEmpty()) {
            Toast.makeText(this, "Please enter a Comment", Toast.LENGTH_SHORT).show();
            return;
        }
        // A photo that fails to read aborts the whole submit, so the report is never sent with
        // photos silently missing.
        List<Inspectionreportfile> files = new ArrayList<>();
        for (ImageBody image : images) {
            Inspectionreportfile file = new Inspectionreportfile();
            file.setFileName(image.getFileName());
            try {
                // Camera files are decoded and scaled here, while gallery bitmaps were already
                // scaled when picked.
                Bitmap bitmap = image.isFileType() ? decodeScaled(Uri.fromFile(image.getFile())) : image.getImage();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The photo is encoded as a quality-80 JPEG, and NO_WRAP keeps the Base64 text
                // free of line breaks inside the JSON string.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                file.setFilestream(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
            } catch (IOException e) {
                Snackbar.make(mRoot, "Could not read photo " + image.getFileName(), Snackbar.LENGTH_LONG).show();
                return;
            }
            files.add(file);
        }
        InspectionBody body = new InspectionBody();
        body.setLocation(PreferenceUtil.getInstance(this).getSelectedLocation());
        body.setMachineCode(PreferenceUtil.getInstance(this).getMachineCode());
        body.setComments(comment);
        // Sends the same list the checklist rows edited, so each row's latest rating and action
        // are included.
        body.setInspectionReports(reports);
        body.setInspectionReportFiles(files);
        presenter.createInspectionList(body);
    }

    @Override
    public void OnInspectionMasterDataResponse(InspectionMasterDataResponse response) {
        // A second response replaces both lists and the adapter, dropping any ratings already
        // entered.
        masters = response.getInspectionMasters();
        reports = new ArrayList<>();
        for (InspectionMasters master : masters) {
            InspectionReports report = new InspectionReports();
            report.setMasterId(master.getId());
            reports.add(report);
        }
        // A new adapter rather than a notify, since both lists it reads were just replaced.
        mRecyclerView.setAdapter(new ChecklistAdapter());
    }

    /** The server's answer; OK closes the screen. */
    @Override
    public void onCreateInspectionResponse(InspectionStatusResponse response) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Alert");
        alert.setMessage(response.getMessage());
        alert.setCancelable(false);
        // OK finishes the activity; since the alert can't be cancelled, the screen stays open
        // until the message is acknowledged.
        alert.setPositiveButton("OK", (dialog, which) -> finish());
        alert.show();
    }

    @Override
    public void onLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String errorMessage) {
        // The null check covers an error that arrives before any onLoading has created the dialog.
        if (progressDialog != null) progressDialog.dismiss();
        Snackbar.make(mRoot, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onResponse(InspectionListResponse pojo) {

    }

    @Override
    public void onInspectionListResponse(InspectionListResponse inspectionListResponse) {

    }

    @Override
    public void onInspectionDetailResponse(InspectionDetailsResponse inspectionDetailsResponse) {

    }

    /**
     * One row per master: its name, a 1-5 rating and an action from R.array.inspection_actions,
     * whose position is the Action sent.
     */
    class ChecklistAdapter extends RecyclerView.Adapter<ChecklistAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inspection_checklist_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The report is fetched once per bind, so the listeners below close over this report
            // rather than over the holder's later position.
            InspectionReports report = reports.get(position);
            holder.name.setText(masters.get(position).getMasterName());
            // Listeners are cleared first, so restoring a recycled row's values does not write
            // them into another report.
            holder.rating.setOnRatingBarChangeListener(null);
            holder.action.setOnItemSelectedListener(null);
            // The rating and action are restored from the report, so a recycled row shows its own
            // item's values.
            holder.rating.setRating(report.getRating());
            holder.action.setSelection(report.getAction(), false);
            // The float rating is truncated to an int, so 3.5 is stored as 3.
            holder.rating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> report.setRating((int) rating));
            holder.action.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    report.setAction(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        @Override
        public int getItemCount() {
            // Sized by masters; reports has the same length because both lists are rebuilt
            // together.
            return masters.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            RatingBar rating;
            AppCompatSpinner action;

            ViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.inspection_master_name);
                rating = itemView.findViewById(R.id.inspection_rating);
                action = itemView.findViewById(R.id.inspection_action);
                // Each holder gets its own spinner adapter over R.array.inspection_actions.
                action.setAdapter(ArrayAdapter.createFromResource(InspectionActivity.this,
                        R.array.inspection_actions, android.R.layout.simple_list_item_1));
            }
        }
    }

    /** Thumbnails of the photos to send; tapping Remove drops one. */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inspection_photo_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Glide loads either the File or the Bitmap, chosen by the same flag that submit uses.
            ImageBody image = images.get(position);
            Glide.with(InspectionActivity.this)
                    .load(image.isFileType() ? image.getFile() : image.getImage())
                    .into(holder.photo);
            // Removes by object rather than by position, so a tap after other removals still drops
            // this photo.
            holder.remove.setOnClickListener(view -> {
                images.remove(image);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView photo;
            TextView remove;

            ViewHolder(View itemView) {
                super(itemView);
                photo = itemView.findViewById(R.id.inspection_photo);
                remove = itemView.findViewById(R.id.inspection_photo_remove);
            }
        }
    }
}
