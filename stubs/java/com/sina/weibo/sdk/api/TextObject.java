// Stand-in for the Weibo share SDK (com.sina.weibo.sdk), which is not served: a plain stand-in that
// lets the app run, with only the members the app calls, under their real names.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
