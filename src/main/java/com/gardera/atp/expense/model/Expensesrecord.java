/*
 * One expense record as returned by the server, read by Gson from the JSON keys shown and made
 * Parcelable so the whole record, attached files included, can be written to a Parcel and rebuilt
 * from it. The Parcel constructor and writeToParcel must handle the fields in exactly the same
 * order, with booleans as single bytes and the file list preceded by a presence byte. Only getters
 * are exposed, so once built the record is just read.
 */
package com.gardera.atp.expense.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Expensesrecord implements Parcelable {

    @SerializedName("ATP_EX_ID")
    @Expose
    private String expId;
    @SerializedName("ATP_EX_EXPENSENAME")
    @Expose
    private String expName;
    @SerializedName("ATP_EX_CATEGORY")
    @Expose
    private String expCat;
    @SerializedName("ATP_EX_CATEGORYNAME")
    @Expose
    private String expCatName;
    @SerializedName("ATP_EX_DESCRIPTION")
    @Expose
    private String description;
    @SerializedName("ATP_EX_AMOUNT")
    @Expose
    private String expAmount;
    @SerializedName("ATP_EX_INVOICE_PATH")
    @Expose
    private String invoicePath;
    @SerializedName("ATP_EX_APPROVER")
    @Expose
    private String approverId;
    @SerializedName("ATP_EX_APPROVERNAME")
    @Expose
    private String approverName;
    @SerializedName("ATP_EX_ISAPPROVED")
    @Expose
    private boolean isApproved;
    @SerializedName("ATP_EX_ISACTIVE")
    @Expose
    private boolean isActive;
    @SerializedName("ATP_EX_ISDISAPPROVED")
    @Expose
    private boolean isDisapproved;
    @SerializedName("ATP_EX_CREATED_BY")
    @Expose
    private String createdBy;
    @SerializedName("ATP_EX_CREATED_ON")
    @Expose
    private String createdOn;
    @SerializedName("ATP_EX_EXPENSEDATE")
    @Expose
    private String expDate;
    @SerializedName("ATP_EX_APPROVECOMMENT")
    @Expose
    private String expApproveComment;
    /**
     * Comes from a different key than expDate (ATP_EX_EXPENSEDATE), so either may be set or null
     * independently of the other.
     */
    @SerializedName("expenseDate")
    @Expose
    private String expenseDate;
    @SerializedName("AddedByName")
    @Expose
    private String addedByName;
    @SerializedName("ATP_Approved_Status")
    @Expose
    private String expApprovedStatus;
    @SerializedName("ATP_Approved_On")
    @Expose
    private String expApprovedOn;
    @SerializedName("ATP_EX_APPROVEDAMT")
    @Expose
    private String approvedAmount;

    /**
     * Null when the JSON has no expensefiles key; the Parcel code keeps a null list distinct from
     * an empty one.
     */
    @SerializedName("expensefiles")
    @Expose
    private List<Expensefile> expensefiles = null;

    /**
     * Rebuilds a record in the order writeToParcel uses: nine strings, three flag bytes, nine more
     * strings, then the optional file list. Reading any field out of place shifts every later
     * value.
     */
    protected Expensesrecord(Parcel in) {
        expId = in.readString();
        expName = in.readString();
        expCat = in.readString();
        expCatName = in.readString();
        description = in.readString();
        expAmount = in.readString();
        invoicePath = in.readString();
        approverId = in.readString();
        approverName = in.readString();
        // Each boolean is one byte, and any nonzero byte reads back as true, matching the 1 or 0
        // that writeToParcel stores.
        isApproved = in.readByte() != 0;
        isActive = in.readByte() != 0;
        isDisapproved = in.readByte() != 0;
        createdBy = in.readString();
        createdOn = in.readString();
        expDate = in.readString();
        expApproveComment = in.readString();
        expenseDate = in.readString();
        addedByName = in.readString();
        expApprovedStatus = in.readString();
        expApprovedOn = in.readString();
        approvedAmount = in.readString();
        // The marker byte tells whether a list follows: 0x01 means writeToParcel wrote one, and
        // 0x00 means the list was null, so a null list comes back null and an empty list comes
        // back empty.
        if (in.readByte() == 0x01) {
            expensefiles = new ArrayList<Expensefile>();
            // Passing Expensefile's class loader lets readList find Expensefile.CREATOR and
            // recreate each element.
            in.readList(expensefiles, Expensefile.class.getClassLoader());
        } else {
            expensefiles = null;
        }
    }

    /**
     * Used by Android to rebuild records from a Parcel and to create typed arrays when a Parcel
     * holds several records.
     */
    public static final Creator<Expensesrecord> CREATOR = new Creator<Expensesrecord>() {
        @Override
        public Expensesrecord createFromParcel(Parcel in) {
            return new Expensesrecord(in);
        }

        @Override
        public Expensesrecord[] newArray(int size) {
            return new Expensesrecord[size];
        }
    };

    public String getExpId() {
        return expId;
    }

    public String getExpName() {
        return expName;
    }

    public String getExpCat() {
        return expCat;
    }

    public String getExpCatName() {
        return expCatName;
    }

    public String getDescription() {
        return description;
    }

    public String getExpAmount() {
        return expAmount;
    }

    public String getInvoicePath() {
        return invoicePath;
    }

    public String getApproverId() {
        return approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public boolean isApproved() {
        return isApproved;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getExpApproveComment() {
        return expApproveComment;
    }

    public String getExpenseDate() {
        return expenseDate;
    }

    public String getAddedByName() {
        return addedByName;
    }

    public String getExpApprovedStatus() {
        return expApprovedStatus;
    }

    public String getExpApprovedOn() {
        return expApprovedOn;
    }

    public boolean isDisapproved() {
        return isDisapproved;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public List<Expensefile> getExpensefiles() {
        return expensefiles;
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither the record nor its files write file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expId);
        dest.writeString(expName);
        dest.writeString(expCat);
        dest.writeString(expCatName);
        dest.writeString(description);
        dest.writeString(expAmount);
        dest.writeString(invoicePath);
        dest.writeString(approverId);
        dest.writeString(approverName);
        // Flags are packed as 1 or 0 in a single byte each.
        dest.writeByte((byte) (isApproved ? 1 : 0));
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isDisapproved ? 1 : 0));
        dest.writeString(createdBy);
        dest.writeString(createdOn);
        dest.writeString(expDate);
        dest.writeString(expApproveComment);
        dest.writeString(expenseDate);
        dest.writeString(addedByName);
        dest.writeString(expApprovedStatus);
        dest.writeString(expApprovedOn);
        dest.writeString(approvedAmount);
        // A lone 0x00 marker stands for a null list. Otherwise 0x01 is followed by the list, whose
        // Expensefile elements are written through their own writeToParcel.
        if (expensefiles == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(expensefiles);
        }

    }
}
