package com.gardera.atp.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a PNG in the shared Pictures folder, off the main thread. The file is named
 * after the time it is written.
 */
public class CreateBitmapToImageFile extends AsyncTask<Void, Void, File> {

    private static final String TAG = "CreateBitmapToImageFile";

    private final Bitmap mBitmap;

    public CreateBitmapToImageFile(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    protected File doInBackground(Void... voids) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, "log_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            Log.e(TAG, "doInBackground: " + e.getMessage());
            return null;
        }
    }
}
