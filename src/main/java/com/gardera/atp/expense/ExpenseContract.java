/*
 * Defines the two sides of the expense screens' model-view-presenter split. The Presenter starts
 * each request, and the View receives each result through its own callback. Loading, error and
 * completion signals come from BaseView.
 */
package com.gardera.atp.expense;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.expense.model.ApproveExpenseBody;
import com.gardera.atp.expense.model.CreateExpenseBody;
import com.gardera.atp.expense.model.EmployeeExpenseResponse;
import com.gardera.atp.expense.model.ExpenseBody;
import com.gardera.atp.expense.model.ExpenseSpinnerResponse;
import com.gardera.atp.expense.model.LoadExpensesCatgoryResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

public interface ExpenseContract {


    /**
     * For each method, ExpensePresenter calls the View's onLoading first, and then either the
     * matching callback or onShowError.
     */
    interface Presenter extends BasePresenter<ExpenseContract.View> {
        void getExpenseCategory();
        void getEmployeeExpense(ExpenseBody body);
        void createEmployeeExpense(CreateExpenseBody body);
        void approveEmployeeExpense(ApproveExpenseBody body);
        void getExpenseLoadersData(boolean isMyExpense);
    }

    /**
     * The employee-expense list arrives through BaseView's onResponse. Create and approve both
     * report an InspectionStatusResponse.
     */
    interface View extends BaseView<EmployeeExpenseResponse> {
        void onExpenseCategoryResponse(LoadExpensesCatgoryResponse response);
        void onCreateExpenseResponse(InspectionStatusResponse mStatusResponse);
        void onApproveExpenseResponse(InspectionStatusResponse mStatusResponse);
        void onExpenseLoadersDataResponse(ExpenseSpinnerResponse response);
    }
}
