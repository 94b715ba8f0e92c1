/*
 * Holds a circle selection result and a location list result together so they travel as one value;
 * the constructor stores both references as given, without null checks, and setters can swap
 * either later.
 */
package com.gardera.atp.model;

import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.LocationListResponse;

public class AreaLocationResponse {
    /**
     * Package-private, so code in this package can bypass the getters.
     */
    CircleSelectionResponse circleResponse;
    LocationListResponse locationListResponse;
    public AreaLocationResponse(CircleSelectionResponse circleResponse, LocationListResponse locationListResponse) {
        this.circleResponse = circleResponse;
        this.locationListResponse = locationListResponse;
    }

    public CircleSelectionResponse getCircleResponse() {
        return circleResponse;
    }

    public void setCircleResponse(CircleSelectionResponse circleResponse) {
        this.circleResponse = circleResponse;
    }

    public LocationListResponse getLocationListResponse() {
        return locationListResponse;
    }

    public void setLocationListResponse(LocationListResponse locationListResponse) {
        this.locationListResponse = locationListResponse;
    }
}
