/*
 * Declares the two sides of the ticketing screens' view–presenter pairing: a screen implements
 * View and drives a Presenter. Every Presenter method returns void, so results reach the screen
 * only through the View callbacks. Both interfaces have no access modifier, so only types in this
 * package can implement or reference them.
 */
package com.gardera.atp.ticketing;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.ticketing.Tmodel.AssignorResponse;
import com.gardera.atp.ticketing.Tmodel.CommentResponseList;
import com.gardera.atp.ticketing.Tmodel.NewTicketRequestBody;
import com.gardera.atp.ticketing.Tmodel.TicketListRequestBody;
import com.gardera.atp.ticketing.Tmodel.TicketResponseList;
import com.gardera.atp.ticketing.Tmodel.TicketResponseListDetail;
import com.gardera.atp.ticketing.Tmodel.TicketingLoadResponse;
import com.gardera.atp.ticketing.Tmodel.UpdateTicketRequestBody;

public class TicketsContract {

    /**
     * Each callback receives one response model. A screen may leave empty the callbacks it never
     * triggers, as the details screen does for the list, location and assignor ones.
     */
    interface View extends BaseView<TicketingLoadResponse> {
        void renderTicketingLoadModule(TicketingLoadResponse response);
        void renderTicketListView(TicketResponseList response);
        void onDivisionListResponse(DivisionListResponse response);
        void onCircleListResponse(CircleSelectionResponse response);
        void onSubDivisionListResponse(SubDivisionListResponse response);
        void onAreaListResponse(AreaListResponse response);
        void onLocationResponse(LocationListResponse response);
        void newTicketResponse(StatusResponse response);
        void onTicketDetailResponse(TicketResponseListDetail response);
        void onCommentResponse(CommentResponseList response);
        void onAssignorResponse(AssignorResponse response);
        void onUpdateTicketResponse(StatusResponse response);
    }

    /**
     * divisionList takes a zone, circleList a division id, subDivisionList a circle id and
     * areaList a sub-division id, so these lists are fetched level by level, each keyed by an id
     * from the level above.
     */
    interface Presenter extends BasePresenter<View> {
        void getTicketingModule();
        void getTicketLists(TicketListRequestBody listRequestBody);
        void circleList(String divisionId, boolean isShow);
        void divisionList(String zone, boolean isShow);
        void subDivisionList(String circleId, boolean isShow);
        void areaList(String subDivisionId, boolean isShow);
        void loadLocation(BillingLogBody body);
        void createNewTicket(NewTicketRequestBody body);
        /**
         * The details screen passes the same ticket number to both getTicketDetailList and
         * getCommentList.
         */
        void getTicketDetailList(int ticketId);
        void getCommentList(int ticketId);
        void getAssignorList(int categoryId);
        void updateTickets(UpdateTicketRequestBody body);
    }
}
