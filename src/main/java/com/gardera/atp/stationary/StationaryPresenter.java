/*
 * Sends the two stationary requests for a DeviceBody, passes each outcome to the view, and
 * declares the JSON shapes of a details request body and the details response. Both requests
 * follow the same path. The call runs on the computation scheduler and results are observed on the
 * UI scheduler, with onLoading firing on subscribe. A response whose status flag is set goes to
 * the matching view callback; otherwise its message is shown as an error, and failures are turned
 * into a message by NetworkError. Every subscription goes into the shared mDisposable, which
 * onUnSubscriber clears.
 */
package com.gardera.atp.stationary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.common.CommonPresenter;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.item.DeviceBody;
import com.gardera.atp.utils.NetworkError;

import java.util.List;

public class StationaryPresenter extends CommonPresenter implements StationaryContract.Presenter {

  private StationaryContract.View mView;

  StationaryPresenter(StationaryContract.View view) {
    mView = view;
  }

  @Override
  public void onSubscriber() {
  }

  @Override
  public void onUnSubscriber() {
    mDisposable.clear();
  }

  @Override
  public void getStationaryItems(final DeviceBody body) {
    mDisposable.add(mServices.stationaryitems(body)
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(disposable -> mView.onLoading())
        .subscribe(
            response -> {
              // A reply can arrive successfully yet carry a false status; then only its message
              // reaches the view and onStationaryItemsResponse is not called.
              if (response.isStatus()) {
                mView.onStationaryItemsResponse(response);
              } else {
                mView.onShowError(response.getMessage());
              }
            },
            e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
            () -> mView.onComplete()
        ));
  }

  @Override
  public void stationaryDetails(DeviceBody body) {
    mDisposable.add(mServices.stationaryDetails(body)
        .subscribeOn(mProvider.computation())
        .observeOn(mProvider.ui())
        .doOnSubscribe(disposable -> mView.onLoading())
        .subscribe(
            response -> {
              if (response.isStatus()) {
                // Passes the response through BaseView's generic onResponse, which the contract
                // types as StationaryDetailsResponse.
                mView.onResponse(response);

              } else
                mView.onShowError(response.getMessage());
            },
            e -> mView.onShowError(new NetworkError(e).getAppErrorMessage()),
            () -> mView.onComplete()
        ));
  }

  /**
   * Fields start null and the setters only assign, so any field left unset stays null in the body.
   */
  public static class StationaryDetailsBody {
    @SerializedName("date")
    @Expose
    public String date = null;
    @SerializedName("area")
    @Expose
    public String area = null;
    @SerializedName("division")
    @Expose
    public String division = null;
    @SerializedName("sub_division")
    @Expose
    public String subDivision = null;

    public void setDate(String date) {
      this.date = date;
    }

    public void setArea(String area) {
      this.area = area;
    }

    public void setDivision(String division) {
      this.division = division;
    }

    public void setSubDivision(String subDivision) {
      this.subDivision = subDivision;
    }
  }


  public class StationaryDetailsResponse extends StatusResponse {
    /**
     * Holds the rows under the stationaryrequdetails key; it stays null when the reply lacks that
     * key.
     */
    @SerializedName("stationaryrequdetails")
    @Expose
    public List<Detail> mDetails = null;

    /**
     * Every value, quantities and dates included, is kept as the raw string from the JSON.
     */
    public class Detail {
      @SerializedName("machine_code")
      @Expose
      public String machineCode;
      @SerializedName("name")
      @Expose
      public String name;
      @SerializedName("request_date")
      @Expose
      public String requestDate;
      @SerializedName("user_id")
      @Expose
      public String userId;
      @SerializedName("user_comments")
      @Expose
      public String userComments;
      @SerializedName("request_qty")
      @Expose
      public String requestQty;
      @SerializedName("priority")
      @Expose
      public String priority;
      @SerializedName("received")
      @Expose
      public String received;
      @SerializedName("received_qty")
      @Expose
      public String receivedQty;
      @SerializedName("received_by")
      @Expose
      public String receivedBy;
      @SerializedName("received_date")
      @Expose
      public String receivedDate;
      @SerializedName("location")
      @Expose
      public String location;
      @SerializedName("remark")
      @Expose
      public String remark;
    }
  }
}
