/*
 * Serializable holder for one stored push message. It keeps the image URL, title, message, time
 * and web URL, all as strings, reachable both as public fields and through plain getters and
 * setters.
 */
package com.zenveza.net.fcm;

import java.io.Serializable;

public class PushLocalStoreModel implements Serializable {
    /**
     * A fixed version id keeps earlier serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;
    public String imageUrl;
    public String mainTitle;
    public String strMessage;
    public String time;
    public String webUrl;

    public String getImageUrl() {
        return this.imageUrl;
    }
    public String getMainTitle() {
        return this.mainTitle;
    }
    public String getStrMessage() {
        return this.strMessage;
    }
    public String getTime() {
        return this.time;
    }
    public String getWebUrl() {
        return this.webUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }
    public void setStrMessage(String strMessage) {
        this.strMessage = strMessage;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
