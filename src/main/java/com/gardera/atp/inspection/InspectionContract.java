/*
 * Declares the callbacks an inspection screen receives and the requests a presenter accepts,
 * covering lists, master data, creation and details.
 */
package com.gardera.atp.inspection;

import com.gardera.atp.base.BasePresenter;
import com.gardera.atp.base.BaseView;
import com.gardera.atp.inspection.model.InspectionBody;
import com.gardera.atp.inspection.model.InspectionDetailsResponse;
import com.gardera.atp.inspection.model.InspectionListBody;
import com.gardera.atp.inspection.model.InspectionListResponse;
import com.gardera.atp.inspection.model.InspectionMasterDataResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;

public interface InspectionContract {
    /**
     * BaseView is typed with InspectionListResponse, so implementers' generic onResponse receives
     * list data alongside the specific callbacks.
     */
    interface View extends BaseView<InspectionListResponse> {
        void onInspectionListResponse(InspectionListResponse inspectionListResponse);

        void OnInspectionMasterDataResponse(InspectionMasterDataResponse inspectionMasterDataResponse);

        void onCreateInspectionResponse(InspectionStatusResponse inspectionStatusResponse);

        void onInspectionDetailResponse(InspectionDetailsResponse inspectionDetailsResponse);
    }

    /**
     * Typed on the View above, so a presenter reports its results through those callbacks.
     */
    interface Presenter extends BasePresenter<InspectionContract.View> {
        void getInspectionList(InspectionListBody body);

        void getInspectionMasterData();

        void createInspectionList(InspectionBody body);

        /**
         * Details are requested by numeric id alone, while the other requests take body objects or
         * nothing.
         */
        void getInspectionDetails(int inspectionId);
    }
}
