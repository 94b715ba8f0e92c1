package com.gardera.atp.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The device a user is logged in on. Registered after login (CreateLoginAuthenctication) and
 * checked on every dashboard resume (VaildateLoginAuthentication).
 */
public class LoginAuthBody {

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("model_type")
    @Expose
    private String modelType;
    @SerializedName("user_name")
    @Expose
    private String userName;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
