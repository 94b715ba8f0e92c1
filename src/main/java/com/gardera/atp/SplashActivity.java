/*
 * Shows a splash layout and, after a 2000 ms delay, opens LoginActivity when the token read from
 * PreferenceUtil is empty, or DashboardActivity otherwise, then finishes itself. Alongside this,
 * it requests a Firebase Cloud Messaging token and stores it through setFirebaseToken. The delayed
 * routing does not wait for the messaging token, so that token may be saved after the next screen
 * has started. The pending routing lives on the handler field, which onDestroy empties.
 */
package com.gardera.atp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gardera.atp.dashboard.DashboardActivity;
import com.gardera.atp.login.LoginActivity;
import com.gardera.atp.utils.PreferenceUtil;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    // Holds the delayed start, so leaving the splash early cancels it.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initFirebase();
        handler.postDelayed(() -> {
            // The stored token is compared with the empty string, so any non-empty value, however
            // short, routes to the dashboard.
            if (PreferenceUtil.getInstance(SplashActivity.this).getToken().equalsIgnoreCase("")) {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            } else {
                startActivity(new Intent(SplashActivity.this, DashboardActivity.class));
            }
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish();
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, not just the
        // routing task.
        handler.removeCallbacksAndMessages(null);
    }

    private void initFirebase(){
        try {
            // The result arrives asynchronously through the listener, so this method returns
            // before any token is stored.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()){
                    String token = task.getResult();
                    Log.d(TAG, "FIREBASE TOKEN  -- received");
                    PreferenceUtil.getInstance(this).setFirebaseToken(token);
                }else{
                    Log.d(TAG, "FIREBASE ERROR  -- "+task.getException());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
