/*
 * Loads the login/logout log and reports each stage to the view. onSubscriber reuses the body set
 * by setBody on each resume, while atpOtpLogin can also be called directly with a fresh body.
 * Subscriptions are collected in mDisposable, so onUnSubscriber can cancel them together.
 */
package com.gardera.atp.atpotp;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.DCRBody;
import com.gardera.atp.utils.NetworkError;

public class AtpOtpLoginPresenter extends CommonPresenter implements AtpOtpLoginContract.Presenter {

    private AtpOtpLoginContract.View mView;
    private DCRBody mBody;

    public AtpOtpLoginPresenter(AtpOtpLoginContract.View view) {
        mView = view;
    }

    public void setBody(DCRBody body) {
        this.mBody = body;
    }

    @Override
    public void onSubscriber() {
        atpOtpLogin(mBody);
    }

    @Override
    public void onUnSubscriber() {
        mDisposable.clear();
    }

    @Override
    public void atpOtpLogin(DCRBody body) {
        mDisposable.add(mServices.atpLoginLog(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(
                        response -> {
                            // A response flagged as successful but holding no details is shown as
                            // an error with the server's message, not as an empty list.
                            if (response.isStatus() && response.details.size() > 0) {
                                mView.onResponse(response);
                            } else {
                                mView.onShowError(response.getMessage());
                            }
                        },
                        throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> mView.onComplete()
                )
        );
    }
}
