/*
 * Static builders for the message beans. The text, image, voice, goods and order builders each
 * have a variant taking a time, which builds the bean and then overwrites its timestamp. Event,
 * goods and order beans are parsed from JSON with JsonUtils, and the two life-pay cards get a
 * random UUID.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.http.request.ContractRequest;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.UUID;

public final class MsgBeanFactory {
    /**
     * The location and order-confirm builders return plain MessageBean payloads, not
     * ChatMessageBean list entries.
     */
    public static MessageBean createEMLocationBean(String locationAddress, double latitude, double longitude) {
        LocationBean emLocationBean = new LocationBean(locationAddress, latitude, longitude);
        return emLocationBean;
    }

    public static MessageBean createEMOrderConfirmBean(long userId, long orderId, int status) {
        OrderConfirmBean emOrderConfirmBean = new OrderConfirmBean(userId, orderId, status);
        return emOrderConfirmBean;
    }

    /**
     * Parsing fills the EventMessage fields, and then uuid and time are overwritten with the given
     * values.
     */
    public static ChatMessageBean createMsgEventBean(String eventJson, String uuid, long time) {
        EventMessage msgEventBean = JsonUtils.fromJson(eventJson, EventMessage.class);
        msgEventBean.setUuid(uuid);
        msgEventBean.setTime(time);
        return msgEventBean;
    }

    /**
     * The raw JSON is kept on the bean alongside the parsed fields.
     */
    public static ChatMessageBean createMsgGoodBean(String goodJson) {
        GoodMessage msgGoodBean = JsonUtils.fromJson(goodJson, GoodMessage.class);
        msgGoodBean.setOriginJson(goodJson);
        return msgGoodBean;
    }

    public static ChatMessageBean createMsgGoodBean(String goodJson, String uuid, long time) {

        ChatMessageBean chatMessageBean = createMsgGoodBean(goodJson);
        chatMessageBean.setUuid(uuid);
        chatMessageBean.setTime(time);
        return chatMessageBean;
    }

    /**
     * ImageMessageBean's constructor is package-private, so code outside this package builds image
     * messages here.
     */
    public static ChatMessageBean createMsgImageBean(MsgDirection direction, String imageUrl, int width, int height, String uuid) {
        return new ImageMessageBean(direction, imageUrl, width, height, uuid);
    }

    public static ChatMessageBean createMsgImageBean(MsgDirection direction, String imageUrl, int width, int height, String uuid, long time) {
        ChatMessageBean chatMessageBean = createMsgImageBean(direction, imageUrl, width, height, uuid);
        chatMessageBean.setTime(time);
        return chatMessageBean;
    }

    public static ChatMessageBean createMsgLifePayBean() {
        return new LifePayBean(UUID.randomUUID().toString());
    }

    public static ChatMessageBean createMsgLifePaySureBean(ContractRequest param) {
        return new LifePaySureBean(param, UUID.randomUUID().toString());
    }

    /**
     * OrderMessageBean starts with an empty uuid, so setting it here is what lets uuid equality
     * and list lookups tell orders apart.
     */
    public static ChatMessageBean createMsgOrderBean(OrderResultBean orderResultBean, String uuid) {
        OrderMessageBean orderMessageBean = new OrderMessageBean();
        orderMessageBean.setData(orderResultBean);
        orderMessageBean.setUuid(uuid);
        return orderMessageBean;
    }

    /**
     * The JSON is parsed into an OrderResultBean and logged before being wrapped.
     */
    public static ChatMessageBean createMsgOrderBean(String orderJson, String uuid) {
        OrderResultBean orderResultBean = JsonUtils.fromJson(orderJson, OrderResultBean.class);
        LogUtils.logInfo("----   +" + orderJson + "+--createMsgOrderBean" + orderResultBean.toString());
        return createMsgOrderBean(orderResultBean, uuid);
    }

    public static ChatMessageBean createMsgOrderBean(String orderJson, String uuid, long time) {
        ChatMessageBean chatMessageBean = createMsgOrderBean(orderJson, uuid);
        chatMessageBean.setTime(time);
        return chatMessageBean;
    }

    /**
     * The phone number is read from stored preferences on each call.
     */
    public static ChatMessageBean createMsgPhoneBean() {
        PhoneMessage phoneMessage = new PhoneMessage();
        phoneMessage.setPhoneNumber(PreferenceHelper.getUserPhone());
        return phoneMessage;
    }

    public static ChatMessageBean createMsgTextBean(MsgDirection direction, String content, String uuid) {
        return new TextMessage(direction, content, uuid);
    }

    public static ChatMessageBean createMsgTextBean(MsgDirection direction, String content, String uuid, long time) {
        ChatMessageBean chatMessageBean = createMsgTextBean(direction, content, uuid);
        chatMessageBean.setTime(time);
        return chatMessageBean;
    }

    /**
     * MessageList calls this to create its header rows.
     */
    public static ChatMessageBean createMsgTimeBean(long time) {
        return new TimeMessage(time);
    }

    public static ChatMessageBean createMsgTipBean(String tipContent) {

        // A null tip falls back to a default text containing HTML line-break and font tags.
        if (tipContent == null) {
            tipContent = "卡券已经成功放入你的账户<br>可在<font color='#ff0000'>“卡券”</font>中查看";
        }
        return new TipMessage(tipContent);
    }

    /**
     * The duration is passed through as a float without checks.
     */
    public static ChatMessageBean createMsgVoiceBean(MsgDirection direction, String path, float duration, String uuid) {
        return new VoiceMessage(direction, path, duration, uuid);
    }

    public static ChatMessageBean createMsgVoiceBean(MsgDirection direction, String path, float duration, String uuid, long time) {
        ChatMessageBean chatMessageBean = createMsgVoiceBean(direction, path, duration, uuid);
        chatMessageBean.setTime(time);
        return chatMessageBean;
    }
}
