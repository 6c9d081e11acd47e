/*
 * Renders an order or event message as a card with a header tinted in the message's colour, an
 * icon loaded with Glide, a title and a block of labelled detail rows. The constructor inflates
 * the card into the row's MsgMiddleLayout, binds the views, hides the submit button and state
 * image, and prepares three rounded backgrounds. create reuses the holder's existing EventDisplay
 * by swapping in the new message, and refresh then reads that message to fill the views. The
 * recycle, release and register hooks do nothing.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.DetailEntity;
import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgMiddleLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.EventMessage;
import com.elritix.bumblebeeapp.util.DateUtils;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.widegts.ColorBgDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class EventDisplay implements MessageDisplay {

    /**
     * Replaced by setMessage when a row is reused; refresh reads all of its content from here.
     */
    private EventMessage message;
    private RequestManager requestManager;

    @Bind(R.id.order)
    RelativeLayout order;
    @Bind(R.id.header)
    RelativeLayout header;
    @Bind(R.id.detail)
    TextView detail;
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.event_title)
    TextView title;

    @Bind(R.id.submit)
    Button submit;

    @Bind(R.id.state)
    ImageView state;


    /**
     * Filled in refresh with a pressed entry, an enabled entry and an empty-state fallback built
     * from the three backgrounds below.
     */
    private StateListDrawable stateDrawable;
    private GradientDrawable enabledBackground;
    private GradientDrawable pressedBackground;
    private GradientDrawable disabledBackground;

    EventDisplay(View itemView, ChatMessageBean message) {

        // The layout is inflated without a parent and handed to the row. itemView must be a
        // MsgMiddleLayout, or the cast throws ClassCastException.
        View content = LayoutInflater.from(itemView.getContext()).inflate(R.layout.content_event, null);
        ((MsgMiddleLayout) itemView).setContentView(content);
        // Binding searches itemView, so it has to run after the content has been handed to the row
        // on the line above.
        ButterKnife.bind(this, itemView);

        // Both views start hidden, and nothing in this class makes them visible again.
        submit.setVisibility(View.GONE);
        state.setVisibility(View.GONE);

        // Throws ClassCastException for any message that is not an EventMessage; setMessage has
        // the same requirement.
        this.message = (EventMessage) message;

        requestManager = Glide.with(itemView.getContext());

        stateDrawable = new StateListDrawable();
        enabledBackground = new GradientDrawable();
        // Converts 4dp to pixels. The eight array values are the x and y radii of the four
        // corners, so every corner gets the same rounding.
        int cornerRadius = DensityUtils.dpToPx(4);
        enabledBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        pressedBackground = new GradientDrawable();
        pressedBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        disabledBackground = new GradientDrawable();
        disabledBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        // The disabled background is fixed at grey. The other two backgrounds get their colours in
        // refresh, once the message colour is known.
        disabledBackground.setColor(Color.GRAY);
    }

    /**
     * Each entry becomes "name :  value": a grey 15sp name and a dark 15sp value. Between entries,
     * a newline, one 17sp space and another newline make a gap. A null or empty list gives empty
     * text. For example, two entries give "A :  x\n \nB :  y".
     */
    private SpannableStringBuilder buildDetailText(List<DetailEntity> details) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (details == null || details.isEmpty()) {
            return builder;
        }

        // size holds the last index, not the count, so the loop bound is inclusive and the check
        // below can tell when it reaches the final entry.
        int size = details.size() - 1;
        // start is the offset where the next styled run begins in builder.
        int start = 0;
        for (int index = 0; index <= size; index++) {
            DetailEntity detail = details.get(index);
            String name = detail.name + " :  ";
            String value = detail.value;

            builder.append(name).setSpan(new ForegroundColorSpan(Color.GRAY), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(15, true), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = start + name.length();

            // value must not be null, because value.length() is read to find where the span ends.
            builder.append(value).setSpan(new ForegroundColorSpan(0xff3a3a3a), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(15, true), start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = start + value.length();

            // The last entry gets no separator, so the text does not end with a blank gap.
            if (index == size) {
                continue;
            }

            builder.append("\n");

            // pivot is the offset of the spacer space. Sizing it at 17sp makes the blank middle
            // line a little taller than the 15sp text.
            int pivot = builder.length();
            builder.append(" ").setSpan(new AbsoluteSizeSpan(17, true), pivot, pivot + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append("\n");
            // Jumps start past the separator. For "A :  x" (length 6), the newline lands at 6, the
            // space at 7 and the second newline at 8, so the next name starts at 9.
            start = builder.length();
        }

        return builder;
    }

    /**
     * Reuses the holder's displayer only when it is already an EventDisplay, and then changes
     * nothing but its message. In every other case it returns a new EventDisplay built on the same
     * itemView.
     */
    public static MessageDisplay create(MainViewHolder holder,
                                        ChatMessageBean message) {
        if (holder.displayer != null) {
            if (holder.displayer instanceof EventDisplay) {
                if (holder.itemView.getParent() != null) {
                }
                // The reused display's views do not change until refresh runs.
                holder.displayer.setMessage(message);
                return holder.displayer;
            }
        }
        return new EventDisplay(holder.itemView, message);
    }

    @Override
    public void refresh() {

        int color;
        try {
            // parseColor throws for strings it cannot read. Such failures fall back to white
            // instead of stopping the render.
            color = Color.parseColor(message.getColor());
        } catch (Exception e) {
            e.printStackTrace();
            color = Color.WHITE;
        }

        // Halves the packed ARGB int, alpha included. For opaque white (-1), integer division
        // gives 0.
        pressedBackground.setColor(color / 2);
        // StateListDrawable uses the first entry whose states match, so pressed is added before
        // enabled, and the empty state set goes last as the catch-all.
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedBackground);
        enabledBackground.setColor(color);
        stateDrawable.addState(new int[]{android.R.attr.state_enabled}, enabledBackground);
        stateDrawable.addState(new int[]{}, disabledBackground);

        order.setBackgroundDrawable(new ColorBgDrawable(Color.WHITE, 0xffefeff4));

        // The icon path is made absolute before Glide loads it, and the image is centre-cropped
        // into the icon view.
        requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(message.getIcon()))
                .centerCrop().into(icon);

        title.setText(message.getTitle());

        header.setBackgroundDrawable(new ColorBgDrawable(color, Color.WHITE));


        //订单详情
        List<DetailEntity> details = new ArrayList<>();
        // The four rows are the message title, name, formatted process time and remark. The title
        // therefore appears both in the title view and as the first row.
        details.add(new DetailEntity("订单类型", message.getTitle()));
        details.add(new DetailEntity("名   称", message.getName()));
        details.add(new DetailEntity("时   间", DateUtils.format(message.getProcessTime())));
        details.add(new DetailEntity("备   注", message.getRemark()));

        // A null name or remark from the message would fail inside buildDetailText, because the
        // value's length is read there.
        detail.setText(buildDetailText(details));
    }

    @Override
    public void setMessage(ChatMessageBean message) {
        // Requires an EventMessage, the same as the constructor's cast.
        this.message = (EventMessage) message;
    }

    /**
     * The three lifecycle hooks are left empty, so there is nothing to release when the row is
     * recycled.
     */
    @Override
    public void onViewRecycled() {

    }

    @Override
    public void release() {

    }

    @Override
    public void register() {

    }
}
