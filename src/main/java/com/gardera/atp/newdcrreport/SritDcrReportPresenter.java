/*
 * Runs each report request on the computation scheduler, delivers it on the UI scheduler and shows
 * loading when it starts. summary and dcrLog take the same machine code and date range and report
 * to separate View callbacks, while getOperatorDetails needs only the machine code. Every
 * transport failure goes to onShowError with NetworkError's message.
 */
package com.gardera.atp.newdcrreport;

import com.gardera.atp.utils.NetworkError;

/**
 * Loads a machine's collection summary and payment log through the SRIT services, and the
 * machine's operator through the common services.
 */
public class SritDcrReportPresenter extends SritCommonPresenter implements SritDcrReportContract.Presenter {

    /**
     * The screen that receives every callback; held for the presenter's lifetime.
     */
    private SritDcrReportContract.View mView;

    public SritDcrReportPresenter(SritDcrReportContract.View view) {
        mView = view;
    }

    /**
     * Nothing starts on subscribe: the views ask for the summary and the log themselves.
     */
    @Override
    public void onSubscriber() {
    }

    @Override
    public void onUnSubscriber() {
        mDisposable.clear();
    }

    @Override
    public void summary(String machineCode, String fromDate, String toDate) {
        mDisposable.add(mServices.sritLogSummary(machineCode, fromDate, toDate)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                            // The view reads the first row, so an empty reply is an error.
                            if (response.size() > 0) {
                                mView.onResponse(response);
                            } else {
                                // A fixed message is used because a list reply carries no server
                                // message.
                                mView.onShowError("No Record Found");
                            }
                        }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                        () -> mView.onComplete()));
    }

    @Override
    public void dcrLog(String machineCode, String fromDate, String toDate) {
        // Unlike summary, this has no size check: an empty log list reaches onDcrLogResponse as it
        // is.
        mDisposable.add(mServices.sritLog(machineCode, fromDate, toDate)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> mView.onDcrLogResponse(response),
                        e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                        () -> mView.onComplete()));
    }

    @Override
    public void getOperatorDetails(String machineCode) {
        // Operator details come from mServicesJvnl rather than mServices.
        mDisposable.add(mServicesJvnl.getOperatorDetails(machineCode)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                            // A false status sends the server's message to onShowError instead of
                            // passing on the reply.
                            if (response.getStatus()) {
                                mView.onOperatorDetailresponse(response);
                            } else {
                                mView.onShowError(response.getMessage());
                            }
                        }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                        () -> mView.onComplete()));
    }
}
