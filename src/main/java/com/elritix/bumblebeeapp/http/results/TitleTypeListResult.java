/*
 * Wraps a list of TitleTypeBean under data; null until assigned.
 */
package com.elritix.bumblebeeapp.http.results;

import java.util.List;

public class TitleTypeListResult {

    public List<TitleTypeBean> data;
}
