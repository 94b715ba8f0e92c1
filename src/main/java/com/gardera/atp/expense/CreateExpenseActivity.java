/*
 * Collects a new expense and sends it through ExpensePresenter. onCreate asks for the categories,
 * and their reply fills the spinner after the placeholder. The date picker sets mDateString. Each
 * receipt, whether from the camera or the gallery, is read fully into memory, encoded as Base64
 * and appended to mFiles, with its name appended to mFileNames, which FileAdapter lists.
 * submitExpense checks the form and sends one CreateExpenseBody, and the alert shown for the reply
 * closes the screen.
 */
package com.gardera.atp.expense;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lucasurbas.listitemview.ListItemView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.expense.model.CreateExpenseBody;
import com.gardera.atp.expense.model.CreateExpenseFile;
import com.gardera.atp.expense.model.EmployeeExpenseResponse;
import com.gardera.atp.expense.model.ExpenseSpinnerResponse;
import com.gardera.atp.expense.model.Expensesmaster;
import com.gardera.atp.expense.model.LoadExpensesCatgoryResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Form for a new expense: category, date, name, amount, description and receipt pictures taken
 * with the camera or picked from the gallery. The category spinner holds a placeholder at index 0,
 * so spinner position p maps to list index p - 1.
 */
public class CreateExpenseActivity extends AppCompatActivity implements ExpenseContract.View {
    /**
     * REQUEST_CAMERA and REQUEST_GALLERY are checked in onActivityResult;
     * REQUEST_CAMERA_PERMISSION is checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_GALLERY = 102;
    private static final int REQUEST_CAMERA_PERMISSION = 103;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.bn_submit)
    Button bn_submit;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.category_selection)
    AppCompatSpinner categorySelection;
    @BindView(R.id.date)
    ListItemView fromDate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.expense_name)
    EditText expense_name;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.amount)
    EditText amount;
    /**
     * Built on the first onLoading call and reused afterwards.
     */
    ProgressDialog progressDialog;
    ExpensePresenter presenter;
    private ArrayAdapter<String> mCategoryAdapter;
    /**
     * Replaced by the category reply; the spinner lists the placeholder and then these names in
     * the same order, which is what makes the p - 1 lookup correct.
     */
    private List<Expensesmaster> categoryList = new ArrayList<>();
    private DatePickerDialog mDatePickerDialog;
    /**
     * Stays empty until a date is picked; submitExpense refuses to send while it is empty.
     */
    private String mDateString = "";
    /**
     * Set on each camera launch and read when that camera result comes back.
     */
    private File mPhotoFile;
    /**
     * Both lists grow together in addFile, so the same index refers to the same receipt in each.
     */
    private final List<CreateExpenseFile> mFiles = new ArrayList<>();
    private final List<String> mFileNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_expense);
        ButterKnife.bind(this);
        setToolbar();
        presenter = new ExpensePresenter(this);
        // Starts empty; until categories arrive, getSelectedItemPosition returns -1, which
        // submitExpense rejects.
        mCategoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        categorySelection.setAdapter(mCategoryAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // FileAdapter reads mFileNames from the enclosing activity, so it needs no data of its
        // own.
        mRecyclerView.setAdapter(new FileAdapter());
        setUpCalendar();
        presenter.getExpenseCategory();
    }

    private void setToolbar() {
        mToolbar.setTitle("Create Expense");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void setUpCalendar() {
        Calendar calendar = Calendar.getInstance();
        // The request keeps yyyy-MM-dd and the row shows dd/MM/yyyy, as in MyExpenseActivity.
        mDatePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear counts from zero: day 9 with monthOfYear 0 in year Y gives day "09",
            // month "01", mDateString "Y-01-09" and the row text "09/01/Y".
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
            String month = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : String.valueOf(monthOfYear + 1);
            mDateString = year + "-" + month + "-" + day;
            fromDate.setSubtitle(day + "/" + month + "/" + year);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at today, so an expense can't be dated in the future.
        mDatePickerDialog.setMaxDate(calendar);
    }

    @OnClick({R.id.bn_submit, R.id.date, R.id.fab})
    void actions(View view) {
        switch (view.getId()) {
            case R.id.bn_submit:
                submitExpense();
                break;
            case R.id.date:
                Util.preventTwoClick(fromDate);
                mDatePickerDialog.show(getFragmentManager(), "ExpenseDateDialog");
                break;
            case R.id.fab:
                new AlertDialog.Builder(this)
                        .setTitle("Add a receipt")
                        .setItems(new String[]{"Camera", "Gallery"}, (dialog, which) -> {
                            // Item 0 is "Camera"; any other choice opens the gallery.
                            if (which == 0) {
                                openCamera();
                            } else {
                                // The chosen picture arrives as a content URI in data.getData()
                                // inside onActivityResult.
                                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * The camera writes the full picture to a cache file shared through the FileProvider. The
     * CAMERA permission is asked for first when it is not yet granted.
     */
    private void openCamera() {
        // Only CAMERA is asked for; the picture goes to the app's own cache and is shared through
        // the FileProvider.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        File folder = new File(getCacheDir(), "images");
        folder.mkdirs();
        // Named by the current time in milliseconds, so successive shots get separate files.
        mPhotoFile = new File(folder, "receipt_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getUriForFile throws IllegalArgumentException unless the cache images folder is among
        // the provider's configured paths.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.gardera.atp.fileprovider", mPhotoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant retries openCamera from the start; a denial or a cancelled prompt, which gives
        // an empty array, shows the snackbar.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Snackbar.make(mRoot, "Camera permission is needed to take a receipt picture", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery result adds nothing to the lists.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUEST_CAMERA) {
                addFile(mPhotoFile.getName(), new FileInputStream(mPhotoFile));
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                // A gallery pick gets a generated name in the same pattern as camera shots,
                // because the content URI itself gives none.
                addFile("receipt_" + System.currentTimeMillis() + ".jpg", getContentResolver().openInputStream(data.getData()));
            }
        } catch (IOException e) {
            Snackbar.make(mRoot, "The picture could not be read", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The picture goes to the server as Base64 text in CreateExpenseFile.filestream.
     */
    private void addFile(String name, InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies in 8192-byte chunks until read returns -1 at the end of the stream, so the size
        // of the source doesn't have to be known in advance.
        for (int count; (count = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, count);
        }
        in.close();
        CreateExpenseFile file = new CreateExpenseFile();
        file.setFileName(name);
        // NO_WRAP keeps the Base64 text on one line for the JSON string.
        file.setFilestream(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        mFiles.add(file);
        mFileNames.add(name);
        // The new row's index is size - 1: after a third receipt is added the size is 3, so row 2
        // is inserted.
        mRecyclerView.getAdapter().notifyItemInserted(mFileNames.size() - 1);
    }

    /**
     * Checks run in order: category, date, then the three text fields. The first failure shows a
     * toast and returns before any request is sent. Receipts are optional.
     */
    private void submitExpense() {
        Util.hideKeyboard(this);
        int position = categorySelection.getSelectedItemPosition();
        // Rejects both the placeholder at 0 and -1, the value when no categories were ever loaded.
        if (position < 1) {
            Toast.makeText(this, "Please Select a Category", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mDateString.isEmpty()) {
            Toast.makeText(this, "Please Select a Date", Toast.LENGTH_SHORT).show();
            return;
        }
        // Text is trimmed first, so a field holding only spaces counts as empty.
        if (expense_name.getText().toString().trim().isEmpty() || amount.getText().toString().trim().isEmpty()
                || description.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please Fill the details", Toast.LENGTH_SHORT).show();
            return;
        }
        CreateExpenseBody body = new CreateExpenseBody();
        body.setExpenseName(expense_name.getText().toString().trim());
        // Spinner position 3 maps to categoryList index 2, and that category's numeric id is sent
        // as text.
        body.setExpenseCat(String.valueOf(categoryList.get(position - 1).getExpId()));
        body.setExpenseDesc(description.getText().toString().trim());
        // The amount is sent as the trimmed text; no number parsing happens here.
        body.setExpenseAmount(amount.getText().toString().trim());
        body.setExpenseDate(mDateString);
        // Sends null rather than an empty list when no receipt was added.
        body.setExpensefiles(mFiles.isEmpty() ? null : mFiles);
        presenter.createEmployeeExpense(body);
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
    public void onShowError(String message) {
        if (progressDialog != null) progressDialog.dismiss();
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onExpenseCategoryResponse(LoadExpensesCatgoryResponse response) {
        // The adapter is cleared and the placeholder added before the names, which keeps position
        // p matching list index p - 1.
        categoryList = response.getExpensesmasters();
        mCategoryAdapter.clear();
        mCategoryAdapter.add("--Select Category--");
        for (Expensesmaster category : categoryList) {
            mCategoryAdapter.add(category.getExpName());
        }
        mCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * The alert can't be cancelled, so OK is the only way out, and it closes the form;
     * MyExpenseActivity searches again in onResume.
     */
    @Override
    public void onCreateExpenseResponse(InspectionStatusResponse response) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Alert");
        alert.setMessage(response.getMessage());
        alert.setCancelable(false);
        alert.setPositiveButton("OK", (dialog, which) -> finish());
        alert.show();
    }

    /**
     * This screen neither lists nor approves expenses, so these callbacks stay empty.
     */
    @Override
    public void onResponse(EmployeeExpenseResponse response) {

    }

    @Override
    public void onApproveExpenseResponse(InspectionStatusResponse response) {

    }

    @Override
    public void onExpenseLoadersDataResponse(ExpenseSpinnerResponse response) {

    }

    /**
     * One row per attached receipt, showing its file name.
     */
    class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_1 has a TextView as its root, which is what makes the cast in
            // onBindViewHolder valid.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the row.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mFileNames.get(position));
        }

        @Override
        public int getItemCount() {
            // The row count comes from mFileNames, the same list that addFile reports new rows
            // from.
            return mFileNames.size();
        }
    }
}
