/*
 * Login request fields, all public with no defaults, so every value, token and userId included,
 * has to be set by the caller.
 */
package com.elritix.bumblebeeapp.http.request;

import com.elritix.bumblebeeapp.http.BaseParams;

public class ThirdPartyLoginRequest extends BaseParams {
    public String clientId;
    public int gender;
    public String headImgUrl;
    public String deviceId;
    public String openId;
    public String nickName;
    public int platformType;
    public String token;
    public long userId;
}
