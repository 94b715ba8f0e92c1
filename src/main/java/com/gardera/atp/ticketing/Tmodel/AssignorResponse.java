/*
 * Gson model of a response listing assignable users: the "_assignedTo" array fills assignedlist,
 * and each entry's "ID" and "NAME" fill id and name.
 */
package com.gardera.atp.ticketing.Tmodel;

import com.gardera.atp.common.model.StatusResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Users a ticket of one category can be assigned to. status and message come from StatusResponse.
 */
public class AssignorResponse extends StatusResponse {

    /**
     * Stays null when the JSON has no "_assignedTo" key, so getAssignedlist can return null rather
     * than an empty list.
     */
    @SerializedName("_assignedTo")
    @Expose
    private ArrayList<assignedTo> assignedlist = null;

    public ArrayList<assignedTo> getAssignedlist() {
        return assignedlist;
    }

    public static class assignedTo {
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
