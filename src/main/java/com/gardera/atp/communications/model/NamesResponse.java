/*
 * Gson-mapped reply that adds to the StatusResponse fields a "lists" array, where each entry holds
 * an id and one names string.
 */
package com.gardera.atp.communications.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.common.model.StatusResponse;

import java.util.List;

public class NamesResponse extends StatusResponse {

    @SerializedName("lists")
    @Expose
    public List<Name> lists = null;

    public class Name {

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("names")
        @Expose
        public String names;
    }
}
