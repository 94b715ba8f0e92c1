/*
 * Response holding the expense records under expensesrecords, next to the fields inherited from
 * InspectionStatusResponse; the getter returns null when that key was absent.
 */
package com.gardera.atp.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

import java.util.List;

public class EmployeeExpenseResponse extends InspectionStatusResponse {

    @SerializedName("expensesrecords")
    @Expose
    private List<Expensesrecord> expensesrecords = null;

    public List<Expensesrecord> getExpensesrecords() {
        return expensesrecords;
    }

}
