/*
 * Shows support comments in a RecyclerView, one comments_layout row per comment with its text,
 * author and time. Rows are inflated in onCreateViewHolder, their views bound in ViewHolder, and
 * filled by position in onBindViewHolder, with "N/A" for any null or empty field.
 */
package com.gardera.atp.ticketing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardera.atp.R;
import com.gardera.atp.ticketing.Tmodel.CommentResponseList;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    ArrayList<CommentResponseList.SupportComments> list = new ArrayList<>();
    Activity mActivity;

    public CommentListAdapter(ArrayList<CommentResponseList.SupportComments> list, Activity activity) {
        // Keeps the caller's list itself, replacing the empty list above, so the item count
        // follows that list.
        this.list = list;
        mActivity = activity;
    }

    private <T> T checkNotNull(T value) {
        // Example: null or "" becomes "N/A", while "Fixed" is returned as is; the test uses
        // toString, so any value whose text is empty is replaced.
        if (value == null || value.toString().isEmpty()) {
            return (T) "N/A";
        }
        return value;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.gardera.atp.R.layout.comments_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentResponseList.SupportComments supportComment = list.get(position);

        holder.tvComments.setText(checkNotNull(supportComment.getComment()));
        holder.tv_added_by.setText(checkNotNull(supportComment.getCommentsBy()));
        holder.tv_added_on.setText(checkNotNull(supportComment.getTime()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.gardera.atp.R.id.tv_comments)
        TextView tvComments;

        @BindView(com.gardera.atp.R.id.tv_added_by)
        TextView tv_added_by;

        @BindView(com.gardera.atp.R.id.tv_added_on)
        TextView tv_added_on;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
