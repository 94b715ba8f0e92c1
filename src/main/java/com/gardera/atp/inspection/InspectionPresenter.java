/*
 * Each request method calls one mServices endpoint, subscribes on the computation scheduler,
 * delivers on the UI scheduler and reports to the view. onLoading runs on subscribe. The matching
 * success callback runs when getResponsestatus is true, and onShowError gets the server message
 * otherwise. A failure goes to onShowError through NetworkError's message. onComplete follows a
 * successful stream whichever branch ran, but not an error. mServices, mProvider and mDisposable
 * come from CommonPresenter, and every subscription is added to mDisposable so onUnSubscriber can
 * dispose of it.
 */
package com.gardera.atp.inspection;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.inspection.model.InspectionBody;
import com.gardera.atp.inspection.model.InspectionListBody;
import com.gardera.atp.utils.NetworkError;

public class InspectionPresenter extends CommonPresenter implements InspectionContract.Presenter {

    private InspectionContract.View mView;

     public InspectionPresenter(InspectionContract.View view) {
         this.mView = view;
    }

    @Override
    public void onSubscriber() {

    }

    @Override
    public void onUnSubscriber() {
        // clear disposes every pending request and leaves the container usable for new ones.
        mDisposable.clear();
    }

    @Override
    public void getInspectionList(InspectionListBody body) {

        // doOnSubscribe runs on the thread that calls subscribe, not on either scheduler, so
        // onLoading runs on the caller's thread, the main thread for the views shown.
        mDisposable.add(mServices.getInspectionList(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(res -> {
                    if (res.getResponsestatus()) {
                        mView.onInspectionListResponse(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }
                }, error -> mView.onShowError(new NetworkError(error).getAppErrorMessage())
                    , () -> mView.onComplete()));

    }

    @Override
    public void getInspectionDetails(int id) {
        // The id goes unchanged to the detail endpoint, and the reply reaches
        // onInspectionDetailResponse.
        mDisposable.add(mServices.getDetailInspectionList(id).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(res -> {
                    if (res.getResponsestatus()) {
                        mView.onInspectionDetailResponse(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }
                }, error -> mView.onShowError(new NetworkError(error).getAppErrorMessage())
                    , () -> mView.onComplete()));

    }

    @Override
    public void getInspectionMasterData() {

        // Takes no parameters; the reply goes to OnInspectionMasterDataResponse.
        mDisposable.add(mServices.getInspectionMasterData().subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(res -> {
                    if (res.getResponsestatus()) {
                        mView.OnInspectionMasterDataResponse(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }
                }, error -> mView.onShowError(new NetworkError(error).getAppErrorMessage())
                    , () -> mView.onComplete()));

    }

    @Override
    public void createInspectionList(InspectionBody body) {
        // The reply to a create request reaches onCreateInspectionResponse.
        mDisposable.add(mServices.newInspectionList(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(res -> {
                    if (res.getResponsestatus()) {
                        mView.onCreateInspectionResponse(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }
                }, error -> mView.onShowError(new NetworkError(error).getAppErrorMessage())
                    , () -> mView.onComplete()));

    }
}
