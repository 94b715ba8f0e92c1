/*
 * Shows one inspection report. The header text comes straight from intent extras, and the
 * presenter is then asked for details using the "ID" extra. The detail callback fills a photo
 * pager and a list of detail rows. Loading, error and completion callbacks show and dismiss one
 * shared progress dialog, and errors also go to a Snackbar. Tapping a pager page opens a
 * full-screen dialog with that photo loaded by Glide.
 */
package com.gardera.atp.inspection;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.gardera.atp.R;
import com.gardera.atp.inspection.model.InspectionDetailAdapter;
import com.gardera.atp.inspection.model.InspectionDetailsResponse;
import com.gardera.atp.inspection.model.InspectionListResponse;
import com.gardera.atp.inspection.model.InspectionMasterDataResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.inspection.model.Inspectionreportfile;
import com.gardera.atp.utils.ClickableViewPager;
import com.gardera.atp.utils.ImageAdapterGlide;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class InspectionDetailActivity extends AppCompatActivity implements InspectionContract.View {

    /**
     * Rebuilt on every details response.
     */
    InspectionDetailAdapter adapter;

    /**
     * Defaults to 0 when the intent carries no "ID" extra.
     */
    int id;
    ProgressDialog progressDialog;

    InspectionPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_inspected_by)
    AppCompatTextView tv_inspected_by;
    @BindView(R.id.tv_inspected_on)
    TextView tv_inspected_on;
    @BindView(R.id.tv_overall_rating)
    TextView tv_overall_rating;
    @BindView(R.id.tv_comments)
    TextView tv_comments;
    @BindView(R.id.pager)
    ClickableViewPager mPager;
    @BindView(R.id.view_pager_container)
    RelativeLayout view_pager_container;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Holds the pager's file names, built from photoList inside init.
     */
    private ArrayList<String> viewPageImageArray = new ArrayList<>();
    /**
     * Replaced by the response's file list; init calls isEmpty on it, so it is expected to be
     * non-null.
     */
    private List<Inspectionreportfile> photoList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance of this activity in the process rather than held
     * per screen.
     */
    private static int currentPage = 0;
    /**
     * Also static; set to the number of pager pages whenever photos are shown.
     */
    private static int NUM_PAGES = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_detail);
        // Binding has to follow setContentView so the annotated fields can find their views.
        ButterKnife.bind(this);
        setupToolbar();
        progressDialog = new ProgressDialog(this);
        // Created after the dialog and bindings, because its callbacks use both.
        presenter = new InspectionPresenter(this);

        id = getIntent().getIntExtra("ID", 0);
        tv_location.setText(getIntent().getStringExtra("location"));

        tv_comments.setText(getIntent().getStringExtra("comments"));

        tv_inspected_by.setText(getIntent().getStringExtra("by"));

        tv_inspected_on.setText(getIntent().getStringExtra("on"));

        tv_overall_rating.setText(getIntent().getStringExtra("rating"));


        // One request per onCreate; the result arrives through onInspectionDetailResponse or
        // onShowError.
        presenter.getInspectionDetails(id);
    }

    private void setupToolbar()
    {
        mToolbar.setTitle("Inspection Detail Report");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow behaves like the back button.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onLoading() {
        if (progressDialog!=null)
        {
            // The same dialog object is reused for every load; only its text is set here.
            progressDialog.setMessage("Loading.....");
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String error) {

        if (progressDialog!=null)
        {
            progressDialog.dismiss();
        }

        // The error text appears in a long Snackbar after the progress dialog closes.
        Snackbar.make(mRoot,error,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {

        if (progressDialog!=null)
        {
            progressDialog.dismiss();
        }
    }

    /**
     * This screen only requests details, so the list, master-data, create and generic callbacks
     * are left empty.
     */
    @Override
    public void onInspectionListResponse(InspectionListResponse inspectionListResponse) {

    }

    @Override
    public void OnInspectionMasterDataResponse(InspectionMasterDataResponse inspectionMasterDataResponse) {

    }

    @Override
    public void onCreateInspectionResponse(InspectionStatusResponse inspectionStatusResponse) {

    }

    @Override
    public void onResponse(InspectionListResponse data) {

    }

    @Override
    public void onInspectionDetailResponse(InspectionDetailsResponse inspectionDetailsResponse) {


        photoList = inspectionDetailsResponse.getInspectionReportFiles();
        // Clearing before init keeps repeated responses from appending duplicate pages.
        viewPageImageArray.clear();

       // init runs before the adapter is set, so photos and detail rows refresh in the same
       // callback.
       init();

        adapter = new InspectionDetailAdapter(inspectionDetailsResponse.getInspectionReportsDetails(),this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);



    }


    private void init() {

        // An empty photo list hides the whole pager container.
        if (photoList.isEmpty())
        {
            view_pager_container.setVisibility(View.GONE);
        }
        else
        {
            view_pager_container.setVisibility(View.VISIBLE);

            // File names are copied in order, so pager position i matches photoList index i, which
            // the click listener depends on.
            for (int i = 0; i < photoList.size(); i++)
                viewPageImageArray.add(photoList.get(i).getFileName());

            mPager.setAdapter(new ImageAdapterGlide(this,viewPageImageArray));
            indicator.setViewPager(mPager);


            mPager.setOnItemClickListener(new ClickableViewPager.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes photoList directly, which holds because the pages were
                    // built from it one to one.
                    openPicDialog(photoList.get(position).getFileName());
                }
            });


            // Pager listener over indicator
            NUM_PAGES = viewPageImageArray.size();
            // Only onPageSelected does any work here: it stores the zero-based index, for example
            // 2 after moving to the third photo.
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        }



    }
    /**
     * Shows one photo full screen in a dialog that only its close button dismisses.
     */
    private void openPicDialog(String picURl) {
        final Dialog dialog = new Dialog(this);
        // Non-cancelable, so neither back presses nor outside touches close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_inspection_image);

        ImageView imageView = dialog.findViewById(R.id.operator_image);
        ImageView btn_close = dialog.findViewById(R.id.btn_close);


        RequestOptions options = new RequestOptions();
        // The same placeholder is shown while loading and if loading fails.
        options.placeholder(R.drawable.placeholder);
        options.error(R.drawable.placeholder);

        Glide.with(InspectionDetailActivity.this)
                .load(picURl)
                .apply(options)
                .into(imageView);


        // Any open progress dialog is closed before the picture appears.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // A fresh LayoutParams with MATCH_PARENT in both directions stretches the dialog window
        // over the whole screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(layoutParams);


        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
