/*
 * Drives the ticketing screens by sending each request through mServices and reporting the outcome
 * to the TicketsContract.View given to the constructor. Every request method follows one pattern:
 * run the call on mProvider's computation scheduler, switch the results to its ui scheduler, and
 * call onLoading when subscribing. A reply whose status flag is true then goes to a
 * method-specific success callback, and any other reply goes to onShowError with the reply's own
 * message. Transport failures are turned into user-facing text by NetworkError and also go to
 * onShowError. Each subscription is added to the inherited mDisposable, and onUnSubscriber clears
 * it, so it should be called when the view goes away to stop pending replies from reaching it.
 */
package com.gardera.atp.ticketing;

import android.util.Log;

import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.DivisionBody;
import com.gardera.atp.ticketing.Tmodel.NewTicketRequestBody;
import com.gardera.atp.ticketing.Tmodel.TicketListRequestBody;
import com.gardera.atp.ticketing.Tmodel.UpdateTicketRequestBody;
import com.gardera.atp.utils.NetworkError;

public class TicketsPresenter extends CommonPresenter implements TicketsContract.Presenter {

    /**
     * Log tag used only by the debug lines in loadLocation.
     */
    private static final String TAG = "TicketsPresenter";
    /**
     * Receives every loading, result, error and completion callback; it is private and only
     * assigned in the constructor, so all requests report to the same view.
     */
    private TicketsContract.View mView;


    public TicketsPresenter(TicketsContract.View mView) {
        this.mView = mView;
    }

    /**
     * Does nothing: requests start only when the view calls one of the load methods below, not
     * when the presenter is subscribed.
     */
    @Override
    public void onSubscriber() {
    }

    @Override
    public void onUnSubscriber() {
        // Clearing mDisposable disposes the requests added by the methods below, so their
        // callbacks no longer reach mView once the screen is gone.
        mDisposable.clear();
    }

    @Override
    public void getTicketingModule() {
        // onLoading fires from doOnSubscribe on the thread that calls this method, before the
        // request is issued. A stream ends with either an error or a completion, so the error path
        // reports through onShowError and never reaches onComplete.
        mDisposable.add(mServices.getTicketingModule()
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> {
                    mView.onLoading();
                })
                .subscribe(listResponse -> {
                            // A reply with status false is not rendered; its own message is shown
                            // as the error text instead.
                            if (listResponse.isStatus())
                                mView.renderTicketingLoadModule(listResponse);
                            else
                                mView.onShowError(listResponse.getMessage());
                        }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }

    @Override
    public void getTicketLists(TicketListRequestBody body) {
        // Posts the filter body exactly as given; no field is checked here, so empty or null
        // filter values pass through unchanged.
        mDisposable.add(mServices.getTicketsList(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(ticketResponseList -> {
                    // Only the status flag decides success, so a successful reply that holds no
                    // tickets is still handed to renderTicketListView.
                    if (ticketResponseList.isStatus())
                        mView.renderTicketListView(ticketResponseList);
                    else
                        mView.onShowError(ticketResponseList.getMessage());
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }


    @Override
    public void createNewTicket(NewTicketRequestBody body) {
        // Same flow as getTicketLists, but success goes to newTicketResponse. Nothing retries the
        // call, so a failed create has to be triggered again from the view.
        mDisposable.add(mServices.createTickets(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(ticketResponseList -> {
                    // A false status means the ticket was not reported as created, and the
                    // server's message is shown instead.
                    if (ticketResponseList.isStatus())
                        mView.newTicketResponse(ticketResponseList);
                    else
                        mView.onShowError(ticketResponseList.getMessage());
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }

    @Override
    public void areaList(String name, boolean status) {
        // Wraps the two arguments in a DivisionBody, with name going to setNames and status to
        // setXiphias. circleList, divisionList and subDivisionList build the same body; only the
        // service call and the success callback differ.
        DivisionBody divisionBody = new DivisionBody();
        divisionBody.setNames(name);
        divisionBody.setXiphias(status);
        mDisposable.add(mServices.areaList(divisionBody).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> {
                    mView.onLoading();
                })
                .subscribe(areaListResponse -> {
                    if (areaListResponse.isStatus()) {
                        mView.onAreaListResponse(areaListResponse);
                    } else {
                        mView.onShowError(areaListResponse.getMessage());
                    }
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }

    @Override
    public void circleList(String name, boolean status) {
        // Same body as in areaList; setting the two fields in the other order gives the same
        // request.
        DivisionBody body = new DivisionBody();
        body.setXiphias(status);
        body.setNames(name);

        mDisposable.add(mServices.circle(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> {
                    mView.onLoading();
                })
                .subscribe(circleSelectionResponse -> {
                    if (circleSelectionResponse.isStatus()) {
                        mView.onCircleListResponse(circleSelectionResponse);
                    } else {
                        mView.onShowError(circleSelectionResponse.getMessage());
                    }
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }

    /**
     * <p>Get Division List Response</p>
     */
    @Override
    public void divisionList(String name, boolean status) {
        // Same DivisionBody wrapping as areaList, sent to divisionList, with success going to
        // onDivisionListResponse.
        DivisionBody body = new DivisionBody();
        body.setXiphias(status);
        body.setNames(name);
        mDisposable.add(mServices.divisionList(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> {
                    mView.onLoading();
                })
                .subscribe(divisionListResponse -> {
                    if (divisionListResponse.isStatus()) {
                        mView.onDivisionListResponse(divisionListResponse);
                    } else {
                        mView.onShowError(divisionListResponse.getMessage());
                    }
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }

    @Override
    public void subDivisionList(String name, boolean status) {
        // Same DivisionBody wrapping as areaList, sent to subDivisionList, with success going to
        // onSubDivisionListResponse.
        DivisionBody body = new DivisionBody();
        body.setXiphias(status);
        body.setNames(name);
        mDisposable.add(mServices.subDivisionList(body).subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> {
                    mView.onLoading();
                })
                .subscribe(subDivisionListResponse -> {
                    if (subDivisionListResponse.isStatus()) {
                        mView.onSubDivisionListResponse(subDivisionListResponse);
                    } else {
                        mView.onShowError(subDivisionListResponse.getMessage());
                    }
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }

    @Override
    public void loadLocation(BillingLogBody body) {
        // Takes a BillingLogBody rather than a DivisionBody and uses a stricter success rule than
        // the other methods.
        mDisposable.add(mServices.locations(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> {
                    mView.onLoading();
                })
                .subscribe(locationListResponse -> {
                    // Success needs both status true and at least one location. For example,
                    // status true with an empty locations list goes to onShowError with the
                    // reply's message, so the view never receives an empty location list.
                    if (locationListResponse.isStatus() && locationListResponse.locations.size() > 0) {
                        // Debug logging only; it does not change which callback runs.
                        Log.d(TAG, "loadLocation: sucess");
                        mView.onLocationResponse(locationListResponse);
                    } else {
                        mView.onShowError(locationListResponse.getMessage());
                        Log.d(TAG, "loadLocation: False");
                    }
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();

                        }));
    }

    @Override
    public void getTicketDetailList(int id) {
        // Looks up one ticket by its id; unlike the other replies, this one exposes its flag
        // through getStatus rather than isStatus.
        mDisposable.add(mServices.getDetailTicketList(id)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(detailList -> {
                    if (detailList.getStatus())
                        mView.onTicketDetailResponse(detailList);
                    else
                        mView.onShowError(detailList.getMessage());
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));

    }

    @Override
    public void updateTickets(UpdateTicketRequestBody body) {
        // Success passes the reply to onUpdateTicketResponse. Nothing here reloads the list or the
        // details, so the view must call getTicketLists or getTicketDetailList again if it needs
        // fresh data.
        mDisposable.add(mServices.updateTickets(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(statusResponse -> {
                    if (statusResponse.isStatus()) {
                        mView.onUpdateTicketResponse(statusResponse);
                    } else {
                        mView.onShowError(statusResponse.getMessage());
                    }
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }

    @Override
    public void getCommentList(int ticketId) {
        // Each call issues a new request and adds another subscription, so quick repeated calls
        // can deliver overlapping results in whatever order they finish.
        mDisposable.add(mServices.getCommentList(ticketId)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(commentResponseList -> {
                    if (commentResponseList.isStatus())
                        mView.onCommentResponse(commentResponseList);
                    else
                        mView.onShowError(commentResponseList.getMessage());
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }

    @Override
    public void getAssignorList(int categoryId) {
        // Keyed by a category id, not a ticket id. A false status shows the reply's message, as in
        // the other methods.
        mDisposable.add(mServices.getAssignorList(categoryId)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(assignorResponse -> {
                    if (assignorResponse.isStatus()) {
                        mView.onAssignorResponse(assignorResponse);
                    } else
                        mView.onShowError(assignorResponse.getMessage());
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage()),
                        () -> {
                            mView.onComplete();
                        }));
    }
}
