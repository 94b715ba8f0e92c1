/*
 * Request body Gson writes for a push to a single person; each setter fills one field, and the
 * JSON keys come from @SerializedName rather than from the Java names.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A push to one recipient: id is the chosen option, userid the recipient's id.
 */
public class PushNotificationBody {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("userid")
    @Expose
    private String userid;

    /**
     * title and body have no getters here, so this class only writes them out.
     */
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("body")
    @Expose
    private String body;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
