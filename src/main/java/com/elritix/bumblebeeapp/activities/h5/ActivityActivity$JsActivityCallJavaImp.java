/*
 * Bridge object for page JavaScript that lets a web page open another activity page, jump to the
 * list page or the chat screen, and show a share dialog. H5BaseActivity registers it as jsObj
 * through ActivityActivity.createJsBridge. JavaScript interface calls do not arrive on the UI
 * thread. openDetail and share therefore post Runnables to it, while sendDiscoveryText starts
 * activities directly.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.elritix.bumblebeeapp.activities.ChatActivity;
import com.elritix.bumblebeeapp.beans.events.QuickMsgEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.js.JsActivityCallJava;
import com.elritix.bumblebeeapp.util.ActivityHelper;

public class ActivityActivity$JsActivityCallJavaImp implements JsActivityCallJava {
        /**
         * Owning activity, which supplies the context, log tag, page url and share anchor view
         * that the posted tasks read.
         */
        final ActivityActivity activity;

        public ActivityActivity$JsActivityCallJavaImp(ActivityActivity activity) {
            this.activity = activity;
        }

        //share  0：不显示右上角的图标，1：显示可点击的分享右上角的图标
        @Override
        @JavascriptInterface
        public void openDetail(String url, int share) {

            // Hands off to ActivityOpenTask, which ignores a null url and otherwise opens a new
            // ActivityActivity with url and share as extras.
            activity.runOnUiThread(new ActivityOpenTask(this, url, share));
        }


    @Override
    @JavascriptInterface
    public void sendDiscoveryText(String url,int type) {
        if (!TextUtils.isEmpty(url)) {
            Log.d(activity.logTag, "详情" + url);
            Log.d(activity.logTag, url);
            // Type 1 opens HaiTaoListActivity with the url. Any other type, 0 included, first
            // posts the url as a sticky QuickMsgEvent and only then starts ChatActivity, passing
            // type as groupType.
            if (type == 1){
                activity.startActivity(new Intent(activity, HaiTaoListActivity.class)
                                .putExtra("url", url)
                );
            } else {
                EventBus.postStickyEvent(new QuickMsgEvent(url), QuickMsgEvent.class);
                activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("groupType",type));
            }


        }
        // Runs even when url is null or empty, so the page-opened hook fires on every call.
        ActivityHelper.onJsPageOpened();
    }




    @Override
    @JavascriptInterface
    public void share(String title, String content, String url) {
        // A dialog has to be built on the UI thread. In the task, the page's url argument becomes
        // the dialog's image URL, and the share link is the activity's own url.
        activity.runOnUiThread(new ShareDialogTask(this, title, content, url));
    }
}
