/*
 * Pairs a title with an int type, set by the constructor but still publicly writable.
 */
package com.elritix.bumblebeeapp.http.results;

public class TitleTypeBean {
    public String title;
    public int type;

    public TitleTypeBean(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
