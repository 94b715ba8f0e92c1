package com.gardera.atp;

import android.app.Application;
import android.util.Log;

import com.google.firebase.FirebaseApp;

/**
 * The application. getInstance() is the context presenters and Util use; it is set first thing
 * in onCreate, before any activity or presenter exists.
 */
public class App extends Application {

    private static final String TAG = "App";

    private static App mInstance;

    public static App getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Firebase reads its options from the google_app_id, gcm_defaultSenderId, google_api_key
        // and project_id string resources. Without it FirebaseMessaging.getInstance() throws.
        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            Log.d(TAG, "firebase init failed");
        }
    }
}
