/*
 * Request body holding a flag, a date and four region filters. It is created empty and filled
 * through setters. Any field left unset stays null, and by default Gson leaves null fields out of
 * the JSON.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillingLogBody {
  /**
   * A primitive boolean is always written and is false unless setXiphias is called.
   */
  @Expose
  @SerializedName("is_xiphias")
  boolean isXiphias;

  @Expose
  @SerializedName("date")
  String date = null;

  @Expose
  @SerializedName("area")
  String area = null;

  @Expose
  @SerializedName("circle")
  String circle = null;

  @Expose
  @SerializedName("division")
  String division = null;

  @Expose
  @SerializedName("sub_division")
  String subDivision = null;

  public BillingLogBody() {
  }

  public boolean isXiphias() {
    return isXiphias;
  }

  public void setXiphias(boolean xiphias) {
    isXiphias = xiphias;
  }

  /**
   * circle is the only filter with a getter; the other filters can only be written.
   */
  public String getCircle() {
    return circle;
  }

  public void setCircle(String circle) {
    this.circle = circle;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setArea(String area) {
    this.area = area;
  }

  public void setDivision(String division) {
    this.division = division;
  }

  public void setSubDivision(String subDivision) {
    this.subDivision = subDivision;
  }
}
