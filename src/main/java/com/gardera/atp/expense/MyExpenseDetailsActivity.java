/*
 * Fills a read-only expense view from the Expensesrecord passed as the "EXPENSE_DETAILS" extra.
 * When the "ISHIGHAUTH" extra is true and the expense is neither approved nor disapproved, it also
 * offers approve and disapprove buttons. Both buttons go through actions() to one dialog, which
 * builds an ApproveExpenseBody and hands it to ExpensePresenter. The presenter answers through the
 * ExpenseContract.View callbacks: onLoading shows a shared progress dialog, onComplete or
 * onShowError hides it, and onApproveExpenseResponse shows the server's message and closes the
 * screen on OK. Only the approval-related callbacks do anything here.
 */
package com.gardera.atp.expense;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.gardera.atp.R;
import com.gardera.atp.expense.model.ApproveExpenseBody;
import com.gardera.atp.expense.model.EmployeeExpenseResponse;
import com.gardera.atp.expense.model.ExpenseSpinnerResponse;
import com.gardera.atp.expense.model.Expensesrecord;
import com.gardera.atp.expense.model.LoadExpensesCatgoryResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.utils.Util;

/**
 * Shows one expense taken from the intent, with its receipt. A high-authority viewer can approve
 * an undecided expense with an amount and a reason, or disapprove it with a reason.
 */
public class MyExpenseDetailsActivity extends AppCompatActivity implements ExpenseContract.View {
    @BindView(R.id.root)
    CoordinatorLayout mRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_exp_name)
    TextView tv_exp_name;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_expense_date)
    TextView tv_expense_date;
    @BindView(R.id.tv_added_by)
    TextView tv_added_by;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tv_approver_name)
    TextView tv_approver_name;
    @BindView(R.id.tv_approved_amount)
    TextView tv_approved_amount;
    @BindView(R.id.tv_approved_on)
    TextView tv_approved_on;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.receipt)
    ImageView receipt;
    @BindView(R.id.bn_approve)
    Button bn_approve;
    @BindView(R.id.bn_disapprove)
    Button bn_disapprove;
    /**
     * Stays null when the intent lacks "EXPENSE_DETAILS"; showApproveDialog reads its id and
     * claimed amount from it.
     */
    Expensesrecord item;
    ExpensePresenter presenter;
    /**
     * Created on the first onLoading and reused, so repeated loads show the same dialog instead of
     * stacking new ones.
     */
    ProgressDialog progressDialog;
    /**
     * Defaults to false, so a caller that omits "ISHIGHAUTH" gets a view without the action
     * buttons.
     */
    boolean isHighAuth = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_details);
        ButterKnife.bind(this);
        setToolbar();
        presenter = new ExpensePresenter(this);
        // Without the extra, no field is filled from an expense and the views keep their layout
        // content.
        if (getIntent().hasExtra("EXPENSE_DETAILS")) {
            item = getIntent().getParcelableExtra("EXPENSE_DETAILS");
            isHighAuth = getIntent().getBooleanExtra("ISHIGHAUTH", false);
            tv_exp_name.setText(item.getExpName());
            tv_category.setText(item.getExpCatName());
            tv_amount.setText(item.getExpAmount());
            tv_expense_date.setText(item.getExpenseDate());
            tv_added_by.setText(item.getAddedByName());
            tv_description.setText(item.getDescription());
            tv_status.setText(item.getExpApprovedStatus());
            // Green only for approved; pending and disapproved both show in red.
            tv_status.setTextColor(item.isApproved() ? Color.parseColor("#008000") : Color.RED);
            // An expense counts as decided once either flag is set. This one value drives both the
            // approver section and the action buttons, so a decided expense can't be acted on
            // again from this screen.
            boolean decided = item.isApproved() || item.isDisapproved();
            container.setVisibility(decided ? View.VISIBLE : View.GONE);
            tv_approver_name.setText(item.getApproverName());
            tv_approved_amount.setText(item.getApprovedAmount());
            // The 'T' separator between date and time in the approval timestamp becomes a space
            // for display.
            tv_approved_on.setText(Util.checkNotNull(item.getExpApprovedOn()).replace("T", " "));
            tv_comment.setText(item.getExpApproveComment());
            // With a null or empty invoice path, the receipt view keeps its layout visibility and
            // Glide is never called.
            if (item.getInvoicePath() != null && !item.getInvoicePath().isEmpty()) {
                receipt.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getInvoicePath()).into(receipt);
            }
            // The buttons appear only for a high-authority viewer on an undecided expense; for
            // example, isHighAuth true with approved true gives GONE.
            bn_approve.setVisibility(isHighAuth && !decided ? View.VISIBLE : View.GONE);
            bn_disapprove.setVisibility(isHighAuth && !decided ? View.VISIBLE : View.GONE);
        }
    }

    private void setToolbar() {
        mToolbar.setTitle("Expense Details");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @OnClick({R.id.bn_approve, R.id.bn_disapprove})
    void actions(View view) {
        // One handler serves both buttons: the clicked view's id picks approve (true) or
        // disapprove (false).
        showApproveDialog(view.getId() == R.id.bn_approve);
    }

    /**
     * Approving asks for the approved amount (prefilled with the claimed one) and a reason;
     * disapproving asks only for a reason and sends an approved amount of "0".
     */
    private void showApproveDialog(boolean approve) {
        Dialog dialog = new Dialog(this);
        // Not cancelable, so the dialog closes only through Cancel or an Apply that passes
        // validation.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_text);
        Button cancel = dialog.findViewById(R.id.cancel);
        Button apply = dialog.findViewById(R.id.apply);
        EditText reason = dialog.findViewById(R.id.reason);
        TextView message = dialog.findViewById(R.id.message);
        TextView title = dialog.findViewById(R.id.title);
        // Prefilled with the claimed amount, so by default the full claim is approved; it is
        // hidden when disapproving because that path never reads it.
        TextView amount = dialog.findViewById(R.id.amount);
        title.setText(approve ? "Approve Expense!" : "Disapprove Expense!");
        message.setText(approve ? "Are you sure you want to approve this Expense?" : "Are you sure you want to disapprove this Expense?");
        amount.setText(item.getExpAmount());
        amount.setVisibility(approve ? View.VISIBLE : View.GONE);
        // A fresh LayoutParams stretches the dialog to the screen width while its height follows
        // the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();
        cancel.setOnClickListener(v -> dialog.dismiss());
        // Validation runs on each tap and returns early with a toast, leaving the dialog open for
        // another try.
        apply.setOnClickListener(v -> {
            // The amount is checked only when approving, and before the reason, so an approval
            // with both fields blank reports the amount first.
            if (approve && amount.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please enter the approved amount", Toast.LENGTH_SHORT).show();
                return;
            }
            if (reason.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please write a reason", Toast.LENGTH_SHORT).show();
                return;
            }
            ApproveExpenseBody body = new ApproveExpenseBody();
            body.setExpensesId(item.getExpId());
            // The two flags are always opposite: approve sends approved true and isdisapporved
            // false, disapprove the reverse.
            body.setApproved(approve);
            body.setIsdisapporved(!approve);
            // Disapproval sends "0" whatever the amount field holds; approval sends the trimmed
            // text, so " 250 " becomes "250".
            body.setApprovedAmt(approve ? amount.getText().toString().trim() : "0");
            body.setApprovedReason(reason.getText().toString().trim());
            presenter.approveEmployeeExpense(body);
            // The dialog closes as soon as the request is handed over; the outcome arrives later
            // through onApproveExpenseResponse or onShowError.
            dialog.dismiss();
        });
    }

    @Override
    public void onApproveExpenseResponse(InspectionStatusResponse response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        // Shows the server's message as given; the dialog can't be cancelled, and OK finishes the
        // activity.
        builder.setMessage(response.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, which) -> finish());
        builder.show();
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
        // The null check covers an error that arrives before any onLoading has created the dialog.
        if (progressDialog != null) progressDialog.dismiss();
        Snackbar.make(mRoot, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Ends a request without a message; the dialog is dismissed but kept for the next onLoading.
     */
    @Override
    public void onComplete() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * This screen only sends approvals; the other callbacks stay empty.
     */
    @Override
    public void onResponse(EmployeeExpenseResponse response) {

    }

    @Override
    public void onExpenseCategoryResponse(LoadExpensesCatgoryResponse response) {

    }

    @Override
    public void onCreateExpenseResponse(InspectionStatusResponse response) {

    }

    @Override
    public void onExpenseLoadersDataResponse(ExpenseSpinnerResponse response) {

    }
}
