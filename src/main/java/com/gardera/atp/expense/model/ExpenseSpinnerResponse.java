/*
 * Response carrying two option lists, employees under expensesemployees and statuses under
 * expensesstatus, alongside the fields inherited from InspectionStatusResponse. Either getter
 * returns null when its key was absent from the JSON.
 */
package com.gardera.atp.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

import java.util.List;

public class ExpenseSpinnerResponse extends InspectionStatusResponse {

    @SerializedName("expensesemployees")
    @Expose
    private List<ExpensesEmployee> expensesemployees = null;
    @SerializedName("expensesstatus")
    @Expose
    private List<ExpensesStatus> expensesstatus = null;

    public List<ExpensesEmployee> getExpensesemployees() {
        return expensesemployees;
    }

    public List<ExpensesStatus> getExpensesstatus() {
        return expensesstatus;
    }
}
