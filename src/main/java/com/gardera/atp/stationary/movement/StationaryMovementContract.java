/*
 * Contract for the stationary movement screen: the presenter fetches locations, items and statuses
 * to fill the filters and runs the movement search; the view gets each list through its own
 * callback and the search result through BaseView's generic response.
 */
package com.gardera.atp.stationary.movement;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;

public interface StationaryMovementContract {

    interface View extends BaseView<StationaryMovementPresenter.StationaryMovementResponse> {

        void onLocationResponse(StationaryMovementPresenter.LocationResponse response);

        void onItemsResponse(StationaryMovementPresenter.ItemsResponse response);

        void onStatusResponse(StationaryMovementPresenter.StatusListResponse response);
    }

    interface Presenter extends BasePresenter<View> {

        void locations();

        void items();

        void status();

        void stationaryMovement(StationaryMovementPresenter.MovementBody movementBody);
    }
}
