/*
 * Opens the xUtils database helper bound to the application context; each call goes through
 * DbUtils.create.
 */
package com.elritix.bumblebeeapp.util;

import com.elritix.bumblebeeapp.application.SGApplication;
import com.lidroid.xutils.DbUtils;

public class DbProvider {
    /**
     * 获取数据库对象
     * @return
     */
    public static DbUtils getDb() {
        return DbUtils.create(SGApplication.getAppContext());
    }
}
