package com.callevan.loader.model;

import java.io.Serializable;

/** One album of the site: its page, title and cover, and the offset of the batch after its own. */
public class Album implements Serializable {
    public String url;
    public String title;
    public String cover;
    /**
     * Stays 0 until a loader sets it.
     */
    public int nextOffset;

    public Album(String url, String title, String cover) {
        this.url = url;
        this.title = title;
        this.cover = cover;
    }
}
