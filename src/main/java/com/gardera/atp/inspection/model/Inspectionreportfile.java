/*
 * Gson model for one report file, holding its name and its content as a single string under the
 * filestream key.
 */
package com.gardera.atp.inspection.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Inspectionreportfile {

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

    public String getFileName() {
        return fileName;
    }

    public String getFilestream() {
        return filestream;
    }
}
