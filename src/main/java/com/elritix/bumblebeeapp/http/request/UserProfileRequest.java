/*
 * Profile request fields with no defaults; unlike UserRequest, token and userId come from the
 * caller rather than PreferenceHelper.
 */
package com.elritix.bumblebeeapp.http.request;

import com.elritix.bumblebeeapp.http.BaseParams;

public class UserProfileRequest extends BaseParams {
    public String email;
    public String nickname;
    public String openId;
    public String phone;
    public String token;
    public String version;
    public String sug;
    public long userId;
}
