/*
 * Describes the app's HTTP endpoints as a Retrofit interface, from which Retrofit generates the
 * client at runtime. Each method returns an RxJava Observable; with Retrofit's RxJava adapter the
 * request is sent only on subscription, each new subscription sends it again, and a non-2xx status
 * reaches the subscriber as an HttpException in onError. Relative routes resolve against the base
 * URL of the Retrofit instance that creates this interface, while the two absolute routes and the
 * URL passed to getXpayTxnDetails choose the host themselves. @Body objects go through the
 * configured converter, and @Query and @Path arguments are turned into strings inside the URL. The
 * interface holds no state, so its calls need no set order here.
 */
package com.gardera.atp.common.network;

import com.gardera.atp.attendance.model.ApproveAttendanceBody;
import com.gardera.atp.attendance.model.AttendanceResponse;
import com.gardera.atp.attendance.model.CreateAttendanceBody;
import com.gardera.atp.cashier.model.CashApproverResponse;
import com.gardera.atp.cashier.model.CashListBody;
import com.gardera.atp.cashier.model.CashProgressResponse;
import com.gardera.atp.cashier.model.CashStatusResponse;
import com.gardera.atp.cashier.model.CashierCommentBody;
import com.gardera.atp.common.model.AreaListResponse;
import com.gardera.atp.common.model.BillingLogBody;
import com.gardera.atp.common.model.CircleSelectionResponse;
import com.gardera.atp.common.model.DCRBody;
import com.gardera.atp.common.model.DivisionBody;
import com.gardera.atp.common.model.DivisionListResponse;
import com.gardera.atp.common.model.LeaveApprovalBody;
import com.gardera.atp.common.model.LeaveStatusList;
import com.gardera.atp.common.model.LocationListResponse;
import com.gardera.atp.common.model.LogInLogOutResponse;
import com.gardera.atp.common.model.OperatorLeave;
import com.gardera.atp.common.model.PushNotificationBody;
import com.gardera.atp.common.model.PushNotificationGroupBody;
import com.gardera.atp.common.model.ReplacementDetailList;
import com.gardera.atp.common.model.StatusResponse;
import com.gardera.atp.common.model.SubDivisionListResponse;
import com.gardera.atp.common.model.TokenRequest;
import com.gardera.atp.common.model.WorkRequest;
import com.gardera.atp.common.model.WorkResponse;
import com.gardera.atp.common.model.WorkStatusResponse;
import com.gardera.atp.common.model.ZeroBillingResponse;
import com.gardera.atp.communications.model.NamesResponse;
import com.gardera.atp.communications.pushnotification.LoadRolesResponse;
import com.gardera.atp.communications.pushnotification.PushNotificationMasterResponse;
import com.gardera.atp.communications.pushnotification.ReceipentBody;
import com.gardera.atp.communications.pushnotification.ReceipentResponse;
import com.gardera.atp.communications.simplemail.SimpleMailPresenter;
import com.gardera.atp.communications.simplesms.SimpleSmsPresenter;
import com.gardera.atp.consumer.ConsumerSearchPresenter;
import com.gardera.atp.expense.model.ApproveExpenseBody;
import com.gardera.atp.expense.model.CreateExpenseBody;
import com.gardera.atp.expense.model.EmployeeExpenseResponse;
import com.gardera.atp.expense.model.ExpenseBody;
import com.gardera.atp.expense.model.ExpenseSpinnerResponse;
import com.gardera.atp.expense.model.LoadExpensesCatgoryResponse;
import com.gardera.atp.fault.model.ApproveFaultBody;
import com.gardera.atp.fault.model.CreateFaultBody;
import com.gardera.atp.fault.model.FaultListBody;
import com.gardera.atp.fault.model.FaultListResponse;
import com.gardera.atp.fault.model.LocationResponse;
import com.gardera.atp.inspection.model.InspectionBody;
import com.gardera.atp.inspection.model.InspectionDetailsResponse;
import com.gardera.atp.inspection.model.InspectionListBody;
import com.gardera.atp.inspection.model.InspectionListResponse;
import com.gardera.atp.inspection.model.InspectionMasterDataResponse;
import com.gardera.atp.inspection.model.InspectionStatusResponse;
import com.gardera.atp.item.DeviceBody;
import com.gardera.atp.login.LoginAuthBody;
import com.gardera.atp.login.LoginPresenter;
import com.gardera.atp.model.EmptyClass;
import com.gardera.atp.model.ItemDetailsResponse;
import com.gardera.atp.monthlydcr.MonthlyBillingLogResponse;
import com.gardera.atp.monthlydcr.OperatorDetailResponse;
import com.gardera.atp.newdcrreport.DcrLogResponse;
import com.gardera.atp.newdcrreport.SummaryResponse;
import com.gardera.atp.stationary.StationaryPresenter;
import com.gardera.atp.stationary.movement.StationaryMovementPresenter;
import com.gardera.atp.ticketing.Tmodel.AssignorResponse;
import com.gardera.atp.ticketing.Tmodel.CommentResponseList;
import com.gardera.atp.ticketing.Tmodel.NewTicketRequestBody;
import com.gardera.atp.ticketing.Tmodel.TicketListRequestBody;
import com.gardera.atp.ticketing.Tmodel.TicketResponseList;
import com.gardera.atp.ticketing.Tmodel.TicketResponseListDetail;
import com.gardera.atp.ticketing.Tmodel.TicketingLoadResponse;
import com.gardera.atp.ticketing.Tmodel.UpdateTicketRequestBody;
import com.gardera.atp.workreport.WorkReportDataResponse;
import com.gardera.atp.xpaydashboard.XpayHistoryBody;
import com.gardera.atp.xpaydashboard.XpayHistoryResponse;
import com.gardera.atp.xpaydashboard.XpayReportBody;
import com.gardera.atp.xpaydashboard.XpayReportResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each method carries exactly one HTTP-method annotation, and the route strings and query keys are
 * sent exactly as written, so renaming one changes the request the server receives.
 */
public interface CommonServices {

    /**
     * Int queries are always sent, so an id of 0 goes out as Id=0 rather than being dropped the
     * way a null string would be.
     */
    @GET("TicketingSystem/SupportTicketDetails")
    Observable<TicketResponseListDetail> getDetailTicketList(@Query("Id") int id);

    /**
     * The query key is spelled catgoryId and goes out exactly so, which means it must stay in step
     * with the server's key.
     */
    @GET("TicketingSystem/getassignedToUsers")
    Observable<AssignorResponse> getAssignorList(@Query("catgoryId") int catId);

    @GET("TicketingSystem/supportTicketComments")
    Observable<CommentResponseList> getCommentList(@Query("ticketId") int ticketId);

    @POST("TicketingSystem/UpdateSupportTicket")
    Observable<StatusResponse> updateTickets(@Body UpdateTicketRequestBody ticketRequestBody);

    @POST("TicketingSystem/CreateSupportTicket")
    Observable<StatusResponse> createTickets(@Body NewTicketRequestBody ticketRequestBody);

    @POST("TicketingSystem/supportTicketList")
    Observable<TicketResponseList> getTicketsList(@Body TicketListRequestBody ticketListRequestBody);

    @GET("TicketingSystem/loadSupportModuleData")
    Observable<TicketingLoadResponse> getTicketingModule();

    /**
     * Absolute URL: Retrofit ignores the base URL for this call, so it reaches the same host
     * whichever Retrofit instance created the interface.
     */
    @POST("https://api.billing-service.example/api/JSEBApplication/StoreUserFcmToken")
    Observable<StatusResponse> sendFCMtoServer(@Body TokenRequest tokenRequest);

    /**
     * Sends the same TokenRequest body as sendFCMtoServer, but to a relative route resolved
     * against the base URL.
     */
    @POST("PushupdateToid/pushdata")
    Observable<StatusResponse> sendFirebaseToken(@Body TokenRequest tokenRequest);

    /**
     * Both path segments come from the caller and are URL-encoded; a null value makes Retrofit
     * throw IllegalArgumentException when the request is built. With consumer 123 and location 9
     * the relative path is 123/9/, resolved against the base URL.
     */
    @GET("{consumer}/{locationId}/")
    Observable<ConsumerSearchPresenter.ConsumerSearchResponse> searchConsumer(@Path("consumer") String consumerNumber,
                                                                              @Path("locationId") String locationId);

    /**
     * These three GETs take no arguments, and their reply types are nested in
     * StationaryMovementPresenter.
     */
    @GET("Item/itemsrequest")
    Observable<StationaryMovementPresenter.ItemsResponse> items();

    /**
     * Overloaded by locations(BillingLogBody); the two differ in HTTP method, route and reply
     * type, so the argument list alone picks the endpoint.
     */
    @GET("locationitem/locationrequest")
    Observable<StationaryMovementPresenter.LocationResponse> locations();

    @GET("locationitemstatus/statusrequest")
    Observable<StationaryMovementPresenter.StatusListResponse> status();

    @POST("StationaryMovement/stationaryrequestdetails")
    Observable<StationaryMovementPresenter.StationaryMovementResponse> stationaryMovementDetails(@Body StationaryMovementPresenter.MovementBody body);

    @POST("stationaryrequest/stationaryItems")
    Observable<ItemDetailsResponse> stationaryitems(@Body DeviceBody body);

    /**
     * Same DeviceBody as stationaryitems, but a different route and reply type.
     */
    @POST("stationaryrequest/stationaryrequestdetails")
    Observable<StationaryPresenter.StationaryDetailsResponse> stationaryDetails(@Body DeviceBody body);

    @POST("WorkReport_List/workreportdetails")
    Observable<WorkResponse> getWorkReport(@Body WorkRequest request);

    @POST("stationaryitemapprove/approve")
    Observable<StatusResponse> approveItem(@Body EmptyClass body);


    /**
     * loginLogoutLog and atpLoginLog share the DCRBody request and the LogInLogOutResponse reply;
     * only the route tells them apart.
     */
    @POST("Loginoutdetails/loginout")
    Observable<LogInLogOutResponse> loginLogoutLog(@Body DCRBody body);

    @POST("atpotplogindetails/atpotplogin")
    Observable<LogInLogOutResponse> atpLoginLog(@Body DCRBody body);

    @POST("Login/ATP_Login")
    Observable<LoginPresenter.LoginResponse> login(@Body LoginPresenter.LoginBody loginBody);

    /**
     * Both authentication calls send a LoginAuthBody and read only the base
     * InspectionStatusResponse; the route alone decides whether the server creates or validates.
     */
    @POST("ATPLOGINAUTHENTICATION/CreateLoginAuthenctication")
    Observable<InspectionStatusResponse> loginAuthentication(@Body LoginAuthBody body);

    @POST("ATPLOGINAUTHENTICATION/VaildateLoginAuthentication")
    Observable<InspectionStatusResponse> loginAuthenticationValidation(@Body LoginAuthBody body);

    /**
     * names and mailnames post the same SmsBody type to different routes and read the same
     * NamesResponse.
     */
    @POST("receipentlistsms/receipents")
    Observable<NamesResponse> names(@Body SimpleSmsPresenter.SmsBody body);

    /**
     * sendSms and bulkSms differ only in route; both carry a SmsBody.
     */
    @POST("simplesms/simple")
    Observable<StatusResponse> sendSms(@Body SimpleSmsPresenter.SmsBody body);

    @POST("BulkSMS/bulk")
    Observable<StatusResponse> bulkSms(@Body SimpleSmsPresenter.SmsBody body);

    /**
     * sendGroupPush and sendGlobalPush share PushNotificationGroupBody; the route selects which
     * push is made.
     */
    @POST("Group_push/pushgrpdata")
    Observable<StatusResponse> sendGroupPush(@Body PushNotificationGroupBody body);

    @POST("PushSimple/pushsingledata")
    Observable<StatusResponse> sendSinglePush(@Body PushNotificationBody body);

    @POST("PushNotifictaion/PushMessage")
    Observable<StatusResponse> sendGlobalPush(@Body PushNotificationGroupBody body);

    @GET("simplesms/templates")
    Observable<SimpleSmsPresenter.TemplateResponse> template();

    @POST("receipentlists/receipents")
    Observable<NamesResponse> mailnames(@Body SimpleSmsPresenter.SmsBody body);

    @POST("simplemail/simple")
    Observable<StatusResponse> simpleMail(@Body SimpleMailPresenter.MailBody body);

    @POST("BulkMail/bulk")
    Observable<StatusResponse> bulkMail(@Body SimpleMailPresenter.MailBody body);

    /**
     * The reply is a ZeroBillingResponse, so callers get both the inherited status fields and the
     * zeroBillingLogs list, which may be null.
     */
    @POST("ATPZeroBilling/ATPZeroBillingLogs")
    Observable<ZeroBillingResponse> zeroBillingLocations(@Body BillingLogBody billingLogBody);

    /**
     * The four location-hierarchy lookups from here on all post a DivisionBody and differ only in
     * route and reply type.
     */
    @POST("AreaLists/Areas")
    Observable<AreaListResponse> areaList(@Body DivisionBody divisionBody);

    @POST("circle/circles")
    Observable<CircleSelectionResponse> circle(@Body DivisionBody division);

    @POST("DivisionLists/Divisions")
    Observable<DivisionListResponse> divisionList(@Body DivisionBody division);

    @POST("SubDivision/SubDivisions")
    Observable<SubDivisionListResponse> subDivisionList(@Body DivisionBody division);

    /**
     * Declared as Object, so any value compiles; the JSON sent depends on the converter and on the
     * object the caller passes, not on a model type fixed here.
     */
    @POST("ReplacementList/ReplacementListData")
    Observable<ReplacementDetailList> getReplacementList(@Body Object body);

    @POST("StatusLeaveList/StatusLeavelists")
    Observable<LeaveStatusList> getLeaveStatus(@Body Object body);

    @POST("LeaveApproval/ATP__Leave_Approval")
    Observable<List<OperatorLeave>> getLeaveApprovalDetails();

    @POST("LeaveApprovalUpdate/ATPLeaveApproval")
    Observable<StatusResponse> setLeaveApproval(@Body LeaveApprovalBody body);

    @POST("CashSubmissionApproval/CashAprroverList")
    Observable<CashApproverResponse> getCashApproverList(@Body CashListBody body);

    /**
     * Absolute URL like sendFCMtoServer, so the base URL plays no part in this call.
     */
    @POST("https://api.billing-service.example/api/JSEBApplication/DcrCasierApprove")
    Observable<StatusResponse> cashierApprove(@Body CashierCommentBody body);

    /**
     * A POST with only a query parameter: the ID travels in the URL and the request body is empty.
     */
    @POST("CashSubmissionApproval/ProgressBarDetails")
    Observable<CashProgressResponse> getCashierProgress(@Query("ID") int id);

    /**
     * Uses the same ID query as getCashierProgress, but another route and reply type.
     */
    @POST("CashSubmissionApproval/CashApproveStatus")
    Observable<CashStatusResponse> getApproval(@Query("ID") int id);


    @GET("KioskOperatorInfo/getKoiskOperatorDetails")
    Observable<OperatorDetailResponse> getOperatorDetails(@Query("machineCode") String machineCode);

    @GET("PushNotificationLoad/loadPushNotificationMaster")
    Observable<PushNotificationMasterResponse> getPushUsers();

    /**
     * The deptRole key is always sent, since an int query cannot be omitted.
     */
    @GET("PushNotificationLoad/loadROles")
    Observable<LoadRolesResponse> getPushRoles(@Query("deptRole")int deptRole);

    @POST("PushNotificationLoad/receipents")
    Observable<ReceipentResponse> getRecipentsList(@Body ReceipentBody body);

    /**
     * Shares this route with requestDetailsFromUserNameAndItem; the two differ only in the body
     * type posted.
     */
    @POST("itemrequestlists/itemrequestdetails")
    Observable<ItemDetailsResponse> requestDetailsFromUserName(@Body EmptyClass body);

    @POST("itemrequestlists/itemrequestdetails")
    Observable<ItemDetailsResponse> requestDetailsFromUserNameAndItem(@Body DeviceBody body);

    /**
     * allItemDetails and itemsDetailsFromUserName also share one route and differ only in the body
     * type posted.
     */
    @POST("itemrequestusername/itemrequestdetails")
    Observable<ItemDetailsResponse> allItemDetails(@Body DeviceBody body);

    @POST("itemrequestusername/itemrequestdetails")
    Observable<ItemDetailsResponse> itemsDetailsFromUserName(@Body EmptyClass body);

    @POST("stationaryusername/stationaryrequestdetails")
    Observable<ItemDetailsResponse> userNames(@Body EmptyClass body);

    @POST("itemrequestlists/deviceItems")
    Observable<ItemDetailsResponse> deviceitems(@Body DeviceBody body);

    /**
     * Overload of the no-argument locations(): a POST to another route with a BillingLogBody,
     * returning a LocationListResponse.
     */
    @POST("Locations/location")
    Observable<LocationListResponse> locations(@Body BillingLogBody body);

    /**
     * The body is typed Object, as with getReplacementList; create and update both reply with the
     * same WorkStatusResponse.
     */
    @POST("WorkReportUpdate/workreportupdate")
    Observable<WorkStatusResponse> updateWorkReport(@Body Object body);

    @POST("WorkreportCreate/workreportcreate")
    Observable<WorkStatusResponse> createWorkReport(@Body Object body);

    /**
     * Null strings are left out of the URL, while the boolean is always sent.
     */
    @GET("ATPWorkReport/loadWorkReportData")
    Observable<WorkReportDataResponse> getMasterWorkReportdata(@Query("workreportdate") String date, @Query("workreportmonth") String month,
                                                               @Query("isMyWorkReport") boolean isMyWorkreport, @Query("userId") String userId);

    @GET("ATPFaultFinding/loadFaultLocations")
    Observable<LocationResponse> getFaultLocations();

    @POST("ATPFaultFinding/loadFaultFindingData")
    Observable<FaultListResponse> getFaultList(@Body FaultListBody faultListBody);

    /**
     * createFault and approveFault, like the attendance and expense create and approve calls that
     * follow, read only the base InspectionStatusResponse.
     */
    @POST("ATPFaultFinding/CreateEmployeeFault")
    Observable<InspectionStatusResponse> createFault(@Body CreateFaultBody createFaultBody);

    @POST("ATPFaultFinding/ApproveEmployeeFault")
    Observable<InspectionStatusResponse> approveFault(@Body ApproveFaultBody approveFaultBody);

    @POST("ATPEmployeeAttendence/CreateEmployeeAttendence")
    Observable<InspectionStatusResponse> createAttendance(@Body CreateAttendanceBody createAttendanceBody);

    @POST("ATPEmployeeAttendence/ApproveEmployeeAttendence")
    Observable<InspectionStatusResponse> approveAttendance(@Body ApproveAttendanceBody approveAttendanceBody);

    /**
     * The query keys StarteDate and isMyattednece are sent exactly as spelled; a null startDate
     * drops its key, while the boolean always goes out as true or false.
     */
    @GET("ATPEmployeeAttendence/loadEmployeeAttendenceData")
    Observable<AttendanceResponse> getAttendance(@Query("StarteDate") String startDate, @Query("isMyattednece") boolean isMyAttendence);

    @POST("ATPEmployeeExpenses/CreateEmployeeExpenses")
    Observable<InspectionStatusResponse> createEmployeeExpense(@Body CreateExpenseBody createExpenseBody);

    @POST("ATPEmployeeExpenses/ApproveEmployeeExpenses")
    Observable<InspectionStatusResponse> approveEmployeeExpense(@Body ApproveExpenseBody approveExpenseBody);

    /**
     * Unlike getAttendance, the expense filters travel in an ExpenseBody POST rather than in the
     * query string.
     */
    @POST("ATPEmployeeExpenses/loadEmployeeExpensesData")
    Observable<EmployeeExpenseResponse> getEmployeeExpense(@Body ExpenseBody expenseBody);

    @GET("ATPEmployeeExpenses/loadExpensesDropdown")
    Observable<ExpenseSpinnerResponse> getExpenseLoadersData(@Query("isMyexepenses") boolean isMyexepenses);

    @GET("ATPEmployeeExpenses/loadExpensesCatgory")
    Observable<LoadExpensesCatgoryResponse> getExpenseCategory();

    @GET("InspectionReport/InspectionReportDetails")
    Observable<InspectionDetailsResponse> getDetailInspectionList(@Query("Id") int id);

    @POST("InspectionReport/InspectionReportList")
    Observable<InspectionListResponse> getInspectionList(@Body InspectionListBody inspectionListBody);

    @POST("InspectionReport/CreateInspectionReportfiles")
    Observable<InspectionStatusResponse> newInspectionList(@Body InspectionBody inspectionBody);

    @GET("InspectionReport/loadInspectionmasterData")
    Observable<InspectionMasterDataResponse> getInspectionMasterData();


    /**
     * sritLog and sritLogSummary build the same path and differ only in the fixed last segment: 0
     * for the DcrLogResponse list and 1 for the SummaryResponse list. For machine K1, from A and
     * to B, the path is K1/A/B/0/, relative to the base URL; any null argument makes Retrofit
     * throw IllegalArgumentException.
     */
    @GET("{machineCode}/{fromDate}/{toDate}/0/")
    Observable<List<DcrLogResponse>> sritLog(@Path("machineCode") String machineCode, @Path("fromDate") String fromDate, @Path("toDate") String toDate);

    @GET("{machineCode}/{fromDate}/{toDate}/1/")
    Observable<List<SummaryResponse>> sritLogSummary(@Path("machineCode") String machineCode, @Path("fromDate") String fromDate, @Path("toDate") String toDate);

    /**
     * All five filters are strings, and any passed as null is omitted from the query, so callers
     * can leave out any filter.
     */
    @GET("DashBoardBillingLog/GetDashboardBillingCollection")
    Observable<MonthlyBillingLogResponse> getMonthlyLogs(@Query("BillingDate") String billingDate, @Query("Area") String area,
                                                         @Query("circle") String circle, @Query("division")String division, @Query("subdiv")String subDivision);

    /**
     * getDcrReport and getMcrReport post the same XpayReportBody and map to the same
     * XpayReportResponse; only the route differs.
     */
    @POST("XPayATPCollectionReport/XPayATPDCRReport")
    Observable<XpayReportResponse> getDcrReport(@Body XpayReportBody body);

    @POST("XPayATPCollectionReport/XPayATPMCRReport")
    Observable<XpayReportResponse> getMcrReport(@Body XpayReportBody body);

    @POST
    Observable<XpayHistoryResponse> getXpayTxnDetails(@Url String url, @Body XpayHistoryBody body);
}
