/*
 * Runs the bulk SMS screen's network calls: it loads templates and posts a bulk message through
 * mServices from CommonPresenter. Work runs on the computation scheduler and results arrive on the
 * UI scheduler. Each call adds its subscription to mDisposable, and onUnSubscriber clears it. The
 * view gets onLoading on subscribe, then a result or onShowError, and onComplete only after a
 * successful stream ends.
 */
package com.gardera.atp.communications.bulksms;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.communications.simplesms.SimpleSmsContract;
import com.gardera.atp.communications.simplesms.SimpleSmsPresenter;
import com.gardera.atp.utils.NetworkError;

public class BulkSmsPresenter extends CommonPresenter implements SimpleSmsContract.Presenter {

    private SimpleSmsContract.View mView;

    BulkSmsPresenter(SimpleSmsContract.View view) {
        this.mView = view;
    }

    @Override
    public void onSubscriber() {
        // Subscribing means loading templates, and the activity does this on every resume.
        template();
    }

    @Override
    public void onUnSubscriber() {
        mDisposable.clear();
    }

    @Override
    public void names(String option) {

    }

    @Override
    public void template() {
        mDisposable.add(mServices.template()
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    // An empty template list is handled as an error and shows the server's
                    // message, so the spinner keeps its old entries.
                    if (response.isStatus() && response.mItemList.size() > 0) {
                        mView.onTemplateResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> {
                    // Transport failures are turned into an app message. onComplete does not run
                    // on this path, but onShowError also hides the progress bar.
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> {
                    mView.onComplete();
                })
        );
    }

    @Override
    public void sendSms(SimpleSmsPresenter.SmsBody body) {
        mDisposable.add(mServices.bulkSms(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    // Only the status flag is checked here; a failed status shows the server's
                    // message instead of the toast.
                    if (response.isStatus()) {
                        mView.onResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> {
                    mView.onComplete();
                })
        );
    }
}
