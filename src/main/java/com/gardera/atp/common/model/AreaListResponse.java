/*
 * Status response whose "areas" key holds Area entries; the list is null if the key is absent.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaListResponse extends StatusResponse{
    @Expose
    @SerializedName("areas")
    public List<Area> areas = null;

    public List<Area> getAreas() {
        return areas;
    }
}
