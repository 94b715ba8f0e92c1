/*
 * Response carrying the expense categories under expensesmasters, each an id and name, alongside
 * the fields inherited from InspectionStatusResponse; it is null if the key is absent.
 */
package com.gardera.atp.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

import java.util.List;

public class LoadExpensesCatgoryResponse extends InspectionStatusResponse {

    @SerializedName("expensesmasters")
    @Expose
    private List<Expensesmaster> expensesmasters = null;

    public List<Expensesmaster> getExpensesmasters() {
        return expensesmasters;
    }

}
