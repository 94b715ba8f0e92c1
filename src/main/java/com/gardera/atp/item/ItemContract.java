package com.gardera.atp.item;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.model.EmptyClass;
import com.gardera.atp.model.ItemDetailsResponse;

/**
 * Pairs the device screen with its presenter.
 */
public interface ItemContract {
  interface Presenter extends BasePresenter<View> {
    void deviceItems(DeviceBody body);

    void userNames(EmptyClass body);

    void itemDetails(DeviceBody body);

    void requestDetailsByUserName(EmptyClass body);

    void requestDetailsByUserNameAndItem(DeviceBody body);
  }

  /**
   * Request lists reach onResponse through the BaseView type argument. The device names and the
   * requesting users arrive separately.
   */
  interface View extends BaseView<ItemDetailsResponse> {
    void onDeviceItemsResponse(ItemDetailsResponse response);

    void onUserNamesResponse(ItemDetailsResponse response);
  }
}
