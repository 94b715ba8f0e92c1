/*
 * Defines the contract between the fault screens and FaultPresenter. Presenter lists the requests
 * a screen can make, and View lists the callbacks that carry each result back. FaultsActivity and
 * ReportFaultActivity both implement this one View, so each must supply every callback, even for
 * requests it never makes. The fault list result arrives through BaseView's onResponse.
 */
package com.gardera.atp.fault;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.fault.model.ApproveFaultBody;
import com.gardera.atp.fault.model.CreateFaultBody;
import com.gardera.atp.fault.model.FaultListBody;
import com.gardera.atp.fault.model.FaultListResponse;
import com.gardera.atp.fault.model.LocationResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.ticketing.Tmodel.AssignorResponse;
import com.gardera.atp.ticketing.Tmodel.TicketingLoadResponse;

public interface FaultsContract {

    interface View extends BaseView<FaultListResponse> {
        void renderTicketingLoadModule(TicketingLoadResponse ticketingLoadResponse);

        void onAssignorResponse(AssignorResponse assignorResponse);

        void onCreateFaultResponse(InspectionStatusResponse inspectionStatusResponse);

        void onApproveFaultResponse(InspectionStatusResponse inspectionStatusResponse);

        void onFaultLocationsResponse(LocationResponse locationResponse);
    }

    interface Presenter extends BasePresenter<View> {

        void getTicketingModule();

        /**
         * ReportFaultActivity passes the selected category's id here and fills its user spinner
         * from onAssignorResponse.
         */
        void getAssignorList(int categoryId);

        void createFault(CreateFaultBody body);

        void approveFault(ApproveFaultBody body);

        void getFaultList(FaultListBody body);

        void getFaultLocations();

    }

}
