/*
 * Drives a screen that loads user names, loads request details for one user and approves one
 * request item, passing each outcome to the view it was built with. Each call builds an EmptyClass
 * body, sends it through mServices on mProvider's computation scheduler, delivers results on the
 * UI scheduler, and adds the subscription to mDisposable. onSubscriber starts the name load, and
 * onUnSubscriber clears mDisposable so pending calls stop reaching the view.
 */
package com.gardera.atp.stationary.recevied;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.model.EmptyClass;
import com.gardera.atp.model.RequestItem;
import com.gardera.atp.utils.NetworkError;

public class StationaryReceivedPresenter extends CommonPresenter implements StationaryReceivedContract.Presenter {


    /**
     * Receives every callback; set once in the constructor and never replaced.
     */
    private StationaryReceivedContract.View mView;

    StationaryReceivedPresenter(StationaryReceivedContract.View view) {
        this.mView = view;
    }


    @Override
    public void onSubscriber() {
        userNames();
    }

    @Override
    public void onUnSubscriber() {
        // clear() disposes every pending call but leaves mDisposable usable, so onSubscriber can
        // start new calls later.
        mDisposable.clear();
    }



    @Override
    public void userNames() {

        mDisposable.add(mServices.userNames(new EmptyClass())
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                            // Success needs status true and at least one name; for example status
                            // true with an empty names list goes to onShowError with the server
                            // message.
                            if (response.isStatus() && response.names.size() > 0) {
                                mView.onResponse(response);
                            } else {
                                mView.onShowError(response.getMessage());
                            }
                        },
                        e -> {
                            // Under the Rx contract onComplete does not follow an error, so the
                            // view's onComplete runs only after a normal finish.
                            mView.onShowError(new NetworkError(e).getAppErrorMessage());
                        },
                        () -> mView.onComplete())
        );

    }

    @Override
    public void requestDetailsByUserName(String username) {
        EmptyClass body = new EmptyClass();
        // Same userNames endpoint as the name list; only the user name in the body differs, and
        // success is judged by requestlist instead of names.
        body.setUserName(username);
        mDisposable.add(mServices.userNames(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                            if (response.isStatus() && response.requestlist.size() > 0) {
                                mView.requestDetailsResponse(response);
                            } else {
                                mView.onShowError(response.getMessage());
                            }
                        },
                        e -> {
                            mView.onShowError(new NetworkError(e).getAppErrorMessage());
                        },
                        () -> mView.onComplete())
        );
    }

    @Override
    public void approveItems(RequestItem item) {
        EmptyClass body = new EmptyClass();
        // Only these five item fields are sent in the approval body.
        body.setId(item.id);
        body.setUser_name(item.userName);
        body.setLocation(item.location);
        body.setRequestDate(item.requestDate);
        body.setItemName(item.itemName);
        mDisposable.add(mServices.approveItem(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                            // Approval needs only a true status; no list in the response is
                            // checked.
                            if (response.isStatus()) {
                                mView.onApproveItemResponse(response);
                            } else {
                                mView.onShowError(response.getMessage());
                            }
                        },
                        e -> {
                            mView.onShowError(new NetworkError(e).getAppErrorMessage());
                        },
                        () -> mView.onComplete())
        );
    }


}
