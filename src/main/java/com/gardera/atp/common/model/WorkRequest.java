package com.gardera.atp.common.model;

/**
 * Body of WorkReport_List/workreportdetails. No caller sets a field yet.
 */
public class WorkRequest {
}
