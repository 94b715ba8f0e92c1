/*
 * Request body carrying device, target and user ids, an FCM token and two flags. It is filled
 * through setters, and the JSON keys differ in case and style from the field names.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {
  @SerializedName("deviceid")
  String deviceId;

  @SerializedName("toid")
  String toId;

  /**
   * The key "Is_Operator" is capitalised, and Gson matches it case-sensitively.
   */
  @SerializedName("Is_Operator")
  boolean isOperator;

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public String getToId() {
    return toId;
  }

  public void setToId(String toId) {
    this.toId = toId;
  }

  public boolean getIsOperator() {
    return isOperator;
  }

  /**
   * setIsOperator and setOperator both write isOperator, so the later call wins.
   */
  public void setIsOperator(boolean operator) {
    isOperator = operator;
  }

  /**
   * isIos is written as "Is_IOSDevice" and is false unless set.
   */
  @SerializedName("Is_IOSDevice")
  boolean isIos;

  @SerializedName("userId")
  String userId;

  /**
   * fcmToken and userId have setters but no getters.
   */
  @SerializedName("fcm_token")
  String fcmToken;

  public boolean isIos() {
    return isIos;
  }

  public void setIos(boolean ios) {
    isIos = ios;
  }

  public void setOperator(boolean operator) {
    isOperator = operator;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setFcmToken(String fcmToken) {
    this.fcmToken = fcmToken;
  }
}
