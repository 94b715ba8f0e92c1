/*
 * Pairs the consumer search screen with its presenter. The view receives search results and the
 * location list, and the presenter loads locations and runs searches by text and location id.
 */
package com.gardera.atp.consumer;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.LocationListResponse;

interface ConsumerSearchContract {
    interface View extends BaseView<ConsumerSearchPresenter.ConsumerSearchResponse> {
        void locationResponse(LocationListResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void loadLocation();
        void searchConsumer(String searchText, String locationId);
    }
}
