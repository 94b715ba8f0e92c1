package com.gardera.atp.common.model;

/**
 * Reply of WorkReport_List/workreportdetails: status and message.
 */
public class WorkResponse extends StatusResponse {
}
