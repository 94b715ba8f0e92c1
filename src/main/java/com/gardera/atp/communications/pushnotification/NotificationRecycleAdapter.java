/*
 * Binds IncomingNotification items to cell_notifications rows and handles deleting a single row.
 * The list is the caller's instance, held by reference, so removals here also change the list
 * NotificationActivity reads. Each row's delete icon opens a confirmation dialog. On Ok, the
 * matching row is deleted from notification_info by id, the item is removed from the list and
 * every row is redrawn.
 */
package com.gardera.atp.communications.pushnotification;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gardera.atp.R;
import com.gardera.atp.database.DbHelper;

import java.util.ArrayList;

/**
 * Adapter for showing notifications
 */

public class NotificationRecycleAdapter extends RecyclerView.Adapter<NotificationRecycleAdapter.myViewHolder> {

    private static final String TAG = "RecyclerAdapter";
    Context context;
    /**
     * The empty list created here is replaced in the constructor, so this field ends up holding
     * the caller's list, not a copy.
     */
    private ArrayList<IncomingNotification> notifications = new ArrayList<>();

    public NotificationRecycleAdapter(ArrayList<IncomingNotification> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.cell_notifications, parent, false);

        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, final int position) {


        holder.title.setText(notifications.get(position).getTitle());
        holder.message.setText(notifications.get(position).getMessage());

        // Each bind sets a new listener, replacing the one from the holder's previous item, so a
        // tap on a recycled row acts on the item last bound to it.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's item as of this tap, so a confirm always deletes the notification shown.
                final IncomingNotification item = notifications.get(position);

                MaterialDialog dialog = new MaterialDialog.Builder(context)
                        .negativeText("Cancel")
                        .positiveText("Ok")
                        .title("Alert")
                        .content("Are you sure you want to delete this notifications?")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                DbHelper helper = new DbHelper(context);
                                SQLiteDatabase dbWrite = helper.getWritableDatabase();
                                // Only the row whose id equals the captured item's id is removed;
                                // other notifications stay in the table.
                                dbWrite.execSQL("DELETE FROM notification_info WHERE id = " + item.getId());
                                dbWrite.close();

                                // Removing by object rather than by index targets the captured
                                // item even if the list shifted after the tap.
                                // notifyDataSetChanged then rebinds every row, so the remaining
                                // rows get fresh positions.
                                notifications.remove(item);
                                notifyDataSetChanged();

                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Looks up the title, message and delete icon views once per inflated cell, so each bind only
     * sets text and a listener.
     */
    public static class myViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView message;
        ImageView delete;

        public myViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_not_title);
            message = itemView.findViewById(R.id.tv_not_message);
            delete = itemView.findViewById(R.id.delete);

        }

    }

}
