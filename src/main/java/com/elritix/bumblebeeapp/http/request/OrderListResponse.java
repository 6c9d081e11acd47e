/*
 * Wraps a list of OrderResultBean under the name data; the list stays null until assigned.
 */
package com.elritix.bumblebeeapp.http.request;

import com.elritix.bumblebeeapp.http.results.OrderResultBean;

import java.util.List;

public class OrderListResponse {
    public List<OrderResultBean> data;
}
