/*
 * Bottom sheet offering three share targets, WeChat chat, WeChat moments and Weibo, each sending a
 * web page link with a title, text and thumbnail. The constructor sets up the window, creates both
 * platform APIs and attaches click listeners that call back into this dialog. With an image URL
 * set, Glide loads it asynchronously and a target object continues the send; otherwise the app
 * logo is used and the message goes out at once. The setters only change fields read when a share
 * starts, so they must be called before the user picks a target.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.util.BitmapUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.bumptech.glide.Glide;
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

public class ShareDialog extends Dialog {

    /**
     * Used for toasts, resources and Glide, and cast to Activity when sending to Weibo, so it must
     * be an Activity for that path.
     */
    Context context;
    private IWXAPI wxApi;

    private IWeiboShareAPI weiboApi = null;

    /**
     * When null, both platforms use the bundled logo instead of loading a remote image.
     */
    private String imageUrl;

    private String shareTitle = "海淘购物，从未如此简单~";
    private String shareContent = "我们是海淘正品的搬运工，真人助理帮你全球海淘，海外官网正品承诺，全部海外官网直采...";
    private String shareUrl = "http://www.shopping-app.example/";

    /**
     * Creates and registers the WeChat API with the application context, creates the Weibo API
     * with the given context, then builds the content view.
     */
    public ShareDialog(Context context, View anchor){
        super(context, R.style.Share_Dialog);
        getWindow().setWindowAnimations(R.style.DialogBottomAnimations);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        this.context = context;
        wxApi = WXAPIFactory.createWXAPI(SGApplication.getAppContext(), "YOUR_WEIXIN_APP_ID");
        wxApi.registerApp("YOUR_WEIXIN_APP_ID");
        weiboApi = WeiboShareSDK.createWeiboAPI(this.context, "YOUR_WEIBO_APP_KEY");
        initViews(anchor);
    }

    /**
     * Registers with Weibo on every attempt and only builds the message when the Weibo client is
     * installed; otherwise a toast asks the user to install it.
     */
    final void shareToWeibo(){
        weiboApi.registerApp();
        if (weiboApi.isWeiboAppInstalled()) {
            buildWeiboMessage();
        } else {
            showToast("请先安装微博客户端");
        }
    }


    /**
     * Checks run in order, WeChat installed and then supporting this API, each failure ending in a
     * toast. The scene selects chat or moments; with an image URL the thumbnail target receives
     * the message and scene instead of sending here.
     */
    void shareToWeChat(int scene) {
        if (!wxApi.isWXAppInstalled()) {
            showToast("未安装微信");
        } else if (!wxApi.isWXAppSupportAPI()) {
            showToast("请先更新微信应用");
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareUrl;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareTitle;
            msg.description = shareContent;
            if (imageUrl != null) {
                Glide.with(context).load(imageUrl).asBitmap().into(new ShareThumbnailTarget(this, msg, scene));
            } else {
                sendToWeChat(msg, scene);
            }
        }
    }

    /**
     * Inflates the share layout and gives each of the four buttons a listener holding this dialog;
     * the three share listeners dismiss the dialog after starting a share.
     */
    private void initViews(View anchor){
        View convertView = View.inflate(context,R.layout.dialog_share,null);
        setContentView(convertView);


        LinearLayout session = (LinearLayout) convertView.findViewById(R.id.ll_share_session);
        LinearLayout timeline = (LinearLayout) convertView.findViewById(R.id.ll_share_circle);
        LinearLayout weibo = (LinearLayout) convertView.findViewById(R.id.ll_share_weibo);
        Button cancel = (Button) convertView.findViewById(R.id.cancel_button);

        session.setOnClickListener(new ShareSessionListener(this));

        timeline.setOnClickListener(new ShareTimelineListener(this));

        weibo.setOnClickListener(new ShareWeiboListener(this));

        cancel.setOnClickListener(new ShareCancelListener(this));
    }


    /**
     * Completes a Weibo message with the given image plus a web page object carrying a fresh GUID,
     * the current title, text and URL, and the logo as thumbnail; the transaction is the current
     * time in milliseconds.
     */
    void shareWeiboWithImage(WeiboMultiMessage weiboMessage,ImageObject image){
        weiboMessage.imageObject = image;
        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = shareTitle;
        webpageObject.description = shareContent;
        webpageObject.actionUrl = shareUrl;
        webpageObject.defaultText = shareTitle;
        weiboMessage.mediaObject = webpageObject;

        webpageObject.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.current_logo));

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction =String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        weiboApi.sendRequest((Activity) context, request);
    }

    void sendToWeChat(WXMediaMessage msg, int scene) {
        LogUtils.logInfo("-------------sendToWebChat");
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // Keeps a thumbnail already set on the message and only otherwise encodes the logo as PNG
        // bytes.
        msg.thumbData = msg.thumbData == null ? BitmapUtils.bitmapToPngBytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.current_logo), true) : msg.thumbData;
        request.transaction = buildTransaction("webpage");
        request.message = msg;
        request.scene = scene;
        wxApi.sendReq(request);
    }

    /**
     * Starts a Weibo message with the share text; with an image URL the Glide target completes it
     * later, otherwise the logo is attached and it is sent now.
     */
    private void buildWeiboMessage() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = shareContent;
        weiboMessage.textObject = textObject;
        final ImageObject imageObject = new ImageObject();
        if (imageUrl != null) {
            Glide.with(context).load(imageUrl).asBitmap().into(new ShareBitmapTarget(this, imageObject,weiboMessage));
        } else {
            imageObject.setImageObject(BitmapFactory.decodeResource(context.getResources(), R.drawable.current_logo));
            shareWeiboWithImage(weiboMessage,imageObject);
        }
    }


    private String buildTransaction(String type) {
        // A null type yields just the current milliseconds; otherwise the type is prefixed, so
        // "webpage" at 12345 ms gives "webpage12345".
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }



    public void setShareUrl (String url){
        shareUrl = url;
    }

    public void setImageUrl(String url){
        imageUrl = url;
    }

    public void setShareTitle(String title){
        shareTitle = title;
    }

    public void setShareContent(String content){
        shareContent = content;
    }


    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
