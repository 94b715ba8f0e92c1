/*
 * Pairs the push-notification screen's view callbacks with the presenter requests that produce
 * them. Each presenter call either loads data or sends a push, and its successful result returns
 * through the matching View method. Loading, errors and completion arrive through the BaseView
 * callbacks.
 */
package com.gardera.atp.communications.pushnotification;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.PushNotificationBody;
import com.gardera.atp.common.model.PushNotificationGroupBody;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.communications.simplesms.SimpleSmsContract;

public interface PushNotificationContract {
    interface View extends BaseView<StatusResponse> {
        void onPushResponse(StatusResponse statusResponse);
        void onPushRolesResponse(LoadRolesResponse response);
        void onPushMastersResponse(PushNotificationMasterResponse response);
        /**
         * Receives the successful result of getReceipentList.
         */
        void getReceipentResponse(ReceipentResponse receipentResponse);

    }
    interface Presenter extends BasePresenter<SimpleSmsContract.View> {
        void sendSinglePush(PushNotificationBody body);
        void sendGroupPush(PushNotificationGroupBody body);
        void sendGlobalPush(PushNotificationGroupBody body);
        void getPushMasters();
        /**
         * unitId selects which unit's roles are loaded.
         */
        void getPushRoles(int unitId);
        void getReceipentList(ReceipentBody body);

    }
}
