/*
 * Request body with one flag, sent as is_operator; it is false unless assigned.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReplacementBody {
    @Expose
    @SerializedName("is_operator")
    public boolean isOperator;
}
