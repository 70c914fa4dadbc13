/*
 * Target of the Gson mapping in MyFirebaseMessagingService: each field's SerializedName must match
 * the data-payload key exactly, and absent keys keep 0, false or null. Being Serializable lets the
 * whole model travel as the "notify" extra of the tap intent.
 */
package com.zenveza.net.fcm;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushNotificationModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("push_id")
    public int push_id;
    @SerializedName("notification_type")
    public int notification_type;
    @SerializedName("main_title")
    public String main_title;
    @SerializedName("message")
    public String message;
    @SerializedName("image_url")
    public String image_url;
    @SerializedName("is_testing")
    public boolean is_testing;
    @SerializedName("is_local_store")
    public boolean is_local_store;
    @SerializedName("is_notification")
    public boolean is_notification;
    @SerializedName("current_verion_code")
    public int current_verion_code;
    @SerializedName("url")
    public String url;

    @SerializedName("package_name")
    public String package_name;

}
