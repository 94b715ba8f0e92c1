/*
 * Runs the work-report service calls for a view and reports their progress back to it. Each method
 * subscribes a service stream on the computation scheduler and delivers it on the UI scheduler. It
 * calls onLoading at subscription, then hands the view the result, an error message, or
 * completion. Every subscription goes into the inherited mDisposable, so onUnSubscriber cancels
 * all pending requests at once.
 */
package com.gardera.atp.workreport;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.WorkCurrentStatus;
import com.gardera.atp.common.model.WorkRequest;
import com.gardera.atp.utils.NetworkError;

public class WorkReportPresenter extends CommonPresenter implements WorkReportContarct.Presenter {

    WorkReportContarct.View view;


    public WorkReportPresenter(WorkReportContarct.View view) {
        this.view = view;
    }

    @Override
    public void onSubscriber() {

    }

    @Override
    public void onUnSubscriber() {
        // Disposing stops callbacks into the view after it is gone.
        mDisposable.dispose();
    }

    @Override
    public void getWorkReport(WorkRequest request) {
        mDisposable.add(mServices.getWorkReport(request)
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(disposable -> view.onLoading())
        .subscribe(result -> {
            view.renderWorkDetails(result);
        }, throwable -> {
            // On error only onShowError runs and onComplete does not, so the view must end its
            // loading state in both callbacks.
            view.onShowError(new NetworkError(throwable).getAppErrorMessage());
        }, () ->{
            view.onComplete();
        }));
    }

    @Override
    public void createWorkReport(Object request) {
            mDisposable.add(mServices.createWorkReport(request)
            .subscribeOn(mProvider.computation())
            .observeOn(mProvider.ui())
            .doOnSubscribe(disposable -> view.onLoading())
            .subscribe(result -> {
                view.renderWorkCreate(result);
            }, throwable -> {
                view.onShowError(new NetworkError(throwable).getAppErrorMessage());
            }, () ->{
                view.onComplete();
            }));
    }

    @Override
    public void updateWorkReport(WorkCurrentStatus request) {
        mDisposable.add(mServices.updateWorkReport(request)
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(disposable -> view.onLoading())
        .subscribe(result ->{
            view.renderWorkUpdate(result);
        }, throwable -> {
            view.onShowError(new NetworkError(throwable).getAppErrorMessage());
        }, () -> {
            view.onComplete();
        }));
    }

    @Override
    public void getMasterWorkReportData(String date, String month, boolean isMyWorkReport, String userId) {
        mDisposable.add(mServices.getMasterWorkReportdata(date,month,isMyWorkReport,userId)
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(disposable -> view.onLoading())
        .subscribe(result -> {
            // Data is shown only when the status flag is true and at least one main activity comes
            // back. For example, a successful response with an empty list shows
            // result.getMessage() as an error.
            if(result.getResponsestatus() && result.getaTPEmployeeWorkReportMainActivities().size() > 0){
                view.onMasterWorkReportDataResponse(result);
            }else {
                view.onShowError(result.getMessage());
            }
        }, throwable -> {
            view.onShowError(new NetworkError(throwable).getAppErrorMessage());
        }, () -> {
            view.onComplete();
        }));
    }
}
