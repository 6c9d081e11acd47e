/*
 * Holds a target, url, title, text and an int share value as public fields. toString quotes each
 * string, so an unset title prints title='null'.
 */
package com.elritix.bumblebeeapp.beans;

public class GeTuiBean {
    public String target;//跳转目的usr

    public String url;

    public String title;

    public String text;

    public int share;

    @Override
    public String toString() {
        return "GeTuiBean{" +
                "target='" + target + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", share=" + share +
                '}';
    }
}
