package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One checklist master of an inspection; its id goes into InspectionReports masterId.
 */
public class InspectionMasters {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("MasterName")
    @Expose
    private String masterName;

    public String getId() {
        return id;
    }

    public String getMasterName() {
        return masterName;
    }
}
