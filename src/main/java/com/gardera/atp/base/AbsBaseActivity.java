/*
 * Base activity that wraps each new base context with ViewPump before the framework attaches it,
 * so every subclass inflates its views through ViewPump's interceptors.
 */
package com.gardera.atp.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public abstract class AbsBaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
