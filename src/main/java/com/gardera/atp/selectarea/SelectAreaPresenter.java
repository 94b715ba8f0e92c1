/*
 * Carries out each area selection request and sends the outcome to the view. Most area-level loads
 * build a DivisionBody from a name or an id plus the xiphias flag. Each call runs on the
 * provider's computation scheduler and delivers on its ui scheduler. The response is passed on
 * only when its status is true and its list is non-empty; otherwise its message goes to
 * onShowError. Every subscription goes into the shared mDisposable from CommonPresenter, so
 * onUnSubscriber cancels all of them at once.
 */
package com.gardera.atp.selectarea;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.DivisionBody;
import com.gardera.atp.utils.NetworkError;

public class SelectAreaPresenter extends CommonPresenter implements SelectAreaContract.Presenter{

    private SelectAreaContract.View mView;

    /**
     * The constructor is package-private, so only classes in this package can create the
     * presenter.
     */
    SelectAreaPresenter(SelectAreaContract.View view) {
        mView = view;
    }

    @Override
    public void onSubscriber() {}

    @Override
    public void onUnSubscriber() {
        // clear disposes the pending requests while leaving mDisposable usable for later loads.
        mDisposable.clear();
    }

    @Override
    public void loadAreas(String areaId, boolean xiphias) {
        DivisionBody divisionBody = new DivisionBody();
        divisionBody.setXiphias(xiphias);
        // An empty areaId leaves names unset, so the request carries only the flag; a null areaId
        // throws here before any request is made.
        if (!areaId.isEmpty()) {
            divisionBody.setNames(areaId);
        }

        mDisposable.add(
                mServices.areaList(divisionBody)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                                    // A true status with zero areas counts as failure; for
                                    // example, status true with an empty list goes to onShowError
                                    // with the response message.
                                    if (response.isStatus() && response.getAreas().size() > 0) {
                                        mView.onResponse(response);
                                    } else {
                                        mView.onShowError(response.getMessage());
                                    }
                                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                                () -> mView.onComplete())
        );
    }

    @Override
    public void loadCircles(String areaId, boolean xiphias) {
        DivisionBody divisionBody = new DivisionBody();
        divisionBody.setXiphias(xiphias);
        // loadCircles filters by name through names, while loadCirclesId sends an id in areaid;
        // both call the same circle endpoint.
        divisionBody.setNames(areaId);

        mDisposable.add(
                mServices.circle(divisionBody)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                                    if (response.isStatus() && response.getAreas().size() > 0) {
                                        mView.onCircleResponse(response);
                                    } else {
                                        mView.onShowError(response.getMessage());
                                    }
                                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                                () -> mView.onComplete())
        );
    }

    @Override
    public void loadCirclesId(String areaId, boolean xiphias) {
        DivisionBody divisionBody = new DivisionBody();
        divisionBody.setXiphias(xiphias);
        // The value is stored as areaid, even though the contract names this parameter circleId.
        divisionBody.setAreaid(areaId);

        mDisposable.add(
                mServices.circle(divisionBody)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                                    // Circle responses are checked through getAreas just like area
                                    // responses.
                                    if (response.isStatus() && response.getAreas().size() > 0) {
                                        mView.onCircleResponse(response);
                                    } else {
                                        mView.onShowError(response.getMessage());
                                    }
                                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                                () -> mView.onComplete())
        );
    }

    @Override
    public void loadDivisions(String areaId, boolean xiphias) {
        DivisionBody divisionBody = new DivisionBody();
        divisionBody.setXiphias(xiphias);
        // Here the division list is filtered by name through names.
        divisionBody.setNames(areaId);

        mDisposable.add(
                mServices.divisionList(divisionBody)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                                    if (response.isStatus() && response.getAreas().size() > 0) {
                                        mView.onDivisionResponse(response);
                                    } else {
                                        mView.onShowError(response.getMessage());
                                    }
                                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                                () -> mView.onComplete())
        );
    }

    @Override
    public void loadDivisionsId(String areaId, boolean xiphias) {
        DivisionBody divisionBody = new DivisionBody();
        divisionBody.setXiphias(xiphias);
        // Here the division list is filtered by id through areaid.
        divisionBody.setAreaid(areaId);

        mDisposable.add(
                mServices.divisionList(divisionBody)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                                    if (response.isStatus() && response.getAreas().size() > 0) {
                                        mView.onDivisionResponse(response);
                                    } else {
                                        mView.onShowError(response.getMessage());
                                    }
                                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                                () -> mView.onComplete())
        );
    }

    @Override
    public void loadSubdivision(String areaId, boolean xiphias) {
        DivisionBody divisionBody = new DivisionBody();
        divisionBody.setXiphias(xiphias);
        // The subdivision list is filtered by the name given, and its results are also checked
        // through getAreas.
        divisionBody.setNames(areaId);

        mDisposable.add(
                mServices.subDivisionList(divisionBody)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                                    if (response.isStatus() && response.getAreas().size() > 0) {
                                        mView.onSubDivisionResponse(response);
                                    } else {
                                        mView.onShowError(response.getMessage());
                                    }
                                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                                () -> mView.onComplete())
        );
    }

    @Override
    public void loadLocation(BillingLogBody log) {
        // There is no doOnSubscribe or completion callback here, so this load never calls
        // onLoading or onComplete; the view gets only onLocationResponse or onShowError.
        mDisposable.add(
                mServices.locations(log)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .subscribe(response -> {
                                    // The locations field is read directly, and an empty list is
                                    // sent to onShowError.
                                    if (response.isStatus() && response.locations.size() > 0) {
                                        mView.onLocationResponse(response);
                                    } else {
                                        mView.onShowError(response.getMessage());
                                    }
                                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage())
                                )
        );
    }

    @Override
    public void getBilling(String billingDate, String area, String circle, String division, String subDivision) {
        mDisposable.add(
                mServices.getMonthlyLogs(billingDate, area, circle, division, subDivision)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                                    // Only the status flag is checked, so a successful response
                                    // with no billing entries still reaches onBillingResponse.
                                    if (response.getResponsestatus()) {
                                        mView.onBillingResponse(response);
                                    } else {
                                        mView.onShowError(response.getMessage());
                                    }
                                }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                                () -> mView.onComplete())
        );
    }

    @Override
    public void loadZeroBillingLocation(BillingLogBody log) {
        mDisposable.add(
                mServices.zeroBillingLocations(log)
                        .subscribeOn(mProvider.computation())
                        .observeOn(mProvider.ui())
                        .doOnSubscribe(disposable -> mView.onLoading())
                        .subscribe(response -> {
                            // Zero-billing results need a true status and at least one log; an
                            // empty log list is reported through onShowError.
                            if (response.getResponsestatus() && response.getZeroBillingLogs().size() > 0) {
                                mView.onZeroBillingLocationResponse(response);
                            } else {
                                mView.onShowError(response.getMessage());
                            }
                        }, e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
                                () -> mView.onComplete())
        );
    }
}
