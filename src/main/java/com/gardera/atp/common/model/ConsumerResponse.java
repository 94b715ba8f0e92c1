/*
 * Declares no fields, so no JSON data is kept in it.
 */
package com.gardera.atp.common.model;

public class ConsumerResponse {
}
