/*
 * Defines the two sides of operator shifting. The presenter loads leave details, loads replacement
 * candidates and submits an approval. The view renders each result, and through BaseView it also
 * gets loading, error and completion callbacks.
 */
package com.gardera.atp.operatorshift;

import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.LeaveApprovalBody;
import com.gardera.atp.common.model.OperatorLeave;
import com.gardera.atp.common.model.ReplacementBody;
import com.gardera.atp.common.model.ReplacementDetailList;
import com.gardera.atp.common.model.ShiftingDetail;
import com.gardera.atp.common.model.StatusResponse;

import java.util.List;

public class OperatorShiftContract {

    interface Presenter {
        void getReplacementDetails(ReplacementBody body);
        void getLeaveDetails();
        void setSubmitApproval(LeaveApprovalBody body);
    }

    /**
     * The view's BaseView payload type is a list of OperatorLeave, which fixes the signature of
     * onResponse.
     */
    interface View extends BaseView<List<OperatorLeave>> {
        void renderViewDetails(ShiftingDetail details);
        void renderReplacementDtails(ReplacementDetailList replacement);
        void renderApprovalStatus(StatusResponse approvalStatus);
    }

}
