/*
 * Runs the cashier network requests and sends each outcome back to the view. All four request
 * methods share one pattern. Each call runs on the computation scheduler and delivers results on
 * the UI scheduler, and subscribing shows the loading state. A reply with a true status goes to
 * the matching view callback, and a false one goes to onShowError with the server message. A
 * thrown error becomes a readable message through NetworkError, and completion calls onComplete.
 * Every subscription is held in the inherited mDisposable so onUnSubscriber can drop them
 * together.
 */
package com.gardera.atp.cashier;

import com.gardera.atp.cashier.model.CashListBody;
import com.gardera.atp.cashier.model.CashierCommentBody;
import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.utils.NetworkError;

public class CashierPresenter extends CommonPresenter  implements CashierContract.Presenter{
    private CashierContract.View mView;
    public CashierPresenter(CashierContract.View view) {
        mView=view;
    }
    @Override
    public void onUnSubscriber() {
        // Drops every request this presenter started, so none of them calls back into the view
        // afterwards.
        mDisposable.clear();
    }

    @Override
    public void onSubscriber() {

    }


    @Override
    public void getCashierApproverList(CashListBody body) {
        mDisposable.add(mServices.getCashApproverList(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui()).doOnSubscribe(disposable -> mView.onLoading()).subscribe(response -> {
                    if (response.getResponsestatus())
                        mView.onCashierApproverResponse(response);
                    else {
                        mView.onShowError(response.getMessage());
                    }
        },e->{mView.onShowError(new NetworkError(e).getAppErrorMessage());},()->mView.onComplete()));
    }

    @Override
    public void getCashierApproval(int id) {
        mDisposable.add(mServices.getApproval(id).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui()).doOnSubscribe(disposable -> mView.onLoading()).subscribe(response -> {
                    if (response.getResponsestatus())
                        mView.onCashierApprovalresponse(response);
                    else {
                        mView.onShowError(response.getMessage());
                    }
                },e->{mView.onShowError(new NetworkError(e).getAppErrorMessage());},()->mView.onComplete()));
    }

    @Override
    public void getProgress(int id) {
        mDisposable.add(mServices.getCashierProgress(id).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui()).doOnSubscribe(disposable -> mView.onLoading()).subscribe(response -> {
                    if (response.getResponsestatus())
                        mView.onProgressResponse(response);
                    else {
                        mView.onShowError(response.getMessage());
                    }
                },e->{mView.onShowError(new NetworkError(e).getAppErrorMessage());},()->mView.onComplete()));
    }

    @Override
    public void disApprovalComment(CashierCommentBody body) {
        // Both approve and disapprove use this call, and the body's status flag tells them apart.
        // Success is read from isStatus because the reply is a StatusResponse.
        mDisposable.add(mServices.cashierApprove(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui()).doOnSubscribe(disposable -> mView.onLoading()).subscribe(response -> {
            if (response.isStatus())
                mView.onDisapprovalCommentResponse(response);
            else {
                mView.onShowError(response.getMessage());
            }
        },e->{mView.onShowError(new NetworkError(e).getAppErrorMessage());},()->mView.onComplete()));
    }


}
