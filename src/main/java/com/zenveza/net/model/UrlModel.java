/*
 * Serializable title and URL pair; the public fields and their getters and setters read and write
 * the same values, with no checks.
 */
package com.zenveza.net.model;

import java.io.Serializable;

public class UrlModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Title;
    public String Url;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }


}
