/*
 * Holds one fault record as returned by the server. Gson reads it from JSON, and as a Parcelable
 * it can be passed between Android components. Fields are set only by Gson or by the Parcel
 * constructor, and the getters expose them read-only. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order and types, because a Parcel carries no field
 * names. A new field has to be added at the same position in both, or every later value is read
 * into the wrong field.
 */
package com.gardera.atp.fault.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaultFindRecord implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild records from a Parcel, and newArray to allocate typed
     * arrays of them.
     */
    public static final Creator<FaultFindRecord> CREATOR = new Creator<FaultFindRecord>() {
        @Override
        public FaultFindRecord createFromParcel(Parcel in) {
            return new FaultFindRecord(in);
        }

        @Override
        public FaultFindRecord[] newArray(int size) {
            return new FaultFindRecord[size];
        }
    };

    @SerializedName("ATP_FAULT_ID")
    @Expose
            private String faultId;

    /**
     * This is separate from faultType below: this one comes from ATP_FAULT_TYPE and the other from
     * FaultType, and either can be null when its key is absent.
     */
    @SerializedName("ATP_FAULT_TYPE")
    @Expose
            private String atpFaultType;

    @SerializedName("ATP_FAULT_DESC")
    @Expose
            private String faultDesc;

    @SerializedName("ATP_FAULT_REFNO")
    @Expose
            private String faultRef;

    /**
     * Booleans absent from the JSON stay false.
     */
    @SerializedName("ATP_FAULT_ISACTIVE")
    @Expose
            private boolean isActive;

    @SerializedName("ATP_FAULT_ISAPPROVED")
    @Expose
            private boolean isApproved;

    @SerializedName("ATP_FAULT_APPROVER")
    @Expose
            private String faultApprover;

    @SerializedName("ATP_FAULT_APPROVERNAME")
    @Expose
            private String faultApproverName;

    @SerializedName("ATP_FAULT_APCOMMENT")
    @Expose
            private String faultComment;

    @SerializedName("ATP_FAULT_CREATED_BY")
    @Expose
            private String faultCreatedBy;

    /**
     * Timestamps are kept as the server's strings and never parsed here.
     */
    @SerializedName("ATP_FAULT_CREATED_ON")
    @Expose
            private String faultCreatedOn;

    @SerializedName("ATP_FAULT_UPDATED_BY")
    @Expose
            private String faultUpdateBy;

    @SerializedName("ATP_FAULT_UPDATED_ON")
    @Expose
            private String faultUpdateOn;

    @SerializedName("AddedByName")
    @Expose
            private String addedByName;

    @SerializedName("AddedByEmail")
    @Expose
            private String addedByEmail;

    @SerializedName("ApprovedDate")
    @Expose
            private String approvedDate;

    @SerializedName("ApproveStatus")
    @Expose
            private String approveStatus;

    /**
     * This is the FaultType key, distinct from atpFaultType above.
     */
    @SerializedName("FaultType")
    @Expose
            private String faultType;

    @SerializedName("Faultresponsibleperson")
    @Expose
            private String faultresponsibleperson;

    @SerializedName("faultLocation")
    @Expose
            private String faultLocation;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A String written as null comes
     * back as null.
     */
    protected FaultFindRecord(Parcel in) {
        faultId = in.readString();
        atpFaultType = in.readString();
        faultDesc = in.readString();
        faultRef = in.readString();
        // Each boolean is stored as one byte, so any non-zero byte reads as true.
        isActive = in.readByte() != 0;
        isApproved = in.readByte() != 0;
        faultApprover = in.readString();
        faultApproverName = in.readString();
        faultComment = in.readString();
        faultCreatedBy = in.readString();
        faultCreatedOn = in.readString();
        faultUpdateBy = in.readString();
        faultUpdateOn = in.readString();
        addedByName = in.readString();
        addedByEmail = in.readString();
        approvedDate = in.readString();
        approveStatus = in.readString();
        faultType = in.readString();
        faultresponsibleperson = in.readString();
        faultLocation = in.readString();
    }

    public String getFaultId() {
        return faultId;
    }

    public String getAtpFaultType() {
        return atpFaultType;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public String getFaultRef() {
        return faultRef;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public String getFaultApprover() {
        return faultApprover;
    }

    public String getFaultApproverName() {
        return faultApproverName;
    }

    public String getFaultComment() {
        return faultComment;
    }

    public String getFaultCreatedBy() {
        return faultCreatedBy;
    }

    public String getFaultCreatedOn() {
        return faultCreatedOn;
    }

    public String getFaultUpdateBy() {
        return faultUpdateBy;
    }

    public String getFaultUpdateOn() {
        return faultUpdateOn;
    }

    public String getAddedByName() {
        return addedByName;
    }

    public String getAddedByEmail() {
        return addedByEmail;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public String getFaultType() {
        return faultType;
    }

    public String getFaultresponsibleperson() {
        return faultresponsibleperson;
    }

    public String getFaultLocation() {
        return faultLocation;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field.
        dest.writeString(faultId);
        dest.writeString(atpFaultType);
        dest.writeString(faultDesc);
        dest.writeString(faultRef);
        // true is written as 1 and false as 0, which the constructor's non-zero test turns back
        // into the original values.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isApproved ? 1 : 0));
        dest.writeString(faultApprover);
        dest.writeString(faultApproverName);
        dest.writeString(faultComment);
        dest.writeString(faultCreatedBy);
        dest.writeString(faultCreatedOn);
        dest.writeString(faultUpdateBy);
        dest.writeString(faultUpdateOn);
        dest.writeString(addedByName);
        dest.writeString(addedByEmail);
        dest.writeString(approvedDate);
        dest.writeString(approveStatus);
        dest.writeString(faultType);
        dest.writeString(faultresponsibleperson);
        dest.writeString(faultLocation);
    }
}
