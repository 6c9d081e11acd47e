/*
 * Converts chat messages between message beans and flat ChatBean records. Each record holds
 * numeric source, status and type codes plus a JSON string of fields that depend on the type.
 * toChatBean picks the type from the bean's runtime class and packs its fields into a map, which
 * JsonUtils serializes. toChatMessage parses that string and rebuilds a bean through
 * MsgBeanFactory, reading the same key names. Both methods must keep the same codes and keys, or a
 * record will not round-trip.
 */
package com.elritix.bumblebeeapp.util;

import com.elritix.bumblebeeapp.beans.ChatBean;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.EventMessage;
import com.elritix.bumblebeeapp.chat.message.GoodMessage;
import com.elritix.bumblebeeapp.chat.message.ImageMessageBean;
import com.elritix.bumblebeeapp.chat.message.MsgBeanFactory;
import com.elritix.bumblebeeapp.chat.message.OrderMessageBean;
import com.elritix.bumblebeeapp.chat.message.SendStatus;
import com.elritix.bumblebeeapp.chat.message.TextMessage;
import com.elritix.bumblebeeapp.chat.message.VoiceMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ChatMessageConverter {

    public static ChatBean toChatBean(ChatMessageBean chatMessageBean) {
        ChatBean bean = new ChatBean();

        // Right-hand messages are stored with source 1 and all others with 0. toChatMessage maps 1
        // back to RIGHT and anything else to LEFT.
        int msgSource = chatMessageBean.getDirection() == MsgDirection.RIGHT ? 1 : 0;
        // SEND is stored as 2 and FAILURE as 1. Any other status, including SUCCESS, becomes 0,
        // which toChatMessage reads back as SUCCESS.
        int msgStatus = chatMessageBean.getMsgStatus() == SendStatus.SEND ? 2
                : chatMessageBean.getMsgStatus() == SendStatus.FAILURE ? 1 : 0;

        bean.setSource(msgSource);
        bean.setCreateTime(chatMessageBean.getTime());
        bean.setStatus(msgStatus);
        bean.setUuid(chatMessageBean.getUuid());

        // message types: 1 text, 2 image, 3 order, 4 voice, 7 product, 8 event, 0 unknown
        int msgType = 0;
        String data = null;
        // Whichever branch matches fills this one map. If no branch matches, the type stays 0 and
        // data stays null.
        Map<String, Object> map = new HashMap<>();
        if (chatMessageBean instanceof TextMessage) {
            msgType = 1;
            map.put("message", ((TextMessage) chatMessageBean).getText());
            data = toJsonString(map);
        } else if (chatMessageBean instanceof ImageMessageBean) {
            msgType = 2;
            map.put("url", ((ImageMessageBean) chatMessageBean).getImageUrl());
            map.put("height", ((ImageMessageBean) chatMessageBean).getHeight());
            map.put("width", ((ImageMessageBean) chatMessageBean).getWidth());
            data = toJsonString(map);
        } else if (chatMessageBean instanceof OrderMessageBean) {
            msgType = 3;
            // The order data is first turned into its own JSON string, so orderInfo holds a string
            // nested in the outer JSON, and toChatMessage reads it back with getString.
            map.put("orderInfo", JsonUtils.toJson(((OrderMessageBean) chatMessageBean).getData()));
            data = toJsonString(map);
        } else if (chatMessageBean instanceof VoiceMessage) {
            msgType = 4;
            map.put("url", ((VoiceMessage) chatMessageBean).getVoiceUrl());
            map.put("length", ((VoiceMessage) chatMessageBean).getLength());
            data = toJsonString(map);
        } else if (chatMessageBean instanceof GoodMessage) {
            msgType = 7;
            // The product's original JSON is stored unchanged, as a string value.
            map.put("productInfo", ((GoodMessage) chatMessageBean).getOriginJson());
            data = toJsonString(map);
        } else if (chatMessageBean instanceof EventMessage) {
            msgType = 8;
            // The whole event bean is serialized and stored as the eventInfo string.
            map.put("eventInfo", JsonUtils.toJson((EventMessage) chatMessageBean));
            data = toJsonString(map);
        }

        bean.setType(msgType);
        bean.setData(data);

        return bean;
    }

    public static ChatMessageBean toChatMessage(ChatBean chatBean) throws Exception {
        MsgDirection direction = chatBean.getSource() == 1 ? MsgDirection.RIGHT : MsgDirection.LEFT;
        SendStatus status = SendStatus.SUCCESS;
        ChatMessageBean bean = null;
        // Parsing throws a JSONException if data is not a JSON object. Each getString, getInt or
        // getDouble below also throws if its key is missing, so callers must handle the declared
        // Exception.
        JSONObject jsonObject = new JSONObject(chatBean.getData());
        switch (chatBean.getType()) {
            case 1: {
                bean = MsgBeanFactory.createMsgTextBean(direction, jsonObject.getString("message"), chatBean.getUuid(), chatBean.getCreateTime());
                break;
            }
            case 2: {
                bean = MsgBeanFactory.createMsgImageBean(direction, jsonObject.getString("url"),
                        jsonObject.getInt("width"), jsonObject.getInt("height"), chatBean.getUuid(), chatBean.getCreateTime());
                break;
            }
            case 4: {
                // The length is stored as a number, read back as a double and narrowed to float.
                bean = MsgBeanFactory.createMsgVoiceBean(direction, jsonObject.getString("url"), (float) jsonObject.getDouble("length"), chatBean.getUuid(), chatBean.getCreateTime());
                break;
            }
            case 7: {
                bean = MsgBeanFactory.createMsgGoodBean(jsonObject.getString("productInfo"), chatBean.getUuid(), chatBean.getCreateTime());
                break;
            }
            case 3: {
                LogUtils.logInfo("-------parse" + chatBean.getData());
                bean = MsgBeanFactory.createMsgOrderBean(jsonObject.getString("orderInfo"), chatBean.getUuid(), chatBean.getCreateTime());
                break;
            }
            case 8: {
                bean = MsgBeanFactory.createMsgEventBean(jsonObject.getString("eventInfo"), chatBean.getUuid(), chatBean.getCreateTime());
                break;
            }
        }

        // Types without a case, such as 0, leave bean null. The method then returns null and sets
        // no status.
        if (bean != null) {
            status = chatBean.getStatus() == 2 ? SendStatus.SEND : chatBean.getStatus() == 1 ? SendStatus.FAILURE : SendStatus.SUCCESS;
            bean.setMsgStatus(status);
            LogUtils.logInfo("-------parse" + bean.toString());
        }
        return bean;
    }

    /**
     * Passing HashMap as the declared type makes Gson write the map's entries as plain JSON
     * fields; a text message, for example, becomes {"message":"hi"}.
     */
    private static String toJsonString(Map<String, Object> map) {
        return JsonUtils.toJson(map, HashMap.class);
    }

}
