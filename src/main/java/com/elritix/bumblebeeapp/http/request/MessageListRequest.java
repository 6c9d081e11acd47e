/*
 * Paged message query: userId is read from PreferenceHelper at construction, offset defaults to 0
 * and limit to 20.
 */
package com.elritix.bumblebeeapp.http.request;

import com.elritix.bumblebeeapp.http.BaseParams;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

public class MessageListRequest extends BaseParams {
    public  String groupType;
    public  long groupId;
    public long userId= PreferenceHelper.getUserId();
    public int offset;
    public int limit=20;
    public String uuid;
}
