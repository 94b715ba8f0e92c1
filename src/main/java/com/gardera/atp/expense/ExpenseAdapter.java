/*
 * Shows a list of Expensesrecord entries as cell_expense rows in a RecyclerView. Each ViewHolder
 * gets its views through ButterKnife. onBindViewHolder fills the row text, hides the
 * approved-amount line when that amount parses to zero, and colours the status. Tapping "more
 * details" opens MyExpenseDetailsActivity with the record and the high-authority flag that was
 * passed to the constructor.
 */
package com.gardera.atp.expense;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;
import com.gardera.atp.expense.model.Expensesrecord;

import java.util.ArrayList;
import java.util.List;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ViewHolder> {
    //region DECLARATION
    Activity mActivity;
    /**
     * The constructor replaces this empty list with the caller's list, which is held by reference
     * rather than copied.
     */
    List<Expensesrecord> list = new ArrayList<>();
    boolean mIsHighAuth;
    // endregion DECLARATION

    public ExpenseAdapter(List<Expensesrecord> list, Activity activity, boolean isHighAuth) {
        this.list = list;
        mActivity = activity;
        mIsHighAuth = isHighAuth;
    }

    @Override
    public ExpenseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_expense, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExpenseAdapter.ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount(), which reads the size of
        // this same list.
        Expensesrecord item = list.get(position);
        holder.tv_exp_name.setText(item.getExpName());
        holder.tv_added_by.setText(item.getAddedByName());
        holder.tv_expense_date.setText(item.getExpenseDate());
        holder.tv_amount.setText(item.getExpAmount());
        holder.tv_category.setText(item.getExpCatName());

        // The approved amount must be a numeric string. Null or non-numeric text throws and
        // fails the bind. For example, "0" or "0.00" hides the row and "12.5" shows it. The raw
        // string is what is displayed.
        Double approvedAmount = Double.parseDouble(item.getApprovedAmount());
        holder.tvapproved_amount.setText(item.getApprovedAmount());
        holder.approved_amount_container.setVisibility(approvedAmount == 0.0 ? View.GONE : View.VISIBLE);

        // Approved is tested first, so a record flagged as both approved and disapproved shows
        // "Approved" in green.
        if (item.isApproved()){
            holder.tv_status.setText("Approved");
            holder.tv_status.setTextColor(Color.parseColor("#008000"));
        }else if (item.isDisapproved()){
            holder.tv_status.setText("Disapproved");
            holder.tv_status.setTextColor(Color.RED);
        }else{
            holder.tv_status.setText("Not Approved");
            holder.tv_status.setTextColor(Color.RED);
        }
        holder.tv_category.setText(item.getExpCatName());

        // A new listener is set on every bind and captures this position's item, so a recycled
        // holder always opens the record it currently shows.
        holder.tv_more_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MyExpenseDetailsActivity.class);
                // Putting the record in an Intent extra requires Expensesrecord to be Parcelable
                // or Serializable.
                intent.putExtra("EXPENSE_DETAILS", item);
                intent.putExtra("ISHIGHAUTH", mIsHighAuth);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private because the generated binding class assigns them
         * directly.
         */
        @BindView(R.id.tv_exp_name)
        TextView tv_exp_name;
        @BindView(R.id.tv_added_by)
        TextView tv_added_by;
        @BindView(R.id.tv_expense_date)
        TextView tv_expense_date;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_category)
        TextView tv_category;
        @BindView(R.id.tv_more_details)
        TextView tv_more_details;
        @BindView(R.id.approved_amount_container)
        LinearLayout approved_amount_container;
        @BindView(R.id.tvapproved_amount)
        TextView tvapproved_amount;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binds the fields above to views in itemView. Any id missing from cell_expense throws
            // here.
            ButterKnife.bind(this, itemView);
        }
    }
}
