/*
 * Runs the expense requests for one view. Each method subscribes to a call on mServices, does the
 * work on the computation scheduler and delivers the results on the UI scheduler. It signals
 * onLoading at subscription. A response whose status is true goes to the matching view callback. A
 * false status, or a thrown error turned into a message by NetworkError, goes to onShowError, and
 * completion calls onComplete. Every subscription is added to mDisposable, so onUnSubscriber can
 * end the requests that are still pending.
 */
package com.gardera.atp.expense;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.expense.model.ApproveExpenseBody;
import com.gardera.atp.expense.model.CreateExpenseBody;
import com.gardera.atp.expense.model.ExpenseBody;
import com.gardera.atp.utils.NetworkError;

public class ExpensePresenter extends CommonPresenter implements ExpenseContract.Presenter {


    private ExpenseContract.View mView;
    /**
     * The view is fixed for the presenter's lifetime, and every callback below goes to it.
     */
    public ExpensePresenter(ExpenseContract.View view) {
        mView = view;
    }


    @Override
    public void onSubscriber() {

    }

    /**
     * Call this when the view goes away, so that no result reaches it after it is gone.
     */
    @Override public void onUnSubscriber() {mDisposable.clear();}

    @Override
    public void getExpenseCategory() {
        mDisposable.add(mServices.getExpenseCategory().subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    // A false status is a failure reported by the server. It shows the server's
                    // own message, unlike the throwable path, which goes through NetworkError.
                    if (response.getResponsestatus()) {
                        mView.onExpenseCategoryResponse(response);
                    }else {
                        mView.onShowError(response.getMessage());
                    }

                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()), () -> mView.onComplete()));
    }

    @Override
    public void getEmployeeExpense(ExpenseBody body) {
        mDisposable.add(mServices.getEmployeeExpense(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.getResponsestatus()) {
                        // Unlike the other methods, the list result uses the generic onResponse
                        // callback.
                        mView.onResponse(response);
                    }else {
                        mView.onShowError(response.getMessage());
                    }

                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()), () -> mView.onComplete()));
    }

    @Override
    public void createEmployeeExpense(CreateExpenseBody body) {
        mDisposable.add(mServices.createEmployeeExpense(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.getResponsestatus()) {
                        mView.onCreateExpenseResponse(response);
                    }else {
                        mView.onShowError(response.getMessage());
                    }

                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()), () -> mView.onComplete()));
    }

    @Override
    public void approveEmployeeExpense(ApproveExpenseBody body) {
        mDisposable.add(mServices.approveEmployeeExpense(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.getResponsestatus()) {
                        mView.onApproveExpenseResponse(response);
                    }else {
                        mView.onShowError(response.getMessage());
                    }

                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()), () -> mView.onComplete()));
    }

    @Override
    public void getExpenseLoadersData(boolean isMyExpense) {
        // The isMyExpense flag is passed unchanged to the services call, which chooses the data it
        // returns.
        mDisposable.add(mServices.getExpenseLoadersData(isMyExpense).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.getResponsestatus()) {
                        mView.onExpenseLoadersDataResponse(response);
                    }else {
                        mView.onShowError(response.getMessage());
                    }

                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()), () -> mView.onComplete()));
    }
}
