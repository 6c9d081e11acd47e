// Stand-in for the Weibo share SDK (com.sina.weibo.sdk), which is not served: a plain stand-in that
// lets the app run, with only the members the app calls, under their real names.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
