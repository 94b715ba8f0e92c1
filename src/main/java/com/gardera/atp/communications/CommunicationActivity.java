/*
 * Menu screen whose four entries each open one messaging screen. ButterKnife binds the toolbar and
 * the click handler in onCreate, and the toolbar's up arrow and the system back button both leave
 * through onBackPressed.
 */
package com.gardera.atp.communications;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardera.atp.R;
import com.gardera.atp.base.AbsBaseActivity;
import com.gardera.atp.communications.bulksms.BulkSmsActivity;
import com.gardera.atp.communications.pushnotification.PushNotificationActivity;
import com.gardera.atp.communications.simplemail.SimpleMailActivity;
import com.gardera.atp.communications.simplesms.SimpleSmsActivity;

/**
 * Communication hub (Admin's Communication tab, the drawer for Xiphias logins): one entry per
 * communication screen, each started with no extras.
 */
public class CommunicationActivity extends AbsBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        // Has to come before setToolbar, which reads the bound mToolbar.
        ButterKnife.bind(this);
        setToolbar();
    }

    public void setToolbar() {
        mToolbar.setTitle(getString(R.string.communication_title));
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * One handler serves all four ids, and the switch chooses the screen from the clicked view's
     * id. A new entry needs its id both in this annotation and as a case, or its clicks do
     * nothing.
     */
    @OnClick({R.id.simple_sms, R.id.bulk_sms, R.id.simple_mail, R.id.push_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.simple_sms:
                startActivity(new Intent(this, SimpleSmsActivity.class));
                break;
            case R.id.bulk_sms:
                startActivity(new Intent(this, BulkSmsActivity.class));
                break;
            case R.id.simple_mail:
                startActivity(new Intent(this, SimpleMailActivity.class));
                break;
            case R.id.push_notification:
                startActivity(new Intent(this, PushNotificationActivity.class));
                break;
        }
    }
}
