/*
 * Adds three lists read from JSON to the shared status response: user names, requests and items.
 */
package com.gardera.atp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.common.model.StatusResponse;

import java.util.List;

public class ItemDetailsResponse extends StatusResponse {
    /**
     * Each list stays null when its key is absent.
     */
    @SerializedName("usernameslists")
    @Expose
    public List<UserNames> names = null;
    @SerializedName("requestlist")
    @Expose
    public List<RequestItem> requestlist = null;
    @SerializedName("itemlists")
    @Expose
    public List<Item> itemlists = null;
}
