/*
 * Holder with no Gson annotations that pairs a leave list with a status list. The constructor
 * stores both references as given.
 */
package com.gardera.atp.common.model;

import java.util.List;

public class ShiftingDetail {
    public List<OperatorLeave> leaveDetails;
    public LeaveStatusList leaveStatusList;

    public ShiftingDetail(List<OperatorLeave> leaveDetails, LeaveStatusList leaveStatusList) {
        this.leaveDetails = leaveDetails;
        this.leaveStatusList = leaveStatusList;
    }
}
