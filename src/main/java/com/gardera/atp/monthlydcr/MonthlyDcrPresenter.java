/*
 * Fetches operator details for a machine code off the UI thread and reports loading, success,
 * server-side failure or network error to the view. Work added to mDisposable runs until
 * onUnSubscriber clears it.
 */
package com.gardera.atp.monthlydcr;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.utils.NetworkError;

public class MonthlyDcrPresenter extends CommonPresenter implements MonthlyDcrContract.Presenter{

    private MonthlyDcrContract.View mView;

    public MonthlyDcrPresenter(MonthlyDcrContract.View view) {
        mView = view;
    }

    @Override
    public void onSubscriber() {

    }


    @Override
    public void getOperatorDetails(String machine_code) {

        // Loading is signalled when the request subscribes. A false status sends the server's
        // message to onShowError, a thrown error is turned into an app message, and completion
        // calls onComplete.
        mDisposable.add(
                mServices.getOperatorDetails(machine_code)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            if (response.getStatus()) {
                                mView.onOperatorDetailresponse(response);
                            } else {
                               mView.onShowError(response.getMessage());
                            }
                        }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                                () -> mView.onComplete()));


    }

    @Override
    public void onUnSubscriber() {
        // clear disposes the running requests but leaves the container usable for later calls.
        mDisposable.clear();
    }
}
