/*
 * Shows an order card in a chat message from the OrderResultBean carried by an OrderMessageBean.
 * The constructor inflates and binds the views and builds rounded button drawables once. refresh
 * parses the order's colour string for the header and button, loads the icon with Glide, turns the
 * status code into a button label and enabled state, and lays out the detail entries. register
 * listens for order state events only when the status is 2, and release ends that listening. A tap
 * on the enabled button opens PayActivity with the order's id, price and type.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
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
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.PayActivity;
import com.elritix.bumblebeeapp.beans.DetailEntity;
import com.elritix.bumblebeeapp.beans.events.OrderStateChangeEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgMiddleLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.OrderMessageBean;
import com.elritix.bumblebeeapp.http.results.OrderResultBean;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.widegts.ColorBgDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/** 订单显示
 */
public class OrderDisplay implements MessageDisplay {

	OrderMessageBean model;

	@Bind(R.id.order) RelativeLayout order;
	@Bind(R.id.header) RelativeLayout header;
	@Bind(R.id.detail) TextView detail;
	@Bind(R.id.icon) ImageView icon;
	@Bind(R.id.title) TextView title;
	@Bind(R.id.submit) Button submit;
	@Bind(R.id.state) ImageView state;
	/**
	 * Kept in step with model: the constructor and setMessage both take it from getData(), and
	 * refresh, register and pay read order data only from this field.
	 */
	OrderResultBean orderData;

	private RequestManager  glide;
	/**
	 * Set only by register and ended by release; stays null until register runs for an order with
	 * status 2.
	 */
	private Subscription subscription;
	private StateListDrawable    buttonBackground;
	private GradientDrawable     enabledDrawable;
	private GradientDrawable     pressedDrawable;
	private GradientDrawable     disabledDrawable;

	OrderDisplay(View parent, ChatMessageBean data) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(2130968692, null);
		MsgMiddleLayout container = (MsgMiddleLayout) parent;
		container.setContentView(itemView);
		ButterKnife.bind(this, parent);
		model = (OrderMessageBean) data;
		this.orderData = ((OrderMessageBean) data).getData();

		// One Glide request manager tied to the parent's context is reused for every icon load.
		glide = Glide.with(parent.getContext());
		buttonBackground = new StateListDrawable();
		enabledDrawable = new GradientDrawable();
		// ra is 4dp in pixels; setCornerRadii takes an x and a y radius for each of the four
		// corners, hence eight equal values.
		int ra = DensityUtils.dpToPx(4);
		enabledDrawable.setCornerRadii(new float[]{ra,ra,ra,ra,ra,ra,ra,ra});
		pressedDrawable = new GradientDrawable();
		pressedDrawable.setCornerRadii(new float[]{ra,ra,ra,ra,ra,ra,ra,ra});
		disabledDrawable = new GradientDrawable();
		disabledDrawable.setCornerRadii(new float[]{ra,ra,ra,ra,ra,ra,ra,ra});
		// The disabled look is always gray, whatever colour the order supplies.
		disabledDrawable.setColor(Color.GRAY);
	}

	/** 生成详情TEXT
	 */
	private SpannableStringBuilder buildDetailText(List<DetailEntity> detailList) {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		// A null or empty list yields empty text.
		if (detailList == null || detailList.isEmpty()) {
			return sb;
		}
		int start = 0;
		int end = detailList.size() - 1;
		for (int index = 0; index <= end; index++) {
			DetailEntity entity = detailList.get(index);
			// key
			String key = entity.name + " :  ";
			// value
			String value = entity.value;
			sb.append(key);
			sb.setSpan(new ForegroundColorSpan(0xff888888), start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new AbsoluteSizeSpan(15, true), start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			sb.append(value);
			sb.setSpan(new ForegroundColorSpan(0xff3a3a3a), start + key.length(), start + key.length() + value.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new AbsoluteSizeSpan(15, true), start + key.length(), start + key.length() + value.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (index != end) {
				sb.append("\n");
				int spanStart = sb.length();
				sb.append(" ").setSpan(new AbsoluteSizeSpan(17, true), spanStart, spanStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//增大
				sb.append("\n");
			}
			start = sb.length();
		}
		return sb;
	}

	/**
	 * Reuses the holder's display when it is already an OrderDisplay, passing it the new message;
	 * otherwise builds a new OrderDisplay on the holder's itemView.
	 */
	public static MessageDisplay create(MainViewHolder mainViewHolder, ChatMessageBean data) {
		if (mainViewHolder.displayer == null || (!(mainViewHolder.displayer instanceof OrderDisplay))) {
			return new OrderDisplay(mainViewHolder.itemView, data);
		} else {
			mainViewHolder.displayer.setMessage(data);
			return mainViewHolder.displayer;
		}
	}

	@Override
	public void refresh() {
		int color;
		try {
			// Any failure to parse, including an unknown format or a missing colour string, falls
			// back to white.
			color = Color.parseColor(this.orderData.getColor());
		} catch (Exception e) {
			e.printStackTrace();
			color = Color.WHITE;
		}

		// The packed ARGB int is halved as a whole, not per channel: opaque black 0xFF000000 is
		// -16777216, and half of it, -8388608, is 0xFF800000.
		int pressedColor = color/(2);
		pressedDrawable.setColor(pressedColor);
		// StateListDrawable uses the first state set that matches. Pressed is therefore tested
		// before enabled, and the empty set, which matches any state, comes last as the disabled
		// fallback.
		buttonBackground.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
		enabledDrawable.setColor(color);
		buttonBackground.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
		buttonBackground.addState(new int[]{}, disabledDrawable);
		submit.setBackgroundDrawable(buttonBackground);

		order.setBackgroundDrawable(new ColorBgDrawable(0xffffffff, 0xffefeff4));
		glide.load(ImageUrlUtils.toAbsoluteImageUrl(orderData.getIcon())).centerCrop().into(icon);
		title.setText(this.orderData.getTitle());

		String statusText;
		// Codes 1 and 2, 7 to 9, and 10 to 12 share labels; any code not listed, such as 0 or 14,
		// gets the default label.
		switch (orderData.getStatus()) {
			case 1:
			case 2:
				statusText = "立即支付";
				break;
			case 3:
				statusText = "待确认";
				break;
			case 4:
				statusText = "已确认";
				break;
			case 5:
				statusText = "已付款";
				break;
			case 6:
				statusText = "支付完成";
				break;
			case 7:
			case 8:
			case 9:
				statusText = "已取消";
				break;
			case 10:
			case 11:
			case 12:
				statusText = "已退款";
				break;
			case 13:
				statusText = "已过期";
				break;
			case 19:
				statusText = "交易失败";
				break;
			default:
				statusText = "已完成";
				break;
		}
		// Only codes below 4 keep the button clickable, so code 3 is enabled with its own label,
		// while 4 and above are shown disabled with the gray background.
		if (orderData.getStatus() < 4) {
			submit.setEnabled(true);
		} else {
			submit.setEnabled(false);
		}
		submit.setText(statusText);
		header.setBackgroundDrawable(new ColorBgDrawable(color, 0xffffffff));
		detail.setText(buildDetailText(this.orderData.getDetail()));
		// The raw status code becomes the drawable level of the state image.
		state.setImageLevel(this.orderData.getStatus());
	}

	/**
	 * Updates both model and orderData; the views change only on the next refresh.
	 */
	@Override public void setMessage(ChatMessageBean data) {
		this.model = (OrderMessageBean) data;
		this.orderData =((OrderMessageBean) data).getData();
	}

	@Override public void onViewRecycled() {
	}

	@Override public void release() {
		// Skipped when register never subscribed or the subscription has already ended.
		if(subscription != null && (!subscription.isUnsubscribed())){
			subscription.unsubscribe();
		}
	}

	@Override public void register() {
		// Only orders with status 2 listen for OrderStateChangeEvent. OrderStateAction and
		// OrderErrorAction run on the main thread with this display, and the subscription is kept
		// so release can end it.
		if (orderData.getStatus() == 2) {
			subscription = EventBus.observeEvent(OrderStateChangeEvent.class).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new OrderStateAction(this), new OrderErrorAction(this));
		}
	}

	@OnClick(R.id.submit) public void pay() {
		// PayActivity is started from the order view's context.
		Context context = order.getContext();
		Intent intent = new Intent(context, PayActivity.class);
		// The id is concatenated onto an empty string so the extra is a String, while price and
		// type keep their own types.
		intent.putExtra("orderIds", "" + orderData.getId());
		intent.putExtra("balance", orderData.getPrice());
		intent.putExtra("type", orderData.getType());
		context.startActivity(intent);
	}
}
