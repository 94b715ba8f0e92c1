/*
 * Defines how area selection talks to its presenter. The presenter loads areas, circles,
 * divisions, subdivisions, locations, monthly billing and zero-billing locations. The view gets
 * one callback per result type, and area results arrive through BaseView's onResponse.
 */
package com.gardera.atp.selectarea;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.common.model.ZeroBillingResponse;
import com.gardera.atp.monthlydcr.MonthlyBillingLogResponse;

public interface SelectAreaContract {
    /**
     * Area lists arrive through the inherited onResponse, because AreaListResponse is the BaseView
     * payload type.
     */
    interface View extends BaseView<AreaListResponse> {

        void onCircleResponse(CircleSelectionResponse body);

        void onLocationResponse(LocationListResponse body);

        void onDivisionResponse(DivisionListResponse body);

        void onSubDivisionResponse(SubDivisionListResponse body);

        void onBillingResponse(MonthlyBillingLogResponse body);

        void onZeroBillingLocationResponse(ZeroBillingResponse body);

    }


    interface Presenter extends BasePresenter<View> {
        /**
         * The boolean is passed straight into the request body of each load.
         */
        void loadAreas(String areaId, boolean xiphias);

        void loadCircles(String areaId, boolean xiphias);

        void loadDivisions(String areaId, boolean xiphias);

        void loadSubdivision(String areaId, boolean xiphias);


        /**
         * These Id variants filter by the parent's id, whereas loadCircles and loadDivisions
         * filter by name.
         */
        void loadCirclesId(String circleId, boolean xiphias);

        void loadDivisionsId(String divisionId, boolean xiphias);

        void loadLocation(BillingLogBody log);

        /**
         * Billing is requested by date plus the four place values, and the result comes back
         * through onBillingResponse.
         */
        void getBilling(String billingDate, String area, String circle, String division, String subDivision);

        void loadZeroBillingLocation(BillingLogBody log);
    }
}
