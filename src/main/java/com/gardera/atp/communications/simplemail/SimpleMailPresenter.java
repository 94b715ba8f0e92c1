/*
 * Sends the mail screen's two requests through the services shared from CommonPresenter and
 * reports each result to the view given at construction. Both requests run on the computation
 * scheduler, deliver on the UI scheduler and call onLoading when subscribed. A false status goes
 * to onShowError with the server message, a thrown error is turned into a message by NetworkError,
 * and completion calls onComplete. Subscriptions are kept in mDisposable so onUnSubscriber can
 * clear them together.
 */
package com.gardera.atp.communications.simplemail;

import com.google.gson.annotations.SerializedName;
import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.communications.simplesms.SimpleSmsPresenter;
import com.gardera.atp.utils.NetworkError;

public class SimpleMailPresenter extends CommonPresenter implements SimpleMailContract.Presenter {
    private SimpleMailContract.View mView;

    public SimpleMailPresenter(SimpleMailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onSubscriber() {

    }

    @Override
    public void onUnSubscriber() {
        mDisposable.clear();
    }

    @Override
    public void names(String option) {
        // The names request reuses the SMS screen's request body and sets only its names field, so
        // id, template and userid stay null and tempid stays 0.
        SimpleSmsPresenter.SmsBody body = new SimpleSmsPresenter.SmsBody();
        body.setNames(option);
        mDisposable.add(mServices
                .mailnames(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(subscription -> mView.onLoading())
                .subscribe(response -> {
                    if (response.isStatus()) {
                        mView.onNamesResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> mView.onComplete()));
    }

    @Override
    public void sendMail(MailBody body) {
        mDisposable.add(mServices
        .simpleMail(body)
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(subscription -> mView.onLoading())
        .subscribe(response -> {
            if (response.isStatus()){
                mView.onResponse(response);
            } else {
                mView.onShowError(response.getMessage());
            }
        }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                () -> mView.onComplete()));
    }

    /**
     * Request body for simpleMail; Gson writes each field under the key in its annotation, e.g.
     * subject under "subject".
     */
    public static class MailBody{
        @SerializedName("body")
        String body;

        @SerializedName("subject")
        String subject;

        @SerializedName("id")
        String id;

        public void setBody(String body) {
            this.body = body;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
