/*
 * Declares no members and holds no data.
 */
package com.gardera.atp.common.model;

public class OperatorLeaveDetails {
}
