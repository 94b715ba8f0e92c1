/*
 * Shows the notifications stored in the local notification_info table in a RecyclerView and lets
 * the user clear them all at once. readFromDb refills the notifications list in place, and the
 * adapter holds that same list by reference. It then switches between the list and a text
 * placeholder. The delete menu item asks for confirmation, wipes the table and reloads. Back
 * navigation, including the toolbar arrow, starts DashboardActivity as the root of a fresh task.
 */
package com.gardera.atp.communications.pushnotification;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gardera.atp.R;
import com.gardera.atp.dashboard.DashboardActivity;
import com.gardera.atp.database.DbHelper;

import java.util.ArrayList;

public class NotificationActivity extends AppCompatActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_notifications)
    TextView tv_notifications;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private NotificationRecycleAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Passed by reference to NotificationRecycleAdapter, which reads and removes from this same
     * instance. Refreshing must therefore mutate it with clear and add rather than assign a new
     * list.
     */
    private ArrayList<IncomingNotification> notifications = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        setupToolbar(); //setup toolbar
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new NotificationRecycleAdapter(notifications, this);
        recyclerView.setAdapter(adapter);

        // read from Database
        readFromDb();

    }

    private void setupToolbar() {
        mToolbar.setTitle("Notifications");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow goes through onBackPressed, so it also lands on a fresh dashboard instead
        // of simply popping this screen.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.notification_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any other item falls straight through to the superclass. The delete item also reaches it
        // after the toast or dialog has been shown.
        if (item.getItemId() == R.id.delete) {

            // With nothing loaded, no dialog is built; the confirmation only appears when there is
            // at least one row to remove.
            if (notifications.isEmpty()) {
                Toast.makeText(this, "Nothing to clear", Toast.LENGTH_SHORT).show();

            } else {
                MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .negativeText("Cancel")
                        .positiveText("Ok")
                        .title("Alert")
                        .content("Are you sure you want to clear all notifications?")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Delete then reload: readFromDb now finds no rows, empties the
                                // list, notifies the adapter and swaps in the placeholder.
                                deleteFromDb();
                                readFromDb();
                            }
                        })
                        .show();
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds notifications from notification_info and switches between the list and the
     * tv_notifications placeholder. Clearing first keeps a reload from duplicating rows.
     */
    private void readFromDb() {

        notifications.clear();

        DbHelper helper = new DbHelper(NotificationActivity.this);
        // A writable handle is opened even though it is only read from; helper.close() in both
        // branches below releases it.
        SQLiteDatabase dbRead = helper.getWritableDatabase();

        Cursor cursor = helper.readNotifications(dbRead);

        // Both branches close the cursor and helper and notify the adapter; they differ only in
        // which of list and placeholder is visible. Notifying in the empty branch is what removes
        // stale rows after a clear.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                // Column indexes are resolved by name on each row, so the column order of the
                // query in readNotifications does not matter here.
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String message = cursor.getString(cursor.getColumnIndex("message"));
                int id = cursor.getInt(cursor.getColumnIndex("id"));

                notifications.add(new IncomingNotification(title, message, id));

            }
            cursor.close();
            helper.close();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            tv_notifications.setVisibility(View.GONE);
        } else {
            cursor.close();
            helper.close();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            tv_notifications.setVisibility(View.VISIBLE);
        }

    }

    private void deleteFromDb() {

        DbHelper helper = new DbHelper(NotificationActivity.this);
        SQLiteDatabase dbWrite = helper.getWritableDatabase();
        // Removes every stored row but leaves the in-memory list alone; the caller's following
        // readFromDb is what empties it.
        dbWrite.execSQL("delete from notification_info");
        dbWrite.close();
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK together with CLEAR_TASK discards the existing back stack and makes the
        // dashboard the new root. super.onBackPressed then finishes this activity.
        startActivity(new Intent(NotificationActivity.this,
                DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        super.onBackPressed();
    }
}
