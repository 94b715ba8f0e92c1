/*
 * Drives the consumer search screen by loading the location list and running consumer searches,
 * then reporting each result back through the view interface. Both requests run on the computation
 * scheduler and deliver results on the UI scheduler. Each subscription is added to the shared
 * mDisposable, so onUnSubscriber can cancel whatever is still pending. A response whose status
 * flag is false is reported as an error with the server's message, and a thrown failure is turned
 * into a message by NetworkError.
 */
package com.gardera.atp.consumer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.App;
import com.gardera.atp.base.InjectionImpl;
import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.utils.NetworkError;
import com.gardera.atp.utils.PreferenceUtil;
import com.gardera.atp.utils.Util;

public class ConsumerSearchPresenter extends CommonPresenter implements ConsumerSearchContract.Presenter {
    private ConsumerSearchContract.View mView;

    public ConsumerSearchPresenter(ConsumerSearchContract.View view) {
        mView = view;
    }

    @Override
    public void onSubscriber() {
        loadLocation();
    }

    @Override
    public void onUnSubscriber() {
        mDisposable.clear();
    }

    public class ConsumerSearchResponse extends StatusResponse{

        @SerializedName("Consumer Id")
        @Expose
        public int consumerId;
        @SerializedName("Area")
        @Expose
        public int area;
        @SerializedName("Division")
        @Expose
        public int division;
        @SerializedName("Sub Division")
        @Expose
        public int subDivision;
        @SerializedName("Circle")
        @Expose
        public int circle;
        @SerializedName("Bill No")
        @Expose
        public int billNo;
        @SerializedName("Bill Date")
        @Expose
        public String billDate;
        @SerializedName("Due Date")
        @Expose
        public String dueDate;
        @SerializedName("Book No")
        @Expose
        public String bookNo;
        @SerializedName("K No")
        @Expose
        public String kNo;
        @SerializedName("Consumer No")
        @Expose
        public String consumerNo;
        @SerializedName("Consumer Name")
        @Expose
        public String consumerName;
        @SerializedName("Tarrif")
        @Expose
        public String tarrif;
        @SerializedName("Kva")
        @Expose
        public int kva;
        @SerializedName("Net Demand")
        @Expose
        public String netDemand;
        @SerializedName("Total Assement")
        @Expose
        public String totalAssement;
        @SerializedName("Total Arrear")
        @Expose
        public float totalArrear;
        @SerializedName("Kvah Unit")
        @Expose
        public int kvahUnit;
        @SerializedName("Kwh Unit")
        @Expose
        public String kwhUnit;

    }

    @Override
    public void searchConsumer(String searchText, String locationId) {
        // A new InjectionImpl is created on every search to get the search service, while
        // loadLocation uses the inherited mServices.
        mDisposable.add(new InjectionImpl(App.getInstance())
                .provideSearchServices()
                .searchConsumer(searchText, locationId)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .doOnSubscribe(disposable -> mView.onLoading())
                .subscribe(response -> {
                    // onLoading fires from doOnSubscribe as the request starts. A successful
                    // result or a status-false error is then followed by onComplete, which hides
                    // the progress bar.
                    if (response.isStatus()) {
                        mView.onResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> {
                    NetworkError error = new NetworkError(throwable);
                    mView.onShowError(error.getAppErrorMessage());
                }, () -> mView.onComplete()));
    }

    @Override
    public void loadLocation() {
        BillingLogBody body = new BillingLogBody();
        // The request body carries the login flag stored in preferences and the current date in
        // the server's format.
        body.setXiphias(PreferenceUtil.getInstance(App.getInstance()).isXiphiasLogin());
        body.setDate(Util.getDateForServer());
        mDisposable.add(mServices.locations(body)
                .subscribeOn(mProvider.computation())
                .observeOn(mProvider.ui())
                .subscribe(response -> {
                    // Locations are passed on only when the status is true and the list is
                    // non-empty, so the view never receives an empty list. This request sends no
                    // loading or completion callback.
                    if (response.isStatus() && response.locations.size() > 0) {
                        mView.locationResponse(response);
                    } else {
                        mView.onShowError(response.getMessage());
                    }
                }, throwable -> mView.onShowError(new NetworkError(throwable).getAppErrorMessage())));
    }
}
