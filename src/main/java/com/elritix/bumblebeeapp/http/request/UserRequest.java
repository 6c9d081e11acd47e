/*
 * Builds a user request from a UserInfoBean, copying its id, avatar, nickname and gender, while
 * the token comes from PreferenceHelper instead.
 */
package com.elritix.bumblebeeapp.http.request;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.http.BaseParams;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

public class UserRequest extends BaseParams {
    public long userId;
    public String token;
    public String avatar;
    public String nickName;
    public int gender;

    /**
     * A null userInfoBean throws NullPointerException at its first field read; the token is
     * whatever is stored when this runs.
     */
    public UserRequest(UserInfoBean userInfoBean) {
        this.userId = userInfoBean.id;
        this.token = PreferenceHelper.getUserToken();
        this.avatar = userInfoBean.avatar;
        this.nickName = userInfoBean.nickname;
        this.gender = userInfoBean.gender;
    }
}
