/*
 * Gson fills a user id and name from the JSON keys "userId" and "userName"; there are no setters,
 * so only deserialization sets them.
 */
package com.gardera.atp.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpensesEmployee {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userName")
    @Expose
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
