/*
 * Binds the order fragment's item list to a RecyclerView, where each entry is either an order bean
 * shown as an order card or any other object shown as a placeholder text view. The adapter reads
 * items straight from the fragment's list, so that list and the adapter's notifications must stay
 * in step. Each card's row and status button store their adapter position as a tag. Two listeners,
 * each shared by all rows, turn those tags back into items to open the detail or payment screen.
 */
package com.elritix.bumblebeeapp.fragments.order;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.util.DateUtils;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.widegts.ColorBgDrawable;

class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the item list, image request manager and status backgrounds that binding reads from.
     */
    final OrderFragment orderFragment;

    /**
     * One instance serves every row and finds its row only through the clicked view's tag, so it
     * keeps working as holders are recycled.
     */
    private View.OnClickListener payClickListener = new PayClickListener(this);

    private View.OnClickListener detailClickListener = new DetailClickListener(this);

    OrderAdapter(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks an order bean and type 1 anything else; onCreateViewHolder relies on
        // exactly these two values.
        Object o = orderFragment.items.get(position);
        if (o instanceof OrderResultBean) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return orderFragment.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Non-order entries get a bare TextView wrapped in a placeholder holder; every other view
        // type inflates the order card layout.
        if (viewType == 1) {
            return new OrderPlaceholderViewHolder(orderFragment, new TextView(parent.getContext()));
        } else {
            // Inflating with a null parent means the card root's layout attributes are not
            // resolved against the RecyclerView.
            return new OrderFragment.OrderVH(orderFragment, LayoutInflater.from(parent
                    .getContext()).inflate(2130968681, null));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        LogUtils.logDebug("---");
        // Placeholder holders are left as created; only order cards are filled in here.
        if (holder instanceof OrderFragment.OrderVH) {
            final OrderResultBean order = (OrderResultBean) orderFragment.items.get(position);
            OrderFragment.OrderVH vh = (OrderFragment.OrderVH) holder;
            // The position tag is what DetailClickListener parses, and it is rewritten on each
            // bind because a holder may now show a different position.
            vh.itemView.setTag(position);
            vh.itemView.setOnClickListener(detailClickListener);
            // falls back to white when the color string cannot be parsed
            int color = -1;
            try {
                color = Color.parseColor(order.getColor());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Running this in finally gives the header a background on every bind, so a
                // recycled header never keeps the previous order's color; "#ff0000" gives red,
                // while an unparsable string leaves color at -1.
                vh.header.setBackgroundDrawable(new ColorBgDrawable(color, -1));
            }

            orderFragment.requestManager
                    .load(ImageUrlUtils.toAbsoluteImageUrl(order.getIcon()))
                    .centerCrop()
                    .into(vh.icon);

            vh.title.setText(order.getTitle());
            vh.price.setText(String.valueOf(order.getPrice()));
            vh.createTime.setText(DateUtils.formatTime(order.getCreateTime()));
            vh.description.setText(order.getDesc());
            // Invisible rather than gone keeps the card's layout the same whether or not an end
            // time exists.
            if (TextUtils.isEmpty(order.getEndTime())) {
                vh.endTime.setVisibility(View.INVISIBLE);
            } else {
                vh.endTime.setVisibility(View.VISIBLE);
                vh.endTime.setText(order.getEndTime());
            }
            // The pay listener is cleared first so a recycled button from an awaiting-payment row
            // does not keep it; only status 2 sets it again.
            vh.state.setOnClickListener(null);
            // A status outside these cases changes nothing on the button except the cleared
            // listener, so it keeps the text, color and enabled state its holder last had.
            switch (order.getStatus()) {
                // Status 2 is the only case that attaches the pay listener, and its tag carries
                // the position PayClickListener reads.
                case 2:
                    vh.state.setEnabled(true);
                    vh.state.setText("待支付");
                    vh.state.setTextColor(0xffff4c42);
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    vh.state.setTag(position);
                    vh.state.setOnClickListener(payClickListener);
                    break;
                case 3:
                    vh.state.setEnabled(true);
                    vh.state.setText("待确认");
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    vh.state.setTextColor(0xffff4c42);
                    break;
                case 5:
                    vh.state.setEnabled(false);
                    vh.state.setText("已付款");
                    vh.state.setTextColor(0xffff4c42);
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    break;
                // Green text with the green outline marks the paid state; statuses 15 to 19 below
                // reuse the same styling.
                case 6:
                    vh.state.setEnabled(false);
                    vh.state.setText("已支付");
                    vh.state.setTextColor(0xff11c600);
                    vh.state.setBackgroundDrawable(orderFragment.greenOutlineBackground);
                    break;
                case 7:
                    vh.state.setEnabled(false);
                    vh.state.setText("取消待处理");
                    vh.state.setTextColor(0xffff4c42);
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    break;
                case 8:
                    vh.state.setEnabled(false);
                    vh.state.setText("取消成功");
                    vh.state.setTextColor(0xffff4c42);
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    break;
                case 9:
                    vh.state.setEnabled(false);
                    vh.state.setText("取消失败");
                    vh.state.setTextColor(0xffff4c42);
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    break;
                case 10:
                    vh.state.setEnabled(false);
                    vh.state.setText("退款待处理");
                    vh.state.setTextColor(0xffff4c42);
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    break;
                case 11:
                    vh.state.setEnabled(false);
                    vh.state.setText("退款成功");
                    vh.state.setTextColor(0xffff4c42);
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    break;
                case 12:
                    vh.state.setEnabled(false);
                    vh.state.setText("退款失败");
                    vh.state.setTextColor(0xffff4c42);
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    break;
                // Status 13 alone uses white text on the gray background.
                case 13:
                    vh.state.setEnabled(false);
                    vh.state.setText("已失效");
                    vh.state.setTextColor(0xffffffff);
                    vh.state.setBackgroundDrawable(orderFragment.grayBackground);
                    break;
                case 14:
                    vh.state.setEnabled(false);
                    vh.state.setText("退款已完成");
                    vh.state.setTextColor(0xffff4c42);
                    vh.state.setBackgroundDrawable(orderFragment.outlinedBackground);
                    break;

                // Five status values collapse into one completed label with the green paid
                // styling.
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    vh.state.setEnabled(false);
                    vh.state.setText("已完成");
                    vh.state.setTextColor(0xff11c600);
                    vh.state.setBackgroundDrawable(orderFragment.greenOutlineBackground);
                    break;
            }
        }
    }
}
