package com.gardera.atp.common.model;

/**
 * Reply of work report create and update: status and message.
 */
public class WorkStatusResponse extends StatusResponse {
}
