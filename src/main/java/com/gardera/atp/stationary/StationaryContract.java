/*
 * Declares the stationary screen's presenter, which sends item and detail requests built from a
 * DeviceBody, and the view that receives items through its own callback and details through
 * BaseView's typed one.
 */
package com.gardera.atp.stationary;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.item.DeviceBody;
import com.gardera.atp.model.ItemDetailsResponse;

public interface StationaryContract {
  interface Presenter extends BasePresenter<View> {
    void getStationaryItems(final DeviceBody body);

    void stationaryDetails(DeviceBody body);
  }

  interface View extends BaseView<StationaryPresenter.StationaryDetailsResponse> {
    void onStationaryItemsResponse(ItemDetailsResponse response);
  }
}
