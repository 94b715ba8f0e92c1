/*
 * Declares the view and presenter contracts for a screen that drills down from areas through
 * circles, divisions and subdivisions to locations, and that also fetches reports and operator
 * details. The presenter starts each lookup, and the view receives each result through its
 * matching callback or through the error path inherited from BaseView.
 */
package com.gardera.atp.xpaydashboard;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.monthlydcr.OperatorDetailResponse;

public class XpaySelectAreaContract {

    /**
     * Area lists arrive through the onResponse inherited from BaseView, typed by AreaListResponse.
     * Every other result type has its own callback here.
     */
    interface View extends BaseView<AreaListResponse> {
        void onCircleResponse(CircleSelectionResponse circleSelectionResponse);
        void onDivisionResponse(DivisionListResponse divisionListResponse);
        void onSubDivisionResponse(SubDivisionListResponse subDivisionListResponse);
        void onLocationResponse(LocationListResponse locationListResponse);
        void onDcrReportResponse(XpayReportResponse xpayReportResponse);
        void onMcrReportResponse(XpayReportResponse xpayReportResponse);
        void onxpayDetailsResponse(XpayHistoryResponse xpayHistoryResponse);
        void onOperatorDetailresponse(OperatorDetailResponse operatorDetailResponse);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * searchName is a filter string and xiphias is a flag copied into the request body. The Id
         * variants below carry an area id in the same string parameter.
         */
        void loadAreas(String searchName, boolean xiphias);
        void loadCircles(String searchName, boolean xiphias);
        void loadCirclesId(String searchName, boolean xiphias);
        void loadDivisions(String searchName, boolean xiphias);
        void loadDivisionsId(String searchName, boolean xiphias);
        void loadSubdivision(String searchName, boolean xiphias);
        /**
         * Unlike the other lookups, the caller builds the whole request body for locations.
         */
        void loadLocation(BillingLogBody billingLogBody);
        /**
         * Both report methods take the same seven strings, and the presenter copies them unchanged
         * into the request body.
         */
        void getDcrReport(String fromDate,String toDate,String area,String circle, String division,String subDivision,String machineCode);

        void getMcrReport(String fromDate,String toDate,String area,String circle, String division,String subDivision,String machineCode);
        void getXpayDetails(XpayHistoryBody xpayHistoryBody);
        void getOperatorDetails(String machineCode);
    }
}
