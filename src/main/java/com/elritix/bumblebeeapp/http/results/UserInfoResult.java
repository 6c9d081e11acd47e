/*
 * Adds nothing to UserInfoBean, so it carries exactly that bean's fields under a result type.
 */
package com.elritix.bumblebeeapp.http.results;

import com.elritix.bumblebeeapp.beans.UserInfoBean;

public class UserInfoResult extends UserInfoBean {
}
