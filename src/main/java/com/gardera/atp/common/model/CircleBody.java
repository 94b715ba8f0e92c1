/*
 * Holds one id string, set only by the constructor.
 */
package com.gardera.atp.common.model;

public class CircleBody {
String id;
    public CircleBody(String id) {
        this.id = id;
    }
}
