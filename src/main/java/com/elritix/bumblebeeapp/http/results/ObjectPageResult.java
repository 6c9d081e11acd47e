/*
 * One page of untyped items plus an int total, both public; items is null until filled.
 */
package com.elritix.bumblebeeapp.http.results;

import java.util.List;

public class ObjectPageResult {
    public int total;
    public List<Object> items;
}
