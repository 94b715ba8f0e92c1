/*
 * Contract for the received-stationary screen: the presenter loads user names, a user's requests
 * and item approvals, and the view gets names through BaseView's onResponse and the request list
 * and approval reply through their own callbacks.
 */
package com.gardera.atp.stationary.recevied;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.model.ItemDetailsResponse;
import com.gardera.atp.model.RequestItem;

public interface StationaryReceivedContract {

    interface View extends BaseView<ItemDetailsResponse> {

        void requestDetailsResponse(ItemDetailsResponse response);

        void onApproveItemResponse(StatusResponse response);
    }

    interface Presenter extends  BasePresenter<View>{
        void userNames();
        void requestDetailsByUserName(String userName);
        void approveItems(RequestItem item);
    }
}
