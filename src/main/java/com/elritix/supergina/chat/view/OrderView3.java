/*
 * A TextView that shows OrderItem entries as styled text. setItems builds one
 * SpannableStringBuilder in which each item becomes a grey 16dp "name :  " label followed by a
 * black 18dp value. lastPos tracks where the next appended text begins, so each span covers
 * exactly the text just appended. Between items a line holding a single 14dp space is inserted as
 * a gap.
 */
package com.elritix.supergina.chat.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.chat.model.OrderItem;

import java.util.List;

public class OrderView3 extends TextView {
    public OrderView3(Context context) {
        super(context);
        // Only the Context-only constructor sets the background; the XML constructors leave it to
        // attributes.
        setBackgroundResource(R.color.order_content_bkg);
    }

    public OrderView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItems(List<OrderItem> items) {
        OrderItem item;
        String label, value;
        int lastPos = 0;
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // items must not be null. An empty list skips the loop and sets empty text.
        int dataSize = items.size();
        int lastIndex = dataSize - 1;

        for (int i = 0; i <= lastIndex; i++) {
            item = items.get(i);
            label = item.name + " :  ";
            value = item.value;
            // append returns the builder, so setSpan covers the range from lastPos to the end of
            // the label just added.
            builder.append(label).setSpan(new ForegroundColorSpan(0xff727272), lastPos, lastPos + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes AbsoluteSizeSpan read the size in dip.
            builder.setSpan(new AbsoluteSizeSpan(16, true), lastPos, lastPos + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            lastPos = lastPos + label.length();
            builder.append(value).setSpan(new ForegroundColorSpan(0xff000000), lastPos, lastPos + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(18, true), lastPos, lastPos + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (i != lastIndex) {
                // Small blank line between items
                builder.append("\n");
                lastPos = builder.length();
                // The lone space carries the 14dp size, so the blank line between the two newlines
                // takes a smaller height than the item lines. For two items the text is label,
                // value, newline, space, newline, label, value.
                builder.append(" ").setSpan(new AbsoluteSizeSpan(14, true), lastPos, lastPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("\n");
            }
            // Moving lastPos to the builder length keeps the next label's spans aligned after the
            // separator.
            lastPos = builder.length();
        }
        setText(builder);
    }
}
