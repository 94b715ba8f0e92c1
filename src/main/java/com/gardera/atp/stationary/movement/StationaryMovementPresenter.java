/*
 * Loads the lookup lists for the stationary movement filters and runs the movement search, handing
 * each outcome to the view. onSubscriber starts the location, item and status requests together;
 * each does its work on the computation scheduler, delivers on the UI scheduler, shows loading on
 * subscribe and calls onComplete when it ends. A reply counts as success only when its status flag
 * is true and its list is non-empty; anything else shows the server's message, and a transport
 * error shows the text built by NetworkError. Every subscription goes into the shared mDisposable,
 * which onUnSubscriber clears.
 */
package com.gardera.atp.stationary.movement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.utils.NetworkError;

import java.util.List;

public class StationaryMovementPresenter extends CommonPresenter implements StationaryMovementContract.Presenter {

    /**
     * The only link back to the screen; callbacks arrive on the UI scheduler, so the view may
     * touch its widgets directly.
     */
    private StationaryMovementContract.View mView;

    public StationaryMovementPresenter(StationaryMovementContract.View view) {
        mView = view;
    }

    @Override
    public void onSubscriber() {
        // The three calls are not chained, so their replies can come back in any order and each
        // fills its own spinner on its own.
        locations();
        items();
        status();
    }

    @Override
    public void onUnSubscriber() {
        // Pairs with onSubscriber: requests still in flight are dropped from the shared container
        // that every method below adds to.
        mDisposable.clear();
    }

    @Override
    public void locations() {
        mDisposable.add(mServices.locations()
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    // An empty list is handled like a failed reply, so zero locations with status
                    // true still ends in onShowError with the server's message.
                    if (response.isStatus() && response.mLocations.size() > 0) {
                        mView.onLocationResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> {
                    // NetworkError turns the throwable into the app's display text, so transport
                    // failures and server rejections reach the view through the same onShowError.
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));
    }

    @Override
    public void items() {
        mDisposable.add(mServices.items()
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.isStatus() && response.mItemRecords.size() > 0) {
                        mView.onItemsResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));
    }

    @Override
    public void status() {
        mDisposable.add(mServices.status()
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.isStatus() && response.mStatusList.size() > 0) {
                        mView.onStatusResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));
    }

    /**
     * A match goes to the generic onResponse; a reply with no movement rows is shown as an error
     * carrying the server's message.
     */
    @Override
    public void stationaryMovement(MovementBody body) {
        mDisposable.add(mServices.stationaryMovementDetails(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    if (response.isStatus() && response.stationarymovementdetails.size() > 0) {
                        mView.onResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> {
                    mView.onShowError(new NetworkError(throwable).getAppErrorMessage());
                }, () -> mView.onComplete()));
    }

    public static class MovementBody {

        @SerializedName("location")
        String location;
        @SerializedName("item")
        String item;
        @SerializedName("status")
        String status;

        public void setLocation(String location) {
            this.location = location;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }


    /**
     * Reply of the movement search; the status flag and message are inherited from StatusResponse,
     * and the details list stays null if the JSON lacks its key.
     */
    public class StationaryMovementResponse extends StatusResponse {

        @Expose
        @SerializedName("stationarymovementdetails")
        public List<StationaryMovementDetail> stationarymovementdetails = null;

        /**
         * One movement row; every value, quantity and date included, is kept as a plain string and
         * never parsed here.
         */
        public class StationaryMovementDetail {

            @Expose
            @SerializedName("id")
            public String id;
            @Expose
            @SerializedName("description")
            public String description;
            @Expose
            @SerializedName("from")
            public String from;
            @Expose
            @SerializedName("to")
            public String to;
            @Expose
            @SerializedName("quantity")
            public String quantity;
            @Expose
            @SerializedName("date")
            public String date;
            @Expose
            @SerializedName("reason")
            public String reason;
            @Expose
            @SerializedName("purpose")
            public String purpose;
            @Expose
            @SerializedName("respons_person")
            public String responsPerson;
            @Expose
            @SerializedName("item_name")
            public String itemName;
            @Expose
            @SerializedName("item_status")
            public String itemStatus;

        }
    }

    /**
     * Choices for the status spinner, each an id paired with a display name.
     */
    public class StatusListResponse extends StatusResponse {


        public class Status {

            @Expose
            @SerializedName("statusid")
            public String statusId;
            @Expose
            @SerializedName("statusname")
            public String statusName;
        }

        @Expose
        @SerializedName("statuslist")
        public List<Status> mStatusList = null;
    }

    public class ItemsResponse extends StatusResponse {

        public class ItemRecord {

            @Expose
            @SerializedName("Items")
            public String items;
            @Expose
            @SerializedName("ItemId")
            public String itemId;
        }

        @Expose
        @SerializedName("ATPItemRecord")
        public List<ItemRecord> mItemRecords = null;
    }

    public class LocationResponse extends StatusResponse {

        public class Location {


            @Expose
            @SerializedName("loactionid")
            public String loactionId;
            @Expose
            @SerializedName("location")
            public String location;
        }

        @Expose
        @SerializedName("ATPlocation")
        public List<Location> mLocations = null;
    }
}
