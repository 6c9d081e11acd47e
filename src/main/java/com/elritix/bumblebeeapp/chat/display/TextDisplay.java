/*
 * Renders a text message into a MsgPhotoLayout row: create reuses or builds the display,
 * setMessage swaps the message, and refresh applies colours, send status and link spans. The same
 * object is the row's resend listener and the text view's long-press handler. A long press opens
 * an OptionDialog whose first option is the copy label, followed by every run of 5 to 12 digits in
 * the text.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.events.DeleteMsgEvent;
import com.elritix.bumblebeeapp.beans.events.SendMsgEvent;
import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgDirection;
import com.elritix.bumblebeeapp.chat.layout.MsgLayoutListener;
import com.elritix.bumblebeeapp.chat.layout.MsgPhotoLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.TextMessage;
import com.elritix.bumblebeeapp.dialogs.OptionDialog;
import com.elritix.bumblebeeapp.emojicon.emojicon.EmojiconTextView;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.util.LayoutDimens;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text bubble with emoji. A message that is a link opens it on tap; links inside the text open
 * through UrlClickableSpan. A long press offers to copy the text or dial a number found in it.
 */
public class TextDisplay implements MessageDisplay, MsgLayoutListener, View.OnLongClickListener {

    /**
     * A message whose text starts with this prefix is treated as one link, so no per-link spans
     * are added.
     */
    final String urlPrefix = "http";
    /**
     * Holds the whole message text after each refresh, even when the text is not a link.
     */
    String url;
    MsgPhotoLayout view;
    EmojiconTextView textView;
    private TextMessage message;

    TextDisplay(View itemView, ChatMessageBean msg) {
        // The casts need a PHOTO row and a TextMessage; any other type throws ClassCastException.
        view = (MsgPhotoLayout) itemView;
        message = (TextMessage) msg;
        textView = new EmojiconTextView(itemView.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutDimens.SMALL_SIZE);
        textView.setOnClickListener(new LinkClickListener(this));
        textView.setOnLongClickListener(this);
        view.setContentView(textView);
        // Registering here lets the row's resend button reach resendMessage.
        view.setOnClickReSendListener(this);
        view.setDirection(msg.getDirection());
    }

    public static MessageDisplay create(MainViewHolder holder, ChatMessageBean msg) {
        MessageDisplay displayer;
        // A recycled holder keeps its text view and listeners and only gets the new message; any
        // other displayer is replaced by a fresh one.
        if (holder.displayer != null && holder.displayer instanceof TextDisplay) {
            holder.displayer.setMessage(msg);
            displayer = holder.displayer;
        } else {
            displayer = new TextDisplay(holder.itemView, msg);
        }
        return displayer;
    }

    @Override
    public void refresh() {
        // Right-side messages get white text on the pressed bubble; LEFT and NONE share the
        // dark-grey incoming style.
        if (message.getDirection() == MsgDirection.RIGHT) {
            textView.setBackgroundResource(R.drawable.chat_to_bg_pressed);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.chat_from_bg);
            textView.setTextColor(0xff3a3a3a);
        }
        view.setStatus(message.getMsgStatus());

        // A null text is shown as an empty bubble and matches no link.
        String text = message.getText() == null ? "" : message.getText();
        url = text;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // A message that is itself a link opens on tap (LinkClickListener); otherwise each link
        // inside the text gets its own span.
        if (!text.startsWith(urlPrefix)) {
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            while (matcher.find()) {
                builder.setSpan(new UrlClickableSpan(this, matcher.group()), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(builder);
    }

    @Override
    public void setMessage(ChatMessageBean message) {
        // Direction is reapplied because a recycled row may have shown a message from the other
        // side.
        this.message = (TextMessage) message;
        view.setDirection(message.getDirection());
    }

    @Override
    public void onViewRecycled() {

    }

    @Override
    public void release() {

    }

    @Override
    public void register() {

    }

    /**
     * Like the image and voice bubbles: the old copy is removed and the message sent again.
     */
    @Override
    public void resendMessage() {
        // The same event instance is posted first as a delete and then as a send, so the stale
        // copy goes before the new send.
        SendMsgEvent event = new SendMsgEvent(message);
        EventBus.postEvent(event, DeleteMsgEvent.class);
        EventBus.postEvent(event, SendMsgEvent.class);
    }

    @Override
    public boolean onLongClick(View v) {
        String text = message.getText() == null ? "" : message.getText();
        List<String> options = new ArrayList<>();
        options.add("复制");
        // Runs longer than 12 digits are split. For example, 16 digits give "123456789012" and a
        // 4-digit remainder, which is dropped for being under 5.
        Matcher matcher = Pattern.compile("\\d{5,12}").matcher(text);
        while (matcher.find()) {
            options.add(matcher.group());
        }
        OptionDialog dialog = new OptionDialog(v.getContext(), options.toArray(new String[options.size()]));
        dialog.setOnOptionSelectedListener(new PhoneActionListener(this, text));
        dialog.show();
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
    }
}
