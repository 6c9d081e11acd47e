/*
 * Shares one fixed webpage to WeChat, with a caller-chosen scene, or to Weibo. initData creates
 * context and both SDK clients, and initView hands this activity to the close listener and the
 * three row listeners. shareToWeChat and shareToWeibo both build their requests from shareTitle,
 * shareText and shareUrl, with the launcher icon as the image.
 */
package com.elritix.bumblebeeapp.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.util.BitmapUtils;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class MyShareAcitivity extends BaseActivity {

    @Bind(R.id.iv_share_Bar)
    CustomCommonBar bar;
    @Bind(R.id.lay_wetchat)
    LinearLayout wetchat;
    @Bind(R.id.lay_friend)
    LinearLayout friend;
    @Bind(R.id.lay_sina)
    LinearLayout sina;
    private IWXAPI wxApi;
    /**
     * Set to this activity in initData; showToast2 and shareToWeChat use it, so both need initData
     * to have run.
     */
    private Context context;
    private IWeiboShareAPI weiboApi = null;

    private String shareTitle = "海淘购物，从未如此简单~";
    private String shareText = "我们是海淘正品的搬运工，真人助理帮你全球海淘，海外官网正品承诺，全部海外官网直采...";
    private String shareUrl = "http://download.shareapp.example/";


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_myshare);
    }
    public void showToast2(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void initData() {
        context = this;
        // The WeChat client is built on the application context and registered under the same app
        // id before any request is sent.
        wxApi = WXAPIFactory.createWXAPI(SGApplication.getAppContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");

    }

    @Override
    protected void initView() {
        bar.getLeftView().setOnClickListener(new MyShareCloseListener(this));

        wetchat.setOnClickListener(new MyShareFirstTabListener(this));
        friend.setOnClickListener(new MyShareSecondTabListener(this));
        sina.setOnClickListener(new MyShareActionListener(this));
    }

    /**
     * Stops with a toast when WeChat is missing or does not support the API. Otherwise it sends a
     * webpage message, passing the caller's scene through unchanged.
     */
    void shareToWeChat(int scene) {
        if(!wxApi.isWXAppInstalled()) {
            showToast2("未安装微信");
        } else if(!wxApi.isWXAppSupportAPI()) {
            showToast2("请先更新微信应用");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareText;
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.launcher_ic);
            // The thumbnail is sent as PNG bytes in thumbData, not as a Bitmap.
            msg.thumbData = BitmapUtils.bitmapToPngBytes(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = this.buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;
            wxApi.sendReq(req);
        }

        return;
    }

    /**
     * Appends the current millisecond count to type; a null type yields the count alone. Two calls
     * in the same millisecond get equal values.
     */
    private String buildTransaction(String type) {
        return type == null?String.valueOf(System.currentTimeMillis()):type + System.currentTimeMillis();
    }



    final void shareToWeibo() {
        // registerApp runs on every share, before the install check; when Weibo is absent, only a
        // toast is shown and nothing is sent.
        weiboApi.registerApp();
        if(weiboApi.isWeiboAppInstalled()) {
            this.sendWeiboMessage();
        } else {
            showToast2("请先安装微博客户端");
        }
        return;
    }
    /**
     * Builds one multi-message that holds the share text, the launcher icon as an image, and a
     * webpage object with a fresh GUID, then sends it from this activity.
     */
    private void sendWeiboMessage() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = shareText;
        weiboMessage.textObject = textObject;
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.launcher_ic);
        imageObject.setImageObject(bitmap);
        weiboMessage.imageObject = imageObject;


        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = shareTitle;
        webpageObject.description = shareText;
        webpageObject.actionUrl = shareUrl;
        webpageObject.defaultText = shareTitle;
        weiboMessage.mediaObject = webpageObject;
        // The icon is decoded again here, so the image object and the thumbnail hold separate
        // Bitmaps.
        webpageObject.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.launcher_ic));

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // Unlike the WeChat path, the transaction here is the bare millisecond count with no
        // prefix.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        this.weiboApi.sendRequest(this, request);
    }
}
