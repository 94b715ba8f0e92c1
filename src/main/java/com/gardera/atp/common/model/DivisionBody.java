/*
 * Request body with a flag, a names string and an area id. The setters and the public fields write
 * the same values.
 */
package com.gardera.atp.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DivisionBody {
  @Expose
  @SerializedName("is_xiphias")
  public boolean isXiphias;

  /**
   * The key "names" holds a single String and not a list.
   */
  @Expose
  @SerializedName("names")
  public String names;

  @Expose
  @SerializedName("areaid")
  public String areaid;

  public boolean isXiphias() {
    return isXiphias;
  }

  public void setXiphias(boolean xiphias) {
    isXiphias = xiphias;
  }

  public void setNames(String names) {
    this.names = names;
  }

  public void setAreaid(String areaid) {
    this.areaid = areaid;
  }
}
