/*
 * Turns chat message beans into Easemob group-chat messages and sends them, uploading image and
 * voice files first. The constructor subscribes to the event bus, so each MessageBean posted there
 * reaches send through SendSubscriber. send picks a builder by bean type, and sendMessage2 adds
 * the sender's identity and hands the message to EMChatManager. For images and voice,
 * uploadAndSend reports progress to the bean, and once the upload succeeds UploadSuccessSubscriber
 * calls sendMessage2 with the url. setGroup and setUserInfo supply the receipt id and sender
 * fields that sendMessage2 reads; until they are called, sender fields are empty strings and the
 * receipt is null.
 */
package com.elritix.bumblebeeapp.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.GoodMessage;
import com.elritix.bumblebeeapp.chat.message.ImageMessageBean;
import com.elritix.bumblebeeapp.chat.message.LocationBean;
import com.elritix.bumblebeeapp.chat.message.MessageBean;
import com.elritix.bumblebeeapp.chat.message.TextMessage;
import com.elritix.bumblebeeapp.chat.message.VoiceMessage;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.ImageUploader;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.StorageUtils;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MessageSender {
    private String receiptId;
    private String groupId;

    private UserInfoBean userInfo;
    Observable<MessageBean> messageStream = EventBus.observeEvent(MessageBean.class);
    
    /**
     * Each bean posted after this subscription is passed to send via SendSubscriber, and
     * subscribeOn moves the subscription work to the io scheduler. By Rx rules the subscription
     * ends once its error handler has run, and beans posted after that are not delivered.
     */
    MessageSender(){
        messageStream.subscribeOn(Schedulers.io())
                .subscribe(
                        new SendSubscriber(MessageSender.this),
                        new SendErrorSubscriber(MessageSender.this)
                );
    }



    /**
     * Never returns null: a missing userInfo or nickname yields "", so the sourceName attribute is
     * always a string.
     */
    public String getNickname() {
        return userInfo == null ? "" : (userInfo.nickname == null ? "" : userInfo.nickname);
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    private void uploadAndSend(String url, final ChatMessageBean sentEvent, final EMMessage sourceMessage) {
        LogUtils.logInfo(url);
        Observable<String> uploadTask = null;

        // Subscribed before any work, so that a decode failure below, reported through this
        // subject, still reaches the bean via UploadErrorSubscriber.
        final PublishSubject<Double> progressSubject = PublishSubject.create();
        progressSubject.subscribe(
                new ProgressSubscriber(MessageSender.this, sentEvent),
                new UploadErrorSubscriber(MessageSender.this, sentEvent)
        );

        if (sentEvent instanceof ImageMessageBean) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size into outWidth and outHeight without
            // allocating pixels. The pixel count then sets inSampleSize for the real decode, and
            // Android treats any value of 1 or less as no downsampling.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, options);
            options.inSampleSize = StorageUtils.bytesToMb(options.outWidth * options.outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap2 = BitmapFactory.decodeFile(url, options);
            // A null decode, from a missing or undecodable file, reports an error to the bean and
            // returns without uploading or sending.
            if (bitmap2 == null) {
                progressSubject.onError(new IllegalArgumentException("cannot decode image: " + url));
                return;
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap2.compress(Bitmap.CompressFormat.PNG, 100, stream);
            uploadTask = ImageUploader.uploadImage(stream.toByteArray(), progressSubject);
        }

        if (uploadTask == null)
            uploadTask = ImageUploader.uploadFile(url, progressSubject);

        // Success goes to UploadSuccessSubscriber on the io scheduler, which sets the url and
        // sends. Failure goes to UploadFailSubscriber, and nothing is sent.
        uploadTask
                .observeOn(Schedulers.io())
                .subscribe(
                        new UploadSuccessSubscriber(MessageSender.this, sourceMessage, sentEvent),
                        new UploadFailSubscriber(MessageSender.this, sentEvent)
                );
    }

    
    /**
     * The first matching instanceof check wins. A bean of none of these five types is ignored
     * without any callback.
     */
    public void send(MessageBean messageBean){
        if(messageBean instanceof ImageMessageBean){
            ImageMessageBean messageBean1 = (ImageMessageBean) messageBean;
            sendImage(messageBean1);
        }else if(messageBean instanceof VoiceMessage){
            VoiceMessage messageBean1 = (VoiceMessage) messageBean;
            sendVoice(messageBean1);
        }else if(messageBean instanceof TextMessage){
            TextMessage messageBean1 = (TextMessage) messageBean;
            sendText(messageBean1);
        }else if(messageBean instanceof LocationBean){
            LocationBean messageBean1 = (LocationBean) messageBean;
            sendLocation(messageBean1);
        }else if(messageBean instanceof GoodMessage){
            GoodMessage messageBean1 = (GoodMessage) messageBean;
            sendProduct(messageBean1);
        }
    }
    /**
     * Unlike the other builders, it makes a fresh random uuid and takes the current time instead
     * of reading them from the bean. It also adds a platform attribute and passes false for
     * isshared.
     */
    public void sendLocation(LocationBean locationBean) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setAttribute("createTime", String.valueOf(System.currentTimeMillis()));
        message.setAttribute("lat", String.valueOf(locationBean.getLatitude()));
        message.setAttribute("lng", String.valueOf(locationBean.getLongitude()));
        message.setAttribute("uuid", UUID.randomUUID().toString());
        message.setAttribute("type", 5);
        message.setAttribute("platform", "android");
        sendMessage2(message, locationBean, false);
    }
    public void sendProduct(GoodMessage messageBean){
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setAttribute("uuid", messageBean.getUuid());
        message.setAttribute("createTime", String.valueOf(messageBean.getTime()));
        message.setAttribute("type", 7);
        message.setAttribute("productInfo", messageBean.getOriginJson());
        sendMessage2(message, messageBean, true);    
    }
    /**
     * Type 2. width and height come from the bean, not from the downsampled bitmap that
     * uploadAndSend uploads.
     */
    public void sendImage(ImageMessageBean imageMessage) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setAttribute("width", imageMessage.getWidth());
        message.setAttribute("height", imageMessage.getHeight());
        message.setAttribute("uuid", imageMessage.getUuid());
        message.setAttribute("createTime", String.valueOf(imageMessage.getTime()));
        message.setAttribute("type", 2);
        uploadAndSend(imageMessage.getOriginUrl(), imageMessage, message);
    }

    public void sendText(TextMessage messageBean) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setAttribute("createTime", String.valueOf(messageBean.getTime()));
        message.setAttribute("message", messageBean.getText());
        message.setAttribute("uuid", messageBean.getUuid());
        message.setAttribute("type", 1);
        sendMessage2(message, messageBean, true);
    }

    public void sendVoice(VoiceMessage messageBean) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // Length is rounded down to whole units, e.g. 3.7 becomes 3.
        message.setAttribute("length", (int) Math.floor(messageBean.getLength()));
        message.setAttribute("uuid", messageBean.getUuid());
        message.setAttribute("createTime", String.valueOf(messageBean.getTime()));
        message.setAttribute("type", 4);
        uploadAndSend(messageBean.getVoiceUrl(), messageBean, message);
    }


    /**
     * Fills in the sender and routing fields shared by every message type, with content carried in
     * attributes over an empty text body, then sends through EMChatManager. If any step throws,
     * the message is marked FAIL and callBack.onError gets code 0 and a fixed text, so the caller
     * sees a failure callback rather than an exception.
     */
    public void sendMessage2(final EMMessage message, EMCallBack callBack, final boolean isshared) {
        try {
            message.setAttribute("userId", getUserId());
            message.setAttribute("sourceName", getNickname());
            message.setAttribute("sourcePortrait", getAvatar());
            message.setAttribute("source", 1);
            message.setReceipt(receiptId);
            message.addBody(new TextMessageBody(""));
            message.setChatType(EMMessage.ChatType.GroupChat);
            EMChatManager.getInstance().sendMessage(message, callBack);
        } catch (Exception e) {
            e.printStackTrace();
            message.status = EMMessage.Status.FAIL;
            callBack.onError(0, "网络未连接");
        }

    }

    /**
     * chatId becomes the receipt of later messages; groupId is kept as its decimal string, e.g.
     * "12" for 12.
     */
    public void setGroup(String chatId, int groupId) {
        receiptId = chatId;
        this.groupId = String.valueOf(groupId);
    }

    public String getAvatar() {
        return userInfo == null ? "" : (userInfo.avatar == null ? "" : userInfo.avatar);
    }

    /**
     * Yields "" when userInfo or its id is null, otherwise the id's decimal text, e.g. "42" for id
     * 42.
     */
    public String getUserId() {
        return String.valueOf(userInfo == null ? "" : (userInfo.id == null ? "" : userInfo.id));
    }
}
