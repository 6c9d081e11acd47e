/*
 * Picks the MessageDisplay implementation for a chat row from the message's DisplayType. TEXT,
 * IMAGE, ORDER, LIFEPAY, LIFEPAYSURE, GOOD and EVENT go through create. VOICE, TIME, TIP and PHONE
 * go through obtain, which reuses the display the view holder already holds when it is of the same
 * class.
 */
package com.elritix.bumblebeeapp.chat.display;

import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;

public class DisplayFactory {
    public static MessageDisplay create(MainViewHolder viewHolder, ChatMessageBean msgData) {
        // Stays null when the type matches no branch, including a null display type, so callers
        // can receive null.
        MessageDisplay display = null;
        if (msgData.getDisplayType() == DisplayType.TEXT) {
            display = TextDisplay.create(viewHolder, msgData);
        } else if (msgData.getDisplayType() == DisplayType.IMAGE) {
            display = ImageMsgDisplay.create(viewHolder, msgData);
        } else if (msgData.getDisplayType() == DisplayType.ORDER) {
            display = OrderDisplay.create(viewHolder, msgData);
        } else if (msgData.getDisplayType() == DisplayType.VOICE) {
            // The obtain branches point an existing display at this message with setMessage
            // instead of building its views again.
            display = VoiceDisplay.obtain(viewHolder, msgData);

        } else if (msgData.getDisplayType() == DisplayType.TIME) {
            display = TimeDisplay.obtain(viewHolder, msgData);

        } else if (msgData.getDisplayType() == DisplayType.TIP) {
            display = TipDisplay.obtain(viewHolder, msgData);

        } else if (msgData.getDisplayType() == DisplayType.PHONE) {
            display = PhoneDisplay.obtain(viewHolder, msgData);

        } else if (msgData.getDisplayType() == DisplayType.LIFEPAY) {
            display = LifePayDisplay.create(viewHolder, msgData);

        }
        else if (msgData.getDisplayType() == DisplayType.LIFEPAYSURE) {
            display = LifePaySureDisplay.create(viewHolder, msgData);

        }
        else if (msgData.getDisplayType() == DisplayType.GOOD) {
            display = GoodDisplay.create(viewHolder, msgData);

        }
        else if (msgData.getDisplayType() == DisplayType.EVENT) {
            display = EventDisplay.create(viewHolder, msgData);
        }

        return display;
    }
}
