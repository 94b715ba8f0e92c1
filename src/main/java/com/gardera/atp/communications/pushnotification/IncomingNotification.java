package com.gardera.atp.communications.pushnotification;

/**
 * One stored push notification as NotificationActivity reads it from notification_info; id is the
 * row id a single delete uses.
 */
public class IncomingNotification {

    private String title;
    private String message;
    private int id;

    public IncomingNotification(String title, String message, int id) {
        this.title = title;
        this.message = message;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }
}
