/*
 * Runs the log screen's two server requests and routes their results to the view. The body stored
 * by setDCRBody is fetched again each time onSubscriber runs, and onUnSubscriber clears every
 * subscription added so far. Each request runs on the computation scheduler and delivers on the UI
 * scheduler. Loading is shown on subscribe, and a false status or a thrown error becomes an error
 * message for the view.
 */
package com.gardera.atp.loginoutlogs;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.DCRBody;
import com.gardera.atp.utils.NetworkError;

public class LogPresenter extends CommonPresenter implements LogContract.Presenter {


    private LogContract.View mView;
    private DCRBody mDCRBody;

    LogPresenter(LogContract.View view) {
        mView = view;
    }

    public void setDCRBody(DCRBody DCRBody) {
        mDCRBody = DCRBody;
    }

    @Override
    public void onSubscriber() {
        // Passes mDCRBody, which stays null until setDCRBody has run.
        loginLogout(mDCRBody);
    }

    @Override
    public void onUnSubscriber() {
        mDisposable.clear();
    }

    @Override
    public void loginLogout(DCRBody body) {
        mDisposable.add(mServices.loginLogoutLog(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    // A true status with no details is treated as an error, which lets the view
                    // read the first detail without checking the size.
                    if (response.isStatus() && response.details.size() > 0) {
                        mView.onResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, e -> {
                    mView.onShowError(new NetworkError(e).getAppErrorMessage());
                }, () -> {
                    mView.onComplete();
                }));
    }

    @Override
    public void getOperatorDetails(String machinecode) {
        mDisposable.add(mServices.getOperatorDetails(machinecode)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.getStatus()) {
                        mView.onOperatorDetailresponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, e -> {
                    mView.onShowError(new NetworkError(e).getAppErrorMessage());
                }, () -> {
                    mView.onComplete();
                }));
    }
}
