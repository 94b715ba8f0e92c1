/*
 * Runs the fault module's server calls for a FaultsContract.View and reports each outcome back to
 * it. Every request method follows one pattern: the call from the shared mServices runs on the
 * provider's computation scheduler, results come back on its ui scheduler, onLoading fires on
 * subscribe, a true status flag goes to the matching view callback and a false one to onShowError
 * with the server message, errors become app messages through NetworkError, and completion calls
 * onComplete. Each subscription is added to mDisposable, which onUnSubscriber clears.
 */
package com.gardera.atp.fault;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.fault.model.ApproveFaultBody;
import com.gardera.atp.fault.model.CreateFaultBody;
import com.gardera.atp.fault.model.FaultListBody;
import com.gardera.atp.utils.NetworkError;

public class FaultPresenter extends CommonPresenter implements FaultsContract.Presenter {
    /**
     * Results of every request go to this view.
     */
    private FaultsContract.View mView;
    public FaultPresenter( FaultsContract.View mView) {
        this.mView = mView;
    }
    @Override
    public void onSubscriber() {
        getTicketingModule();
        getFaultLocations();
    }

    @Override
    public void onUnSubscriber() {
        // The request methods only ever add to mDisposable; this is the one place here that clears
        // it.
        mDisposable.clear();
    }

    @Override
    public void getFaultList(FaultListBody body) {
        mDisposable.add(mServices.getFaultList(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(__ -> mView.onLoading())
                .subscribe(res -> {
                    // The list response marks success through getResponsestatus, while the
                    // ticketing and assignor responses use isStatus.
                    if(res.getResponsestatus()){
                        mView.onResponse(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }
                }, e -> {
                    // An error ends the stream, so onComplete is not called on this path; the view
                    // has to clear its loading state in onShowError.
                    mView.onShowError(new NetworkError(e).getAppErrorMessage());
                }, () -> {
                    // Runs once the stream completes, whichever branch handled the result.
                    mView.onComplete();
                }));
    }

    @Override
    public void getTicketingModule() {
        mDisposable.add(mServices.getTicketingModule()
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(__ -> mView.onLoading())
                .subscribe(res -> {
                    if (res.isStatus()) {
                        mView.renderTicketingLoadModule(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }
                }, e -> {
                    mView.onShowError(new NetworkError(e).getAppErrorMessage());
                }, () -> {
                    mView.onComplete();
                }));
    }

    /**
     * categoryId is passed to the service unchanged; the matching view callback is
     * onAssignorResponse.
     */
    @Override
    public void getAssignorList(int categoryId) {
        mDisposable.add(mServices.getAssignorList(categoryId)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(__ -> mView.onLoading())
                .subscribe(res -> {
                    if(res.isStatus()){
                        mView.onAssignorResponse(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }

                }, e -> {
                    mView.onShowError(new NetworkError(e).getAppErrorMessage());
                }, () -> {
                    mView.onComplete();
                }));
    }

    @Override
    public void getFaultLocations() {
        mDisposable.add(mServices.getFaultLocations()
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(__ -> mView.onLoading())
                .subscribe(res -> {
                    if(res.getResponsestatus()){
                        mView.onFaultLocationsResponse(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }

                }, e -> {
                    mView.onShowError(new NetworkError(e).getAppErrorMessage());
                }, () -> {
                    mView.onComplete();
                }));
    }

    /**
     * A successful creation is reported with the same InspectionStatusResponse type the approval
     * uses.
     */
    @Override
    public void createFault(CreateFaultBody body) {
        mDisposable.add(mServices.createFault(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(__ -> mView.onLoading())
                .subscribe(res -> {
                    if(res.getResponsestatus()){
                        mView.onCreateFaultResponse(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }

                }, e -> {
                    mView.onShowError(new NetworkError(e).getAppErrorMessage());
                }, () -> {
                    mView.onComplete();
                }));
    }

    /**
     * Sends the approval built in FaultDetailsActivity; only a true status reaches
     * onApproveFaultResponse, which lets that screen close.
     */
    @Override
    public void approveFault(ApproveFaultBody body) {
        mDisposable.add(mServices.approveFault(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(__ -> mView.onLoading())
                .subscribe(res -> {
                    if(res.getResponsestatus()){
                        mView.onApproveFaultResponse(res);
                    } else {
                        mView.onShowError(res.getMessage());
                    }

                }, e -> {
                    mView.onShowError(new NetworkError(e).getAppErrorMessage());
                }, () -> {
                    mView.onComplete();
                }));
    }
}
