/*
 * Gson model for a ticket-list reply: a message and status pair, several single string values such
 * as the support type and priority, and a list of SupportTicket entries read from
 * "_supportTickets". SupportTicket maps one ticket row, mostly from upper-case keys. The class
 * does not extend StatusResponse but offers the same getMessage and isStatus pair.
 */
package com.gardera.atp.ticketing.Tmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TicketResponseList{

    @SerializedName("message")
    String message;
    /**
     * Primitive, so a missing or null status key reads as false, and a caller checking isStatus
     * then treats the reply as failed.
     */
    @SerializedName("status")
    boolean status;

    @SerializedName("_supportType")
    @Expose
    private String supportType;
    @SerializedName("_supportPriority")
    @Expose
    private String supportPriority;
    /**
     * These keys are read as single strings, not lists, so a reply that sends an array or object
     * under any of them makes Gson fail the parse.
     */
    @SerializedName("_Devices")
    @Expose
    private String devices;
    @SerializedName("_Stationay")
    @Expose
    private String stationay;
    @SerializedName("_assignedTo")
    @Expose
    private String assignedTo;
    /**
     * Null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("_supportTickets")
    @Expose
    private ArrayList<SupportTicket> supportTickets = null;
    /**
     * Same key as the list in CommentResponseList, but typed String here, so in this reply it must
     * hold a string or null.
     */
    @SerializedName("_supportComments")
    @Expose
    private String supportComments;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getSupportType() {
        return supportType;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public String getSupportPriority() {
        return supportPriority;
    }

    public void setSupportPriority(String supportPriority) {
        this.supportPriority = supportPriority;
    }

    public String getDevices() {
        return devices;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public String getStationay() {
        return stationay;
    }

    public void setStationay(String stationay) {
        this.stationay = stationay;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public ArrayList<SupportTicket> getSupportTickets() {
        return supportTickets;
    }

    public void setSupportTickets(ArrayList<SupportTicket> supportTickets) {
        this.supportTickets = supportTickets;
    }

    public String getSupportComments() {
        return supportComments;
    }

    public void setSupportComments(String supportComments) {
        this.supportComments = supportComments;
    }

    /**
     * Non-static inner class for one ticket row. Ids are primitive ints, so a missing key reads as
     * 0, while status and isNotify are Boolean and stay null when absent.
     */
    public class SupportTicket {

        @SerializedName("ID")
        @Expose
        private int id;
        @SerializedName("TYPE")
        @Expose
        private String type;
        @SerializedName("CAT_ID")
        @Expose
        private int catId;
        @SerializedName("SUBJECT")
        @Expose
        private String subject;
        /**
         * STATUS is a Boolean flag, while SupportStatus carries a separate text value; both are
         * read independently.
         */
        @SerializedName("STATUS")
        @Expose
        private Boolean status;
        @SerializedName("SupportStatus")
        @Expose
        private String supportStatus;
        @SerializedName("RESPONSIBLE")
        @Expose
        private String responsible;
        @SerializedName("CREATED")
        @Expose
        private String created;
        @SerializedName("ASSIGNER")
        @Expose
        private String assigner;
        @SerializedName("CLIENT_ID")
        @Expose
        private int clientId;
        @SerializedName("ASSIGNOR")
        @Expose
        private int assignor;
        /**
         * An int here, while TicketResponseListDetail reads the same key as a String.
         */
        @SerializedName("adminUsersids")
        @Expose
        private int adminUsersids;
        @SerializedName("User_id")
        @Expose
        private int userId;
        /**
         * The annotation key must match the reply's spelling exactly; the Java field name can be
         * changed freely.
         */
        @SerializedName("Priroity")
        @Expose
        private String priority;
        @SerializedName("isNotify")
        @Expose
        private Boolean isNotify;
        /**
         * Numeric companion to the priority text above; the two are read from different keys and
         * are not checked against each other.
         */
        @SerializedName("PriorityId")
        @Expose
        private int priorityId;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public String getSupportStatus() {
            return supportStatus;
        }

        public void setSupportStatus(String supportStatus) {
            this.supportStatus = supportStatus;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getResponsible() {
            return responsible;
        }

        public void setResponsible(String responsible) {
            this.responsible = responsible;
        }

        public String getAssigner() {
            return assigner;
        }

        public void setAssigner(String assigner) {
            this.assigner = assigner;
        }

        public int getClientId() {
            return clientId;
        }

        public void setClientId(int clientId) {
            this.clientId = clientId;
        }

        public int getAssignor() {
            return assignor;
        }

        public void setAssignor(int assignor) {
            this.assignor = assignor;
        }

        public int getAdminUsersids() {
            return adminUsersids;
        }

        public void setAdminUsersids(int adminUsersids) {
            this.adminUsersids = adminUsersids;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        /**
         * Accessor names drop the field's "is" prefix, so getNotify and setNotify read and write
         * isNotify.
         */
        public Boolean getNotify() {
            return isNotify;
        }

        public void setNotify(Boolean notify) {
            isNotify = notify;
        }

        public int getPriorityId() {
            return priorityId;
        }

        public void setPriorityId(int priorityId) {
            this.priorityId = priorityId;
        }
    }

}
