/*
 * A product card shown as a centred MIDDLE row with the GOOD display. Each instance gets a new
 * random UUID string as its fourth super argument. Image, title, price and link have getters only,
 * while originJson is the one field with a setter.
 */
package com.elritix.bumblebeeapp.chat.message;

import com.elritix.bumblebeeapp.chat.display.DisplayType;
import com.elritix.bumblebeeapp.chat.layout.LayoutType;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;

import java.util.UUID;

/**
 * Product card parsed from the productInfo JSON; originJson keeps the JSON as received so it can
 * be sent and stored unchanged.
 */
public class GoodMessage extends ChatMessageBean {
    private String image;
    private String title;
    private String newPrice;
    private String url;
    /**
     * Marked transient, so serializers that honour the keyword skip it; it has to be set through
     * setOriginJson after the object is built.
     */
    private transient String originJson;

    GoodMessage() {
        super(LayoutType.MIDDLE, DisplayType.GOOD, MsgDirection.NONE, UUID.randomUUID().toString());
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginJson() {
        return originJson;
    }

    public void setOriginJson(String originJson) {
        this.originJson = originJson;
    }

    /**
     * Ignoring the call keeps a product card centred with direction NONE.
     */
    @Override
    public void setDirection(MsgDirection direction) {
    }
}
