/*
 * Runs the push-notification screen's network requests and reports each result to the view. Every
 * public method builds one RxJava chain from mServices, subscribes on the computation scheduler,
 * observes on the UI scheduler and adds its Disposable to mDisposable, so onUnSubscriber can
 * cancel whatever is still in flight. Each chain calls onLoading on subscribe. It then calls the
 * success callback or onShowError according to the reply's status flag, or onShowError with a
 * network-error message on failure, and finally onComplete when the source completes.
 */
package com.gardera.atp.communications.pushnotification;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.PushNotificationBody;
import com.gardera.atp.common.model.PushNotificationGroupBody;
import com.gardera.atp.utils.NetworkError;

public class PushNotificationPresenter extends CommonPresenter implements PushNotificationContract.Presenter {

    /**
     * The only receiver of every callback below; set once in the constructor.
     */
    private PushNotificationContract.View mView;

    public PushNotificationPresenter(PushNotificationContract.View view) {
        mView = view;
    }

    /**
     * onUnSubscriber disposes the requests held in mDisposable.
     */
    @Override
    public void onSubscriber() {

    }

    @Override
    public void onUnSubscriber() {
        // Disposes the requests added by the methods below, so their callbacks, onComplete
        // included, no longer reach the view.
        mDisposable.clear();
    }

    @Override
    public void sendGroupPush(PushNotificationGroupBody body) {
        mDisposable.add(mServices.sendGroupPush(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(statusResponse -> {
                    // A reply with status false is a refusal from the server, not a transport
                    // failure, so its own message is shown instead of the push callback.
                    if (statusResponse.isStatus())
                        mView.onPushResponse(statusResponse);
                    else mView.onShowError(statusResponse.getMessage());
                }, throwable -> {
                    // Transport and parsing failures land here, and NetworkError turns the
                    // throwable into a message for the user. onComplete is not called on this
                    // path, so the view must clear its loading state inside onShowError.
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));
    }

    @Override
    public void sendSinglePush(PushNotificationBody body) {
        mDisposable.add(mServices.sendSinglePush(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(statusResponse -> {
                    if (statusResponse.isStatus())
                        mView.onPushResponse(statusResponse);
                    else mView.onShowError(statusResponse.getMessage());
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));
    }

    @Override
    public void sendGlobalPush(PushNotificationGroupBody body) {
        // Works like sendGroupPush except for the service endpoint; group and global sends share
        // the same body type.
        mDisposable.add(mServices.sendGlobalPush(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(statusResponse -> {
                    if (statusResponse.isStatus())
                        mView.onPushResponse(statusResponse);
                    else mView.onShowError(statusResponse.getMessage());
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));
    }

    @Override
    public void getPushMasters(){
        mDisposable.add(mServices.getPushUsers()
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    // getResponsestatus is unboxed here. An exception thrown inside this success
                    // lambda is passed on to the error callback below.
                    if (response.getResponsestatus())
                        mView.onPushMastersResponse(response);
                    else mView.onShowError(response.getMessage());
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));

    }

    @Override
    public void getPushRoles(int unitId){
        // unitId goes to the service unchanged, and the roles reply gets the same responsestatus
        // check as the masters reply.
        mDisposable.add(mServices.getPushRoles(unitId)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.getResponsestatus())
                        mView.onPushRolesResponse(response);
                    else mView.onShowError(response.getMessage());
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));

    }

    @Override
    public void getReceipentList(ReceipentBody body) {
        mDisposable.add(mServices.getRecipentsList(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(receipentResponse -> {
                    // The recipient reply exposes its flag through getStatus rather than
                    // getResponsestatus.
                    if (receipentResponse.getStatus())
                        mView.getReceipentResponse(receipentResponse);
                    else mView.onShowError(receipentResponse.getMessage());
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));

    }
}
