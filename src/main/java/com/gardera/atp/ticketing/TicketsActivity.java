/*
 * Shows a support-ticket search screen: it loads ticket categories through TicketsPresenter, lets
 * the user filter by category, assignee, ticket id, open or closed status and a date range, and
 * lists the matching tickets. onCreate binds the views, builds the spinners and date pickers,
 * requests the categories and sets a default range of the last 15 days. onResume then sends a
 * search with the saved filters, so the list is fetched on first start and on every return to the
 * screen. searchTickets rebuilds the filters from the widgets and stores categoryId, assignorId
 * and ticketStatus for onResume to reuse. Presenter callbacks fill the spinners or the list, and
 * tapping a row opens that ticket's details.
 */
package com.gardera.atp.ticketing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.gardera.atp.R;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.ticketing.Tmodel.AssignorResponse;
import com.gardera.atp.ticketing.Tmodel.CommentResponseList;
import com.gardera.atp.ticketing.Tmodel.TicketListRequestBody;
import com.gardera.atp.ticketing.Tmodel.TicketResponseList;
import com.gardera.atp.ticketing.Tmodel.TicketResponseListDetail;
import com.gardera.atp.ticketing.Tmodel.TicketingLoadResponse;
import com.gardera.atp.utils.Util;
import com.gardera.atp.view.EmptyViewRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TicketsActivity extends AppCompatActivity implements View.OnClickListener, TicketsContract.View, DatePickerDialog.OnDateSetListener {

    private static final String TAG = "TicketsActivity";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.ticketing_from_date)
    TextView fromDate;
    @BindView(R.id.ticketing_to_date)
    TextView toDate;
    @BindView(R.id.search)
    AppCompatButton mSearch;
    @BindView(R.id.recycler_view)
    EmptyViewRecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    View mProgressBar;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.createNewTicket)
    AppCompatButton createNewTicket;
    @BindView(R.id.category_selection)
    AppCompatSpinner categorySelection;
    @BindView(R.id.category_container)
    CardView categoryContainer;
    @BindView(R.id.ticket_id)
    EditText etTicket;
    @BindView(R.id.user_selection)
    AppCompatSpinner userSelection;
    @BindView(R.id.user_container)
    CardView userContainer;
    @BindView(R.id.rbClose)
    RadioButton closed;
    @BindView(R.id.rbOpen)
    RadioButton open;
    /**
     * onLoading creates this on first use and reuses it. The callbacks that end a request dismiss
     * it if it exists.
     */
    ProgressDialog progressDialog;
    /**
     * Each search and each onResume replaces this with a fresh request, so no filter carries over
     * from an earlier body.
     */
    TicketListRequestBody body;
    /**
     * These two strings hold the range sent to the server. dateSetup fills them in onCreate, and
     * onDateSet overwrites one end at a time.
     */
    String fromDateString = "";
    String toDateString = "";
    /**
     * Starts as "Open", so the first onResume search lists open tickets. searchTickets changes it
     * only when a radio button is checked. With neither checked, that search sends no status, but
     * onResume still resends the last stored one.
     */
    String ticketStatus = "Open";
    /**
     * Each search sets this (null when no category is picked), and onResume reuses it to repeat
     * that search.
     */
    String categoryId;
    /**
     * This holds the chosen assignee's id as a string. onResume reuses it like categoryId.
     */
    String assignorId;
    private TicketsPresenter presenter;
    /**
     * Categories in spinner order without the placeholder: spinner position p maps to index p - 1.
     * renderTicketingLoadModule replaces the whole list.
     */
    private ArrayList<TicketingLoadResponse.SupportType> categoryList;
    /**
     * Uses the same one-off mapping for the user spinner. onAssignorResponse replaces the whole
     * list.
     */
    private ArrayList<AssignorResponse.assignedTo> userList;
    private ArrayAdapter<String> mCategoryAdapter;
    private ArrayAdapter<String> mUserAdapter;
    private DatePickerDialog mFromDatePickerDialog;
    private DatePickerDialog mToDatePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tickets);
        ButterKnife.bind(this);
        ViewCompat.setBackgroundTintList(mSearch, ColorStateList.valueOf(ContextCompat.getColor(TicketsActivity.this, R.color.md_blue_A700)));
        ViewCompat.setBackgroundTintList(createNewTicket, ColorStateList.valueOf(ContextCompat.getColor(TicketsActivity.this, R.color.md_blue_A700)));
        setToolbar();
        presenter = new TicketsPresenter(this);
        setupSpinner();
        categoryList = new ArrayList<>();
        userList = new ArrayList<>();
        fromDate.setOnClickListener(this);
        toDate.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        createNewTicket.setOnClickListener(this);
        // Starts the category request. renderTicketingLoadModule fills the category spinner when
        // the answer arrives.
        presenter.getTicketingModule();
        // Must run before onResume, whose first search sends these date strings.
        dateSetup();
    }

    /**
     * Sets the default range to the 15 days before today, with both ends formatted as yyyy-MM-dd.
     * For example, if today is day 20 of a month, the range starts at day 5. The date text views
     * are not updated here.
     */
    public void dateSetup() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        Calendar from = Calendar.getInstance();
        toDateString = sdf.format(today.getTime());
        from.add(Calendar.DAY_OF_MONTH, -15);
        fromDateString = sdf.format(from.getTime());
    }

    private void setupSpinner() {
        mCategoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mUserAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        categorySelection.setAdapter(mCategoryAdapter);
        userSelection.setAdapter(mUserAdapter);
        categorySelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the "--Select Category--" placeholder, so no assignee list is
                // fetched and the user filter is hidden.
                if (position == 0) {
                    userContainer.setVisibility(View.GONE);
                } else {
                    userContainer.setVisibility(View.VISIBLE);
                    // Resets the user spinner to just its placeholder at position 0 before the
                    // request. A search made before onAssignorResponse arrives therefore sends no
                    // assignor.
                    mUserAdapter.clear();
                    mUserAdapter.add("--Select User--");
                    mUserAdapter.notifyDataSetChanged();
                    userSelection.setSelection(0);
                    // Subtracting one skips the placeholder: picking position 2 requests assignees
                    // for the category at index 1.
                    presenter.getAssignorList(categoryList.get(position - 1).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        userSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // One picker sets the from date and the other the to date. onDateSet tells them apart by
        // instance.
        Calendar now = Calendar.getInstance();
        mFromDatePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR) // Initial
                // year
                // selection
                , now.get(Calendar.MONTH) // Initial month selection
                , now.get(Calendar.DAY_OF_MONTH) // Initial day selection
        );
        // Both pickers open on today and cannot go past it, so neither end of the range can be a
        // future day.
        mFromDatePickerDialog.setMaxDate(now);

        mToDatePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR) // Initial
                // year
                // selection
                , now.get(Calendar.MONTH) // Initial month selection
                , now.get(Calendar.DAY_OF_MONTH) // Initial day selection
        );
        mToDatePickerDialog.setMaxDate(now);
    }

    public void setToolbar() {
        mToolbar.setTitle("Search Support Tickets");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's back arrow behaves like the system back button.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ticketing_from_date:
                openFromDate();
                break;
            case R.id.ticketing_to_date:
                openToDate();
                break;
            case R.id.search:
                try {
                    searchTickets();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.createNewTicket:
                // When the user comes back from ticket creation, onResume reruns the stored
                // search, so the list refreshes.
                startActivity(new Intent(TicketsActivity.this, CreateNewTicketActivity.class));
        }
    }

    private void searchTickets() {
        try {
            Util.hideKeyboard(this);
            body = new TicketListRequestBody();
            // Position 0 is the placeholder. Any other position p sends the id at index p - 1, so
            // position 3 sends the id at index 2. The assignment inside the call also stores the
            // value in categoryId for onResume.
            int categoryPosition = categorySelection.getSelectedItemPosition();
            if(categoryPosition!=0&&categoryList.size()>=categoryPosition-1)
                body.setRequestType(categoryId = String.valueOf(categoryList.get(--categoryPosition).getId()));
            else
                body.setRequestType(categoryId = null);

            // Uses the same mapping for users. assignorId keeps the value for onResume and is null
            // when no user is picked.
            int userPosition = userSelection.getSelectedItemPosition();
            if (userPosition > 0)
                body.setAssignor(assignorId = String.valueOf(userList.get(--userPosition).getId()));
            else
                body.setAssignor(assignorId = null);

            // An empty ticket id field sends null rather than an empty string.
            if (!etTicket.getText().toString().isEmpty())
                body.setTicketId(etTicket.getText().toString());
            else
                body.setTicketId(null);

            // open is tested first, so it decides the status if it is checked.
            if (open.isChecked()) {
                ticketStatus = "Open";
                body.setTicketStatus(ticketStatus);
            } else if (closed.isChecked()) {
                ticketStatus = "Closed";
                body.setTicketStatus(ticketStatus);
            } else
                body.setTicketStatus(null);

            // The dates come from dateSetup or the pickers, so a range is sent even if the user
            // never opened a picker.
            body.setFromDate(fromDateString);
            body.setToDate(toDateString);

            presenter.getTicketLists(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openToDate() {
        // isAdded stops a second show of a picker that is already on screen, as after a double
        // tap.
        if (!mToDatePickerDialog.isAdded()) {
            mToDatePickerDialog.show(getFragmentManager(), "DateDialog2");
        }
    }

    private void openFromDate() {
        if (!mFromDatePickerDialog.isAdded()) {
            mFromDatePickerDialog.show(getFragmentManager(), "DateDialog");
        }
    }

    @Override
    public void onLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading.....");
        }
        progressDialog.show();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onShowError(String error) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // Any error hides the list. renderTicketListView makes it visible again on the next
        // result.
        mRecyclerView.setVisibility(View.INVISIBLE);
        Snackbar.make(mRoot, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Util.hideKeyboard(this);
        // Rebuilds the request from the saved filters, not from the widgets. The ticket id is
        // never set here, so a search by id is not repeated on return.
        body = new TicketListRequestBody();
        body.setRequestType(categoryId);
        body.setAssignor(assignorId);
        body.setFromDate(fromDateString);
        body.setToDate(toDateString);
        body.setTicketStatus(ticketStatus);
        presenter.getTicketLists(body);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void renderTicketingLoadModule(TicketingLoadResponse model) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // The old list is cleared before the field is pointed at the response's list. The adapter
        // gets the placeholder first, so spinner positions stay one ahead of categoryList indices.
        categoryList.clear();
        mCategoryAdapter.clear();
        // The category filter becomes visible only once categories have arrived.
        categoryContainer.setVisibility(View.VISIBLE);
        categoryList = model.getSupportType();
        mCategoryAdapter.add("--Select Category--");
        for (TicketingLoadResponse.SupportType type : categoryList) {
            mCategoryAdapter.add(type.getType());
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResponse(TicketingLoadResponse model) {

    }

    @Override
    public void renderTicketListView(TicketResponseList list) {
        if (progressDialog != null)
            progressDialog.dismiss();
        // The list setup is posted to the main looper, so it runs in a later message after this
        // method returns.
        Handler handler = new Handler(getMainLooper());

        // This second dialog stays up from the post until the list's first layout, when the
        // listener below dismisses it.
        ProgressDialog startProgress = new ProgressDialog(this);
        startProgress.setMessage("Loading.....");
        startProgress.show();
        handler.post(() -> {
            // Every result gets a new adapter and layout manager, which replace the previous list
            // entirely.
            TicketListRecyclerAdapter adapter = new TicketListRecyclerAdapter(list.getSupportTickets());
            mRecyclerView.setLayoutManager(new LinearLayoutManager(TicketsActivity.this));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Hide the loading dialog once the list has been laid out
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so it dismisses the dialog
                    // once per result.
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (startProgress != null)
                        startProgress.dismiss();

                }
            });
        });
    }

    @Override
    public void newTicketResponse(StatusResponse model) {

    }

    @Override
    public void onUpdateTicketResponse(StatusResponse model) {

    }

    @Override
    public void onDivisionListResponse(DivisionListResponse model) {

    }

    @Override
    public void onSubDivisionListResponse(SubDivisionListResponse model) {

    }

    @Override
    public void onCommentResponse(CommentResponseList model) {

    }

    @Override
    public void onAssignorResponse(AssignorResponse response) {
        // This mirrors the category refresh: the old list is cleared, the field takes the
        // response's list, and the placeholder keeps positions one ahead of indices.
        userList.clear();
        userList = response.getAssignedlist();
        mUserAdapter.clear();
        mUserAdapter.add("--Select User--");
        for (AssignorResponse.assignedTo assignee : userList) {
            mUserAdapter.add(assignee.getName());
            mUserAdapter.notifyDataSetChanged();
        }

        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onAreaListResponse(AreaListResponse model) {

    }

    @Override
    public void onCircleListResponse(CircleSelectionResponse model) {

    }

    @Override
    public void onLocationResponse(LocationListResponse model) {

    }

    @Override
    public void onTicketDetailResponse(TicketResponseListDetail model) {

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Both pickers share this listener, and the instance check decides which end of the range
        // is set.
        if (view == mFromDatePickerDialog) {
            // monthOfYear is zero-based, hence the +1. The parts are joined without zero padding,
            // so month index 2 and day 7 give "-3-7" in the request and "7/3/" at the start of the
            // shown text.
            fromDateString = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            fromDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", dayOfMonth, monthOfYear + 1, year));
            if (toDateString.equalsIgnoreCase(""))
                toDateString = fromDateString;
        } else {
            toDateString = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            toDate.setText(String.format(Locale.ENGLISH, "%d/%d/%d", dayOfMonth, monthOfYear + 1, year));
            if (fromDateString.equalsIgnoreCase(""))
                fromDateString = toDateString;
        }

    }

    /**
     * Adapter over one search result. It keeps the list reference it is given.
     */
    public class TicketListRecyclerAdapter extends RecyclerView.Adapter<TicketListRecyclerAdapter.ViewHolder> {
        ArrayList<TicketResponseList.SupportTicket> mDetails = new ArrayList<>();

        public TicketListRecyclerAdapter(ArrayList<TicketResponseList.SupportTicket> mDetails) {
            this.mDetails = mDetails;
        }

        /**
         * Turns a null value, or one whose text is empty, into "N/A" for display. The unchecked
         * cast relies on callers passing text values.
         */
        private <T> T checkNotNull(T value) {
            if (value == null || value.toString().isEmpty())
                return (T) "N/A";
            return value;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ticketing, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TicketResponseList.SupportTicket detail = mDetails.get(position);
            holder.ticket_no.setText("Ticket No: " + detail.getId());
            holder.priority.setText(checkNotNull(detail.getPriority()));
            // Any status other than "open", in any letter case, shows as Closed in green.
            if (detail.getSupportStatus().equalsIgnoreCase("open")) {
                holder.status.setText("Open");
                holder.status.setBackgroundColor(ContextCompat.getColor(TicketsActivity.this, R.color.md_red_500));
            } else {
                holder.status.setText("Closed");
                holder.status.setBackgroundColor(ContextCompat.getColor(TicketsActivity.this, R.color.md_green_500));
            }

            holder.category_name.setText(checkNotNull(detail.getType()));
            holder.tvRaisedBy.setText(checkNotNull(detail.getAssigner()));
            holder.tvResponsible.setText(checkNotNull(detail.getResponsible()));
            holder.tv_subject.setText(checkNotNull(detail.getSubject()));
            holder.tv_created_on.setText(checkNotNull(detail.getCreated()));

            int priorityColor;
            // High gets red, Medium blue, and anything else green, including null. The constant is
            // the receiver, so a null priority does not throw.
            if ("High".equalsIgnoreCase(detail.getPriority()))
                priorityColor = R.color.md_red_500;
            else if ("Medium".equalsIgnoreCase(detail.getPriority()))
                priorityColor = R.color.md_blue_500;
            else
                priorityColor = R.color.md_green_500;

            holder.priority.setTextColor(ContextCompat.getColor(TicketsActivity.this, priorityColor));

            // The listener captures this row's ticket, so the details screen receives that
            // ticket's id under "ticketNo".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(TicketsActivity.this, TicketsDetailsActivity.class)
                            .putExtra("ticketNo", detail.getId()));
                }
            });

        }

        @Override
        public int getItemCount() {
            return mDetails.size();
        }

        /**
         * Holds one row's views. ButterKnife.bind fills these fields through the matching view
         * binding, which fails if the row layout lacks any of these ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ticket_no)
            TextView ticket_no;
            @BindView(R.id.status)
            AppCompatTextView status;
            @BindView(R.id.category_name)
            TextView category_name;
            @BindView(R.id.priority)
            TextView priority;
            @BindView(R.id.tvRaisedBy)
            TextView tvRaisedBy;
            @BindView(R.id.tvResponsible)
            TextView tvResponsible;
            @BindView(R.id.tv_subject)
            TextView tv_subject;
            @BindView(R.id.tv_created_on)
            TextView tv_created_on;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
