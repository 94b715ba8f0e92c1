/*
 * Gson model for one ticket's detail reply, laid out flat rather than nested: the reply's own
 * message and status sit beside the ticket's fields. Those fields include ids, display names for
 * the device, location, priority and stationay, and several flags with their texts. Ids are
 * primitive ints that read as 0 when missing, and flags are Boolean objects that stay null when
 * missing. The keys "message" and "MESSAGE" differ only by case, and Gson reads them as separate
 * values.
 */
package com.gardera.atp.ticketing.Tmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketResponseListDetail {

    /**
     * The reply's own result text; the ticket's body text is read from MESSAGE into ticketMessage.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed, so a reply without status leaves it null rather than false, and getStatus returns
     * that null unchanged.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("isHighAuthority")
    @Expose
    private Boolean isHighAuthority;
    @SerializedName("isNotify")
    @Expose
    private Boolean isNotify;
    @SerializedName("ID")
    @Expose
    private int id;
    @SerializedName("CAT_ID")
    @Expose
    private int catId;
    @SerializedName("SUBJECT")
    @Expose
    private String subject;
    /**
     * Ticket body text, kept apart from message because JSON keys are case-sensitive.
     */
    @SerializedName("MESSAGE")
    @Expose
    private String ticketMessage;
    /**
     * FILES is read as one string; nothing here splits it into separate entries.
     */
    @SerializedName("FILES")
    @Expose
    private String files;
    /**
     * Separate from the reply-level status, so a reply can succeed while this flag is false or
     * null.
     */
    @SerializedName("TicketSTATUS")
    @Expose
    private Boolean ticketStatus;
    @SerializedName("CREATED")
    @Expose
    private String created;
    @SerializedName("CLIENT_ID")
    @Expose
    private int clientId;
    /**
     * The annotation decides which key is read: field cordinator is filled from COORDINATOR.
     */
    @SerializedName("COORDINATOR")
    @Expose
    private int cordinator;
    @SerializedName("ASSIGNOR")
    @Expose
    private int assignor;
    /**
     * A String here, while the other ids in this model are ints; the location's display text comes
     * separately from the "location" key into locationName.
     */
    @SerializedName("LocationId")
    @Expose
    private String locationId;
    @SerializedName("DeviceId")
    @Expose
    private int deviceId;
    @SerializedName("PriorityId")
    @Expose
    private int priorityId;
    @SerializedName("StationaryId")
    @Expose
    private int stationaryId;
    /**
     * A String here, while SupportTicket reads the same key as an int.
     */
    @SerializedName("adminUsersids")
    @Expose
    private String adminUsersids;
    @SerializedName("User_id")
    @Expose
    private int userId;
    @SerializedName("Comments")
    @Expose
    private String comments;
    @SerializedName("Responsible")
    @Expose
    private String responsible;
    @SerializedName("ResponsibleRole")
    @Expose
    private String responsibleRole;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("requestCategory")
    @Expose
    private String requestCategory;
    @SerializedName("stationayName")
    @Expose
    private String stationayName;
    @SerializedName("location")
    @Expose
    private String locationName;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("raiseBy")
    @Expose
    private String raiseBy;
    /**
     * Boxed flag that stays null when absent, so any caller unboxing it to boolean must check for
     * null first.
     */
    @SerializedName("isShowStatusCheckbox")
    @Expose
    private Boolean isShowStatusCheckbox;
    @SerializedName("ticketStatustext")
    @Expose
    private String ticketStatustext;
    /**
     * This flag and its text arrive under separate keys, and nothing here keeps them consistent,
     * so the text may be present while the flag is false or null.
     */
    @SerializedName("isApproveNotify")
    @Expose
    private Boolean isApproveNotify;
    /**
     * The annotation key must match the reply's spelling exactly; the field name only follows it.
     */
    @SerializedName("apporveNotifyText")
    @Expose
    private String apporveNotifyText;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTicketMessage() {
        return ticketMessage;
    }

    public void setTicketMessage(String ticketMessage) {
        this.ticketMessage = ticketMessage;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public Boolean getTicketStatus() {
        return ticketStatus;
    }

    public void setTicketStatus(Boolean ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getCordinator() {
        return cordinator;
    }

    public void setCordinator(int cordinator) {
        this.cordinator = cordinator;
    }

    public int getAssignor() {
        return assignor;
    }

    public void setAssignor(int assignor) {
        this.assignor = assignor;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getPriorityId() {
        return priorityId;
    }

    public void setPriorityId(int priorityId) {
        this.priorityId = priorityId;
    }

    public int getStationaryId() {
        return stationaryId;
    }

    public void setStationaryId(int stationaryId) {
        this.stationaryId = stationaryId;
    }

    public String getAdminUsersids() {
        return adminUsersids;
    }

    public void setAdminUsersids(String adminUsersids) {
        this.adminUsersids = adminUsersids;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Accessors drop the "is" prefix: getHighAuthority reads isHighAuthority, and the same holds
     * for getNotify, getShowStatusCheckbox and getApproveNotify below.
     */
    public Boolean getHighAuthority() {
        return isHighAuthority;
    }

    public void setHighAuthority(Boolean highAuthority) {
        isHighAuthority = highAuthority;
    }

    public Boolean getNotify() {
        return isNotify;
    }

    public void setNotify(Boolean notify) {
        isNotify = notify;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getResponsible() {
        return responsible;
    }

    public void setResponsible(String responsible) {
        this.responsible = responsible;
    }

    public String getResponsibleRole() {
        return responsibleRole;
    }

    public void setResponsibleRole(String responsibleRole) {
        this.responsibleRole = responsibleRole;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRequestCategory() {
        return requestCategory;
    }

    public void setRequestCategory(String requestCategory) {
        this.requestCategory = requestCategory;
    }

    public String getStationayName() {
        return stationayName;
    }

    public void setStationayName(String stationayName) {
        this.stationayName = stationayName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getRaiseBy() {
        return raiseBy;
    }

    public void setRaiseBy(String raiseBy) {
        this.raiseBy = raiseBy;
    }

    /**
     * Returns the boxed reply flag, which may be null when the reply has no status key.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getShowStatusCheckbox() {
        return isShowStatusCheckbox;
    }

    public void setShowStatusCheckbox(Boolean showStatusCheckbox) {
        isShowStatusCheckbox = showStatusCheckbox;
    }

    public String getTicketStatustext() {
        return ticketStatustext;
    }

    public void setTicketStatustext(String ticketStatustext) {
        this.ticketStatustext = ticketStatustext;
    }

    public Boolean getApproveNotify() {
        return isApproveNotify;
    }

    public void setApproveNotify(Boolean approveNotify) {
        isApproveNotify = approveNotify;
    }

    public String getApporveNotifyText() {
        return apporveNotifyText;
    }

    public void setApporveNotifyText(String apporveNotifyText) {
        this.apporveNotifyText = apporveNotifyText;
    }
}
