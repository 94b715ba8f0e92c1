/*
 * Fetches operator leave data and sends results to the view on the main thread. getLeaveDetails
 * joins two requests into one ShiftingDetail. getReplacementDetails and setSubmitApproval each
 * make a single request. A single request passes its response on only when its status flag is
 * true; otherwise the server message goes to onShowError. Every subscription goes into the shared
 * mDisposable, so onUnSubscriber cancels them all together.
 */
package com.gardera.atp.operatorshift;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.LeaveApprovalBody;
import com.gardera.atp.common.model.ReplacementBody;
import com.gardera.atp.common.model.ShiftingDetail;
import com.gardera.atp.utils.NetworkError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OperatorShiftPresenter extends CommonPresenter implements OperatorShiftContract.Presenter {

    OperatorShiftContract.View mView;
    public OperatorShiftPresenter(OperatorShiftContract.View view) {
        mView = view;
    }

    @Override
    public void getLeaveDetails() {
        // zip waits for one item from each request and pairs them into a ShiftingDetail; if either
        // request fails, the error handler runs instead. doOnSubscribe shows the loading state
        // before either request starts.
        Observable<ShiftingDetail> observable = Observable.zip(
                mServices.getLeaveApprovalDetails()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                mServices.getLeaveStatus(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                (leaveDetails, leaveStatusList) -> new ShiftingDetail(leaveDetails,leaveStatusList)
        ).doOnSubscribe(disposable -> mView.onLoading());
        // Adding the subscription to mDisposable lets onUnSubscriber cancel it.
        mDisposable.add(observable.subscribe(details -> mView.renderViewDetails(details),
                throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                () -> mView.onComplete()));
    }

    @Override
    public void getReplacementDetails(ReplacementBody body) {
        // This request uses the injected mProvider schedulers, unlike getLeaveDetails, which names
        // the RxJava schedulers directly.
        mDisposable.add(mServices.getReplacementList(body)
                .subscribeOn(mProvider.io())
                .observeOn(mProvider.ui())
                .subscribe(response -> {
                    // If the status flag is false, the response is not rendered and only its
                    // message is shown.
                    if(response.isStatus()){
                        mView.renderReplacementDtails(response);
                    }else{
                        mView.onShowError(response.getMessage());
                    }
                },throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                },()->{mView.onComplete();}));
    }

    @Override
    public void setSubmitApproval(LeaveApprovalBody body) {
        mDisposable.add(mServices.setLeaveApproval(body)
                .subscribeOn(mProvider.io())
                .observeOn(mProvider.ui())
                .subscribe(response -> {
                    // After a successful approval the view's renderApprovalStatus runs, and the
                    // activity uses it to reload the leave list.
                    if(response.isStatus()){
                        mView.renderApprovalStatus(response);
                    }else{
                        mView.onShowError(response.getMessage());
                    }
                },throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                },()->{mView.onComplete();}));
    }

    /** Disposes every pending request, so no callback reaches the view after it is gone. */
    public void onUnSubscriber() {
        mDisposable.clear();
    }
}
