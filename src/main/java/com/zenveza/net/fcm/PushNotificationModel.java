package com.zenveza.net.fcm;

import com.google.a.a.c;

import java.io.Serializable;

/**
 * Filled from the message payload by field name. Each annotation value must match the sender's key
 * exactly, including "current_verion_code".
 */
public class PushNotificationModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @c(a = "push_id")
    public int push_id;
    @c(a = "notification_type")
    public int notification_type;
    @c(a = "main_title")
    public String main_title;
    @c(a = "message")
    public String message;
    @c(a = "image_url")
    public String image_url;
    @c(a = "is_testing")
    public boolean is_testing;
    @c(a = "is_local_store")
    public boolean is_local_store;
    @c(a = "is_notification")
    public boolean is_notification;
    @c(a = "current_verion_code")
    public int current_verion_code;
    @c(a = "url")
    public String url;

    @c(a = "package_name")
    public String package_name;

}
