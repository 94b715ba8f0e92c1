/*
 * Gson model of the support module's master data. Four JSON arrays map onto four lists of small
 * id-and-label types, each read through its own getter. An array missing from the JSON leaves its
 * list null. The JSON keys, including the label keys of the nested types, must match the server's
 * spelling exactly, because @SerializedName ties each field to its key.
 */
package com.gardera.atp.ticketing.Tmodel;

import com.gardera.atp.common.model.StatusResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Master data of the support module: request categories, priorities, stationary and devices.
 * status and message come from StatusResponse.
 */
public class TicketingLoadResponse extends StatusResponse {

    @SerializedName("_supportType")
    @Expose
    private ArrayList<SupportType> supportType = null;
    @SerializedName("_supportPriority")
    @Expose
    private ArrayList<SupportPriority> supportPriority = null;
    /**
     * The key "_Stationay" is read exactly as written, and the field, getter and nested type all
     * take that same spelling.
     */
    @SerializedName("_Stationay")
    @Expose
    private ArrayList<Stationay> stationay = null;
    @SerializedName("_Devices")
    @Expose
    private ArrayList<Device> devices = null;

    public ArrayList<SupportType> getSupportType() {
        return supportType;
    }

    public ArrayList<SupportPriority> getSupportPriority() {
        return supportPriority;
    }

    public ArrayList<Stationay> getStationay() {
        return stationay;
    }

    public ArrayList<Device> getDevices() {
        return devices;
    }

    /**
     * A request category: "ID" and "TYPE" become id and type.
     */
    public static class SupportType {
        @SerializedName("ID")
        @Expose
        private int id;
        @SerializedName("TYPE")
        @Expose
        private String type;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }

    public static class SupportPriority {
        @SerializedName("ID")
        @Expose
        private int id;
        /**
         * The label key is "Priroity" as written, and its value is read through getPriroity.
         */
        @SerializedName("Priroity")
        @Expose
        private String priroity;

        public int getId() {
            return id;
        }

        public String getPriroity() {
            return priroity;
        }
    }

    /**
     * Has the same ID/NAME shape as Device, but the two stay separate types, so the two lists
     * cannot hold each other's items.
     */
    public static class Stationay {
        @SerializedName("ID")
        @Expose
        private int id;
        @SerializedName("NAME")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class Device {
        @SerializedName("ID")
        @Expose
        private int id;
        @SerializedName("NAME")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
