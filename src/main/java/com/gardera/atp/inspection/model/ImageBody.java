/*
 * Mutable holder pairing a file name with either an in-memory Bitmap or a File, plus a boolean
 * flag; it only stores and returns these values and never checks that they agree.
 */
package com.gardera.atp.inspection.model;

import android.graphics.Bitmap;

import java.io.File;

public class ImageBody {
    String fileName;
    Bitmap image;
    /**
     * file starts null and isFileType false, so an instance where only setImage was called reports
     * no file.
     */
    File file = null;
    boolean isFileType = false;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getFileName() {
        return fileName;
    }

    public Bitmap getImage() {
        return image;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isFileType() {
        return isFileType;
    }

    public void setFileType(boolean fileType) {
        isFileType = fileType;
    }
}
