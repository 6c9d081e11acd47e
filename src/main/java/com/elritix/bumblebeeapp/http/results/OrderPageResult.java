/*
 * Same shape as ObjectPageResult, but with items typed as OrderResultBean.
 */
package com.elritix.bumblebeeapp.http.results;

import java.util.List;

public class OrderPageResult {
    public int total;
    public List<OrderResultBean> items;
}
