/*
 * Shows a screen whose single button hands this activity to Util.displayLocationSettingsRequest,
 * then waits for a result under Util.REQUEST_CHECK_SETTINGS in onActivityResult. The screen
 * finishes itself only when that result comes back, and back presses are swallowed, so the user
 * can leave only through that path.
 */
package com.gardera.atp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationSettingsStates;
import com.gardera.atp.utils.Util;

public class LocationEnableActivity extends AppCompatActivity {

    Button btnTurnOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_enable);

        btnTurnOn = findViewById(R.id.btnTurnOn);

        btnTurnOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only outcome this screen acts on arrives later in onActivityResult, not as a
                // return value here.
                Util.displayLocationSettingsRequest(LocationEnableActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
        // Results for any other request code are ignored, so the activity stays open.
        switch (requestCode) {
            // Only RESULT_OK for this request closes the screen. Any other result keeps the user
            // here.
            case Util.REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        finish();
                        break;
                }
                break;
        }
    }

    // Back navigation is blocked until location is enabled
    @Override
    public void onBackPressed() {

    }
}
