package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Status response whose "areas" key holds Area entries, the same shape as AreaListResponse.
 */
public class CircleSelectionResponse extends StatusResponse{
    @Expose
    @SerializedName("areas")
    public List<Area> areas = null;

    public List<Area> getAreas() {
        return areas;
    }
}
