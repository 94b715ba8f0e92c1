/*
 * Shows a filterable list of expense records: three spinners (category, user, status) and a
 * from/to date pair are turned into an ExpenseBody, which goes to ExpensePresenter, and the
 * presenter answers through the ExpenseContract.View callbacks below. onCreate binds views, picks
 * own-expense or employee-expense mode from the ISHIGHAUTH extra, builds the date pickers and
 * empty spinner adapters, and sets a default range of the last 15 days. Each onResume asks for
 * spinner data and categories and runs a search with the current filters. The chosen ids and date
 * strings live in fields that the listeners and pickers write and searchExpense reads.
 */
package com.gardera.atp.expense;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.expense.model.EmployeeExpenseResponse;
import com.gardera.atp.expense.model.ExpenseBody;
import com.gardera.atp.expense.model.ExpenseSpinnerResponse;
import com.gardera.atp.expense.model.ExpensesEmployee;
import com.gardera.atp.expense.model.ExpensesStatus;
import com.gardera.atp.expense.model.Expensesmaster;
import com.gardera.atp.expense.model.LoadExpensesCatgoryResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyExpenseActivity extends AppCompatActivity implements ExpenseContract.View {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.search)
    AppCompatButton mSearch;
    @BindView(R.id.user_container)
    CardView user_container;
    @BindView(R.id.category_selection)
    AppCompatSpinner categorySelection;
    @BindView(R.id.user_selection)
    AppCompatSpinner userSelection;
    @BindView(R.id.status_selection)
    AppCompatSpinner statusSelection;
    @BindView(R.id.from_date)
    TextView fromDate;
    @BindView(R.id.to_date)
    TextView toDate;
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Sent to the server as yyyy-MM-dd; dateSetup fills both before the first search in onResume,
     * while the visible TextViews change only when a picker date is chosen.
     */
    private String mFromDateString = "";
    private String mToDateString = "";
    Calendar mCalendar;
    private DatePickerDialog mFromDatePickerDialog;
    private DatePickerDialog mToDatePickerDialog;
    private ArrayAdapter<String> mCategoryAdapter;
    private ArrayAdapter<String> mUserAdapter;
    private ArrayAdapter<String> mStatusAdapter;
    private List<Expensesmaster> categoryList;
    private List<ExpensesEmployee> userList;
    private List<ExpensesStatus> statusList;
    /**
     * Strings because they go straight into ExpenseBody; the three spinner listeners below are
     * their only writers.
     */
    private String catId="0";
    private String userId="0";
    private String statusId="0";
    /**
     * isHighAuth is only handed to ExpenseAdapter, while isMyexpense goes into every search body
     * and into getExpenseLoadersData.
     */
    boolean isHighAuth;
    boolean isMyexpense;
    ProgressDialog progressDialog;
    ExpensePresenter presenter;
    ExpenseAdapter adapter;
    ExpenseBody body;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_expense);
        ButterKnife.bind(this);
        setToolbar();
        presenter=new ExpensePresenter(this);
        setUpCalendar();
        setupSpinner();
        dateSetup();
    }

    /**
     * With the ISHIGHAUTH extra the title is Employee Expenses and the create button is hidden,
     * and isMyexpense is the inverse of the flag, so an extra of false keeps the employee layout
     * but queries as my-expenses. Without the extra, the user filter card is hidden.
     */
    private void setToolbar() {
        if (getIntent().hasExtra("ISHIGHAUTH")){
            isHighAuth=getIntent().getBooleanExtra("ISHIGHAUTH",false);
            mToolbar.setTitle("Employee Expenses");
            fab.setVisibility(View.GONE);
            isMyexpense=isHighAuth?false:true;
        }else {
            mToolbar.setTitle("My Expenses");
            isMyexpense=true;
            user_container.setVisibility(View.GONE);
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
    /**
     * Calendar.add rolls across month and year ends, so if today is the 10th the from-date is the
     * 25th or 26th of the previous month, depending on its length.
     */
    public void dateSetup() {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar todayDate = Calendar.getInstance();
        Calendar lastDate = Calendar.getInstance();
        mToDateString = myFormat.format(todayDate.getTime());
        lastDate.add(Calendar.DAY_OF_MONTH,-15);
        mFromDateString = myFormat.format(lastDate.getTime());
    }
    /**
     * Runs on each return to the screen, including after CreateExpenseActivity closes, so the list
     * is reloaded with the filters still held in fields. The three requests go out together; the
     * search does not wait for the spinner data to arrive.
     */
    @Override
    protected void onResume() {
        presenter.getExpenseLoadersData(isMyexpense);
        presenter.getExpenseCategory();
        searchExpense();
        super.onResume();
    }

    /**
     * The shared progress dialog is dismissed here so it is not left showing over a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onUnSubscriber();
        if (progressDialog != null)
            progressDialog.dismiss();
    }
    private void searchExpense() {
        // Ids stay "0" until a real row is picked, and go back to "0" when the placeholder row is
        // picked again.
        body=new ExpenseBody();
        // A new body is built on each call, so a search reflects the fields at the moment of the
        // call.
        body.setExpensesUserId(userId);
       body.setExpensesStatusId(statusId);
       body.setCategoryid(catId);
       body.setFromdate(mFromDateString);
       body.setTodate(mToDateString);
       body.setIsmyexpenses(isMyexpense);

        presenter.getEmployeeExpense(body);
    }

    /**
     * Adapters start empty and the response callbacks fill them; the lists are created here so the
     * clear() calls in those callbacks have a non-null list the first time.
     */
    private void setupSpinner() {
        this.categoryList=new ArrayList<>();
        this.userList=new ArrayList<>();
        this.statusList=new ArrayList<>();
        mCategoryAdapter=new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        categorySelection.setAdapter(mCategoryAdapter);
        mUserAdapter=new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        userSelection.setAdapter(mUserAdapter);
        mStatusAdapter=new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        statusSelection.setAdapter(mStatusAdapter);


        categorySelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the placeholder row added first by onExpenseCategoryResponse, so
                // real rows are offset by one: position 3 reads categoryList.get(2).
                if (position==0){
                    catId="0";
                }else {
                    // The category id goes through String.valueOf, while the user and status ids
                    // below are used as returned.
                    catId= String.valueOf(categoryList.get(position-1).getExpId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        userSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position==0){
                    userId="0";
                }else {
                    // Same offset as the category spinner, based on the "--Select User--" row
                    // added in onExpenseLoadersDataResponse.
                    userId= userList.get(position-1).getUserId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        statusSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position==0){
                    statusId="0";
                }else {
                    statusId= statusList.get(position-1).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Both pickers open on today and cannot go past it, using the one Calendar taken here. Each
     * picker writes two forms, yyyy-MM-dd into the field read by searchExpense and dd/MM/yyyy into
     * the visible label; choosing a date does not start a search, only the Search button or
     * onResume does.
     */
    private void setUpCalendar() {
        mCalendar = Calendar.getInstance();
        mFromDatePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            String day,month;
            day=String.valueOf(dayOfMonth);
            // Picker months are zero-based, hence +1; single digits get a leading zero, so the 5th
            // of March gives day "05" and month "03", stored as year-03-05 and shown as
            // 05/03/year.
            month=String.valueOf(monthOfYear+1);

            if (dayOfMonth<10){
                day="0"+dayOfMonth;
            }
            if (monthOfYear+1<10){
                month="0"+(monthOfYear+1);

            }
            mFromDateString = year + "-" + (month) + "-" + (day);
            fromDate.setText(String.format("%s/%s/%d", day, month, year));
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        mFromDatePickerDialog.setMaxDate(mCalendar);

        mToDatePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            String day,month;
            day=String.valueOf(dayOfMonth);
            month=String.valueOf(monthOfYear+1);

            if (dayOfMonth<10){
                day="0"+dayOfMonth;
            }
            if (monthOfYear+1<10){
                month="0"+(monthOfYear+1);

            }
            mToDateString = year + "-" + (month) + "-" + (day);
            toDate.setText(String.format("%s/%s/%d", day, month, year));
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // Both pickers share the same max date taken once at creation; the to-date picker has no
        // lower bound tied to the chosen from-date.
        mToDatePickerDialog.setMaxDate(mCalendar);
    }

    /**
     * Single handler wired by ButterKnife for four views, told apart by id; the date dialogs are
     * shown through getFragmentManager(), the framework fragment manager.
     */
    @OnClick({R.id.fab, R.id.from_date, R.id.search, R.id.to_date})
    void actions(View view) {
        switch (view.getId()) {
            case R.id.fab:
                startActivity(new Intent(this,CreateExpenseActivity.class));
                break;
            case R.id.from_date:
                Util.preventTwoClick(fromDate);
                mFromDatePickerDialog.show(getFragmentManager(), "FromDateDialog");
                break;
            case R.id.to_date:
                Util.preventTwoClick(toDate);
                mToDatePickerDialog.show(getFragmentManager(), "ToDateDialog");
                break;
            case R.id.search:
                searchExpense();
                break;
            default:
                break;
        }
    }

    /**
     * One dialog is created lazily and reused; it is not cancelable, so it stays up until
     * onShowError, onResponse or onDestroy dismisses it.
     */
    @Override
    public void onLoading() {
        if (progressDialog==null){
            progressDialog=new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void onShowError(String message) {
        if (progressDialog!=null){progressDialog.dismiss();}
        // INVISIBLE keeps the list's layout space while hiding any earlier results.
        mRecyclerView.setVisibility(View.INVISIBLE);
        Snackbar.make(mRoot,message,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {

    }

    /**
     * Closes the shared dialog and opens a second, local one to cover rebuilding the list. The
     * rebuild is posted to the main looper so the new dialog is shown first; each response gets a
     * new adapter and layout manager, replacing the old list rather than updating it.
     */
    @Override
    public void onResponse(EmployeeExpenseResponse response) {
        if (progressDialog!=null){progressDialog.dismiss();}
        Handler handler=new Handler(getMainLooper());
        ProgressDialog dialog=new ProgressDialog(this);
        dialog.setMessage("Loading.....");
        dialog.show();
        handler.post(() -> {
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter = new ExpenseAdapter(response.getExpensesrecords(),this,isHighAuth);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);
            // keep the dialog up until the list has been laid out
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed on first call so later layouts, such as scrolling, do not
                            // run it again, and the local dialog is dismissed once.
                            mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            if (dialog!= null){
                                dialog.dismiss();
                            }
                        }
                    }
            );

        });

    }

    @Override
    public void onExpenseCategoryResponse(LoadExpensesCatgoryResponse response) {
        // The field is replaced by the response's list after the adapter is emptied, so
        // categoryList and the adapter rows stay aligned with one placeholder row in front, which
        // the selection listener's position - 1 relies on.
        categoryList.clear();
        mCategoryAdapter.clear();
        categoryList=response.getExpensesmasters();
        mCategoryAdapter.add("--Select Category--");
        for (Expensesmaster categories : categoryList) {
            mCategoryAdapter.add(categories.getExpName());
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onExpenseLoadersDataResponse(ExpenseSpinnerResponse response) {
        userList.clear();
        mUserAdapter.clear();
        // Users and statuses both come from the one loader response and are refilled the same way,
        // each with its own placeholder at position 0.
        userList=response.getExpensesemployees();
        mUserAdapter.add("--Select User--");
        for (ExpensesEmployee expensesEmployee : userList) {
            mUserAdapter.add(expensesEmployee.getUserName());
            mUserAdapter.notifyDataSetChanged();
        }


        statusList.clear();
        mStatusAdapter.clear();
        statusList=response.getExpensesstatus();
        mStatusAdapter.add("--Select Status--");
        for (ExpensesStatus expensesStatus : statusList) {
            mStatusAdapter.add(expensesStatus.getName());
            mStatusAdapter.notifyDataSetChanged();
        }

    }

    /**
     * This screen only lists expenses, so these ExpenseContract.View callbacks are left empty.
     */
    @Override
    public void onCreateExpenseResponse(InspectionStatusResponse response) {

    }

    @Override
    public void onApproveExpenseResponse(InspectionStatusResponse response) {

    }
}
