/*
 * Builds request bodies, starts network calls through the inherited mServices, and routes each
 * result back to the view held in mView. Every call is added to mDisposable and observed on the UI
 * scheduler, so callbacks run on the main thread until onUnSubscriber clears the pending calls.
 * Most methods show loading on subscribe and forward a response only when its status flag is set
 * and its list is non-empty. Otherwise they report the server message. Stream errors become a
 * NetworkError message, and normal termination ends with onComplete.
 */
package com.gardera.atp.xpaydashboard;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.DivisionBody;
import com.gardera.atp.utils.NetworkError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XpaySelectAreaPresenter extends CommonPresenter implements XpaySelectAreaContract.Presenter {
    /**
     * Set once in the constructor and never replaced. Every callback below writes to it, so it
     * must stay usable while any request is pending.
     */
    private XpaySelectAreaContract.View mView;

    public XpaySelectAreaPresenter(XpaySelectAreaContract.View mView){
        this.mView = mView;
    }

    /**
     * Nothing starts here; a request starts only when one of the load or get methods is called.
     */
    @Override
    public void onSubscriber() {
    }

    @Override
    public void onUnSubscriber() {
        // This is the only teardown. Each request below is added to mDisposable, so clearing it
        // here is how pending calls are released.
        mDisposable.clear();
    }

    @Override
    public void loadAreas(String searchName, boolean xiphias) {
        DivisionBody body = new DivisionBody();
        body.setXiphias(xiphias);
        // An empty searchName leaves names unset, so the unfiltered area list is requested. A null
        // searchName throws NullPointerException here, before any request is made.
        if (!searchName.isEmpty()){
            body.setNames(searchName);
        }
        // Unlike the other calls, this one has no loading hook and no completion handler, so the
        // view sees only onResponse or onShowError.
        mDisposable.add(
                mServices.areaList(body).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .subscribe(response -> {
                            // A true status with an empty list still counts as a failure and shows
                            // the server message. RxJava passes an exception thrown inside this
                            // lambda, such as one from a null list, to the error handler below.
                            if (response.isStatus() && response.getAreas().size() > 0){
                                mView.onResponse(response);
                            }else {
                                mView.onShowError(response.getMessage());
                            }
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()))
        );
    }

    @Override
    public void loadCircles(String searchName, boolean xiphias) {
        DivisionBody body = new DivisionBody();
        body.setXiphias(xiphias);
        // Unlike loadAreas, the name is set even when it is empty.
        body.setNames(searchName);
        mDisposable.add(
                mServices.circle(body).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            if (response.isStatus() && response.getAreas().size() > 0){
                                mView.onCircleResponse(response);
                            }else {
                                mView.onShowError(response.getMessage());
                            }
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,() -> mView.onComplete())
        );
    }

    @Override
    public void loadCirclesId(String searchName, boolean xiphias) {
        DivisionBody body = new DivisionBody();
        body.setXiphias(xiphias);
        // Calls the same circle endpoint as loadCircles, but searchName is sent as areaid, so the
        // server filters by area id instead of by name.
        body.setAreaid(searchName);
        mDisposable.add(
                mServices.circle(body).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            if (response.isStatus() && response.getAreas().size() > 0){
                                mView.onCircleResponse(response);
                            }else {
                                mView.onShowError(response.getMessage());
                            }
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,() -> mView.onComplete())
        );

    }

    @Override
    public void loadDivisions(String searchName, boolean xiphias) {
        DivisionBody body = new DivisionBody();
        body.setXiphias(xiphias);
        body.setNames(searchName);
        mDisposable.add(
                mServices.divisionList(body).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            // The division response is also read through getAreas, and the same
                            // empty-list rule applies.
                            if (response.isStatus() && response.getAreas().size() > 0){
                                mView.onDivisionResponse(response);
                            }else {
                                mView.onShowError(response.getMessage());
                            }
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,() -> mView.onComplete())
        );
    }
    @Override
    public void loadDivisionsId(String searchName, boolean xiphias) {
        DivisionBody body = new DivisionBody();
        body.setXiphias(xiphias);
        // Same as loadDivisions except that the string goes into areaid, so one divisionList
        // endpoint serves both lookups.
        body.setAreaid(searchName);
        mDisposable.add(
                mServices.divisionList(body).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            if (response.isStatus() && response.getAreas().size() > 0){
                                mView.onDivisionResponse(response);
                            }else {
                                mView.onShowError(response.getMessage());
                            }
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,() -> mView.onComplete())
        );
    }

    @Override
    public void loadSubdivision(String searchName, boolean xiphias) {
        DivisionBody body = new DivisionBody();
        body.setXiphias(xiphias);
        body.setNames(searchName);
        mDisposable.add(
                mServices.subDivisionList(body).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            // The subdivision list is read through getAreas as well; a status of
                            // true with zero entries is reported through onShowError.
                            if (response.isStatus() && response.getAreas().size() > 0){
                                mView.onSubDivisionResponse(response);
                            }else {
                                mView.onShowError(response.getMessage());
                            }
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,() -> mView.onComplete())
        );
    }

    @Override
    public void loadLocation(BillingLogBody billingLogBody) {
        // The caller's body is sent as given, with no filter added here.
        mDisposable.add(
                mServices.locations(billingLogBody).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            // The list is read from the locations field directly, and success
                            // needs at least one entry.
                            if (response.isStatus() && response.locations.size() > 0){
                                mView.onLocationResponse(response);
                            }else {
                                mView.onShowError(response.getMessage());
                            }
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,() -> mView.onComplete())
        );
    }

    @Override
    public void getDcrReport(String fromDate, String toDate, String area, String circle, String division, String subDivision, String machineCode) {
        // The seven arguments are copied as they are, nulls included. No field is checked or
        // defaulted here.
        XpayReportBody body=new XpayReportBody();

        body.setFromDate(fromDate);
        body.setToDate(toDate);

        body.setArea(area);
        body.setCircle(circle);
        body.setDivision(division);
        body.setSubDivision(subDivision);
        body.setMachineCode(machineCode);


        mDisposable.add(
                mServices.getDcrReport(body).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            // No status or emptiness check is made, so the view receives every
                            // parsed response.
                            mView.onDcrReportResponse(response);
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,() -> mView.onComplete())
        );
    }

    @Override
    public void getMcrReport(String fromDate, String toDate, String area, String circle, String division, String subDivision, String machineCode) {
        // Same as getDcrReport except for the service method and the view callback.
        XpayReportBody body=new XpayReportBody();

        body.setFromDate(fromDate);
        body.setToDate(toDate);

        body.setArea(area);
        body.setCircle(circle);
        body.setDivision(division);
        body.setSubDivision(subDivision);
        body.setMachineCode(machineCode);


        mDisposable.add(
                mServices.getMcrReport(body).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                                mView.onMcrReportResponse(response);
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,() -> mView.onComplete())
        );

    }

    @Override
    public void getXpayDetails(XpayHistoryBody xpayHistoryBody) {
        // Passes a fixed absolute endpoint string to the service. It also schedules on RxJava's
        // computation scheduler and the Android main thread directly, rather than through
        // mProvider like the other methods.
        mDisposable.add(
                mServices.getXpayTxnDetails("https://otp.payments.example/api/TransactionReport/XPAYDCRTxnDetails",xpayHistoryBody)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            if(response.isErrorStatus()&&response.getKioskPaymentDetails().size()>0){
                                mView.onxpayDetailsResponse(response);
                            }else {
                                mView.onShowError(response.getErrorMsg());
                            }
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,()->mView.onComplete())
        );
    }

    @Override
    public void getOperatorDetails(String machineCode) {
        // machineCode is passed to the service unchanged.
        mDisposable.add(
                mServices.getOperatorDetails(machineCode).subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            // Success depends only on getStatus(); no list is checked.
                            if(response.getStatus()){
                                mView.onOperatorDetailresponse(response);
                            }else {
                                mView.onShowError(response.getMessage());
                            }
                        },throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())
                                ,()->mView.onComplete())
        );
    }
}
