/*
 * Runs the SMS screen's three server requests, for names, templates and sending, and reports each
 * result to the view given at construction. Each call builds a chain on the shared services that
 * subscribes on the computation scheduler, observes on the UI scheduler and calls onLoading at
 * subscription. A successful status is passed on, while a failed status or a thrown error goes to
 * onShowError, and each request then ends with onComplete. Every subscription goes into
 * mDisposable, which onUnSubscriber clears.
 */
package com.gardera.atp.communications.simplesms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.utils.NetworkError;

import java.util.List;

public class SimpleSmsPresenter extends CommonPresenter implements SimpleSmsContract.Presenter {
    private SimpleSmsContract.View mView;

    public SimpleSmsPresenter(SimpleSmsContract.View mView) {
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
        // option is the screen's id string, e.g. "2" or "3,2"; only the names field of the body is
        // set.
        SmsBody body = new SmsBody();
        body.setNames(option);
        mDisposable.add(mServices
        .names(body)
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(subscription -> mView.onLoading())
        .subscribe(response -> {
            if (response.isStatus()){
                mView.onNamesResponse(response);
            } else {
                // A failed names status is reported with the fixed text "Empty" rather than the
                // server message.
                mView.onShowError("Empty");
            }
        }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                () -> mView.onComplete()));
    }

    @Override
    public void template() {
        mDisposable.add(mServices
                .template()
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(subscription -> mView.onLoading())
                .subscribe(response -> {
                            // A template list with no items is treated as a failure, so
                            // onTemplateResponse always receives at least one item.
                            if (response.isStatus() && response.mItemList.size() > 0) {
                                mView.onTemplateResponse(response);
                            } else {
                                mView.onShowError(response.getMessage());
                            }
                        }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> mView.onComplete()));
    }

    @Override
    public void sendSms(SmsBody body) {
        mDisposable.add(mServices
                .sendSms(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(subscription -> mView.onLoading())
                .subscribe(response -> {
                    if (response.isStatus()){
                        mView.onResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));
    }

    /**
     * Request body shared by names, sendSms and the mail screen; Gson writes each field under its
     * annotated key, and tempid is sent as 0 when it is never set.
     */
    public static class SmsBody {
        @SerializedName("id")
        String id;

        @SerializedName("names")
        String names;

        @SerializedName("tempid")
        int tempid;

        @SerializedName("template")
        String template;

        @SerializedName("userid")
        String userid;

        public int getTempid() {
            return tempid;
        }

        public void setTempid(int tempid) {
            this.tempid = tempid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setNames(String names) {
            this.names = names;
        }
    }

    /**
     * Parsed template list; mItemList stays null until it is filled from the "lists" key, and each
     * item carries the numeric id sent as tempid and the name shown in the spinner.
     */
    public class TemplateResponse extends StatusResponse{
        @Expose
        @SerializedName("lists")
        public List<TemplateItem> mItemList = null;

        public class TemplateItem{
            @Expose
            @SerializedName("id")
            public int id;

            @Expose
            @SerializedName("names")
            public String names;

        }
    }
}
