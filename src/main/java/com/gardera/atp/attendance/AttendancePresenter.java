/*
 * Runs the attendance service calls for a view: fetch by date and an own/others flag, create, and
 * approve. Each call follows the same pipeline: it runs on the provider's computation scheduler,
 * delivers on the ui scheduler and calls onLoading when subscribed. A success with responsestatus
 * true goes to that call's own callback, a false status sends the server message to onShowError, a
 * thrown error sends NetworkError's message, and completion calls onComplete. mServices, mProvider
 * and mDisposable come from CommonPresenter.
 */
package com.gardera.atp.attendance;

import com.gardera.atp.attendance.model.ApproveAttendanceBody;
import com.gardera.atp.attendance.model.CreateAttendanceBody;
import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.utils.NetworkError;

public class AttendancePresenter extends CommonPresenter implements AttendanceContract.Presenter{
    private AttendanceContract.View mView;

    public AttendancePresenter(AttendanceContract.View view) {
        this.mView = view;
    }

    @Override
    public void onSubscriber() {
    }
    @Override
    public void onUnSubscriber() {
        // Clears every subscription added by the three request methods below.
        this.mDisposable.clear();
    }

    @Override
    public void getAttendance(String date, boolean isMyAttendance) {
        // An error ends the stream without onComplete, so the view's onShowError must hide its own
        // loading indicator.
        this.mDisposable.add(this.mServices.getAttendance(date, isMyAttendance)
                .subscribeOn(this.mProvider.computation())
                .observeOn(this.mProvider.ui())
                .doOnSubscribe(disposable -> this.mView.onLoading())
                .subscribe(data -> {
                            // A false responsestatus is not an error to Rx; the stream still
                            // completes afterwards, so onComplete also runs after onShowError in
                            // this case.
                            if(data.getResponsestatus())
                                this.mView.onResponse(data);
                            else {
                                this.mView.onShowError(data.getMessage());
                            }
                        },
                        throwable ->  this.mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> this.mView.onComplete()
                ));
    }

    @Override
    public void createAttendance(CreateAttendanceBody attendanceBody) {
        this.mDisposable.add(this.mServices.createAttendance(attendanceBody)
                .subscribeOn(this.mProvider.computation())
                .observeOn(this.mProvider.ui())
                .doOnSubscribe(disposable -> this.mView.onLoading())
                .subscribe(data -> {
                            if(data.getResponsestatus())
                                this.mView.onCreateAttendanceResponse(data);
                            else {
                                this.mView.onShowError(data.getMessage());
                            }
                        },
                        throwable ->  this.mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> this.mView.onComplete()
                ));    }

    @Override
    public void approveAttendance(ApproveAttendanceBody attendanceBody) {
        this.mDisposable.add(this.mServices.approveAttendance(attendanceBody)
                .subscribeOn(this.mProvider.computation())
                .observeOn(this.mProvider.ui())
                .doOnSubscribe(disposable -> this.mView.onLoading())
                .subscribe(data -> {
                            // On success only onApproveAttendanceResponse is called here; the
                            // loading indicator is then cleared by the onComplete that follows.
                            if(data.getResponsestatus())
                                this.mView.onApproveAttendanceResponse(data);
                            else {
                                this.mView.onShowError(data.getMessage());
                            }
                        },
                        throwable ->  this.mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> this.mView.onComplete()
                ));    }

}
