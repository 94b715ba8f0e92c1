/*
 * Holds one id string, set only by the constructor.
 */
package com.gardera.atp.common.model;

public class LocationBody {
String id;

    public LocationBody(String id) {
        this.id = id;
    }
}
