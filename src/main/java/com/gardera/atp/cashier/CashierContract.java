/*
 * Names the two sides of the cashier screen: the Presenter starts each request and the View
 * receives its result. Each Presenter call has a matching View callback, while loading, error and
 * completion callbacks come from BaseView.
 */
package com.gardera.atp.cashier;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.cashier.model.CashApproverResponse;
import com.gardera.atp.cashier.model.CashListBody;
import com.gardera.atp.cashier.model.CashProgressResponse;
import com.gardera.atp.cashier.model.CashStatusResponse;
import com.gardera.atp.cashier.model.CashierCommentBody;
import com.gardera.atp.common.model.StatusResponse;

public interface CashierContract {
    interface  View extends BaseView<CashApproverResponse> {
        public void onCashierApproverResponse(CashApproverResponse response);
        public void onDisapprovalCommentResponse(StatusResponse response);
        public void onCashierApprovalresponse(CashStatusResponse response);
        public void onProgressResponse(CashProgressResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        public void getCashierApproverList(CashListBody body);
        /**
         * Takes an int id, while CashierCommentBody carries the id as a string, so callers parse
         * it.
         */
        public void getCashierApproval(int id);
        public void getProgress(int id);
        public void disApprovalComment(CashierCommentBody body);
    }
}
