/*
 * One expense attachment read by Gson from a fileName and filestream pair. It is Parcelable so
 * that it can be written into a Parcel, as Expensesrecord does for its file list.
 */
package com.gardera.atp.expense.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Expensefile implements Parcelable {

    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("filestream")
    @Expose
    private String filestream;

    /**
     * Reads the two strings in the same order writeToParcel writes them; changing one order
     * without the other swaps the name and the content.
     */
    protected Expensefile(Parcel in) {
        fileName = in.readString();
        filestream = in.readString();
    }

    /**
     * Lets Android rebuild attachments from a Parcel, including each element of the list that
     * Expensesrecord reads back.
     */
    public static final Creator<Expensefile> CREATOR = new Creator<Expensefile>() {
        @Override
        public Expensefile createFromParcel(Parcel in) {
            return new Expensefile(in);
        }

        @Override
        public Expensefile[] newArray(int size) {
            return new Expensefile[size];
        }
    };

    public String getFileName() {
        return fileName;
    }


    public String getFilestream() {
        return filestream;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fileName);
        parcel.writeString(filestream);
    }
}
