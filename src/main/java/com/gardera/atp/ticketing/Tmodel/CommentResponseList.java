/*
 * Gson model for a comment-list reply. It adds a list read from the "_supportComments" key to what
 * StatusResponse declares, and each entry maps three keys to the author, text and time strings of
 * one comment.
 */
package com.gardera.atp.ticketing.Tmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gardera.atp.common.model.StatusResponse;

import java.util.ArrayList;

public class CommentResponseList extends StatusResponse {

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("_supportComments")
    @Expose
    private ArrayList<SupportComments> supportComments = null;

    public ArrayList<SupportComments> getSupportComments() {
        return supportComments;
    }

    public void setSupportComments(ArrayList<SupportComments> supportComments) {
        this.supportComments = supportComments;
    }

    /**
     * Non-static inner class holding one comment. Every field is a raw string from the reply, and
     * the time is not parsed here, so its format is whatever the server sends.
     */
    public class SupportComments {

        @SerializedName("CommentsAddedby")
        @Expose
        private String commentsBy;
        @SerializedName("COMMENT")
        @Expose
        private String comment;
        @SerializedName("TIMESTAMP")
        @Expose
        private String time;



        public String getCommentsBy() {
            return commentsBy;
        }

        public void setCommentsBy(String commentsBy) {
            this.commentsBy = commentsBy;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

    }
}
