/*
 * One attachment inside a create-expense request: a file name and its content as a string under
 * filestream, set by callers and serialized by Gson, with no getters.
 */
package com.gardera.atp.expense.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateExpenseFile {
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("filestream")
    @Expose
    private String filestream;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilestream(String filestream) {
        this.filestream = filestream;
    }
}
