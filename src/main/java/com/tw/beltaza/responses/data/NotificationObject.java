/*
 * One notification as Gson reads it. It has two identifiers, the key id and notification_id, which
 * are kept apart. It also has a type, a title, a timestamp string and a read flag.
 */
package com.tw.beltaza.responses.data;

import com.google.gson.annotations.SerializedName;

/**
 * One notification; read_status "1" = read; type "course" opens a unit.
 */
public class NotificationObject {

    /**
     * Filled from the key id, which is separate from notification_id below; keep the two apart
     * when calling back about this entry.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("notification_id")
    private String notificationId;
    @SerializedName("type")
    private String type;
    @SerializedName("title")
    private String title;
    /**
     * Kept as the received text; no date parsing happens here.
     */
    @SerializedName("datetime")
    private String datetime;
    /**
     * Kept as a string, so it is checked by comparing text rather than as a boolean.
     */
    @SerializedName("read_status")
    private String readStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
