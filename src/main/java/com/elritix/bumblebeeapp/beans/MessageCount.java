/*
 * Holds a count and a time for one type, with an optional service result. Equality and hashCode
 * depend on type alone, so in a set or a list lookup two counts of type 3 match whatever their
 * count, time or service hold. hashCode returns the type itself, here 3.
 */
package com.elritix.bumblebeeapp.beans;

import com.elritix.bumblebeeapp.http.results.ServiceResultBean;

public class MessageCount {

    public int type;
    public int count;
    public long time;

    public ServiceResultBean service;

    public MessageCount() {
    }

    public MessageCount(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MessageCount that = (MessageCount) o;

        if (type != that.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return type;
    }

    @Override
    public String toString() {
        return "MessageCount{" +
                "type=" + type +
                ", count=" + count +
                ", time=" + time +
                ", service=" + service +
                '}';
    }
}
