/*
 * Renders a life-payment confirmation card in a chat message. The constructor sets a fixed icon
 * and title and hides the state image and expiry time. refresh puts the model's tip on the button
 * and shows its detail entries as styled name : value lines. submit sends the model's order
 * parameters to createOrder and delivers the result to OrderSubscriber on the main thread. create
 * reuses a holder's existing LifePaySureDisplay by swapping its model.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.graphics.Color;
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
import com.elritix.bumblebeeapp.beans.DetailEntity;
import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgMiddleLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.LifePaySureBean;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.widegts.ColorBgDrawable;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LifePaySureDisplay implements MessageDisplay {
	LifePaySureBean model;

	@Bind(R.id.header) RelativeLayout header;
	@Bind(R.id.detail) TextView detail;
	@Bind(R.id.expireTime) TextView expireTime;
	@Bind(R.id.icon) ImageView icon;
	@Bind(R.id.title) TextView title;
	@Bind(R.id.submit) Button submit;
	@Bind(R.id.state) ImageView state;

	LifePaySureDisplay(View parent, ChatMessageBean data) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(2130968692, null);
		((MsgMiddleLayout) parent).setContentView(itemView);
		// Views are looked up in parent, which holds itemView once setContentView has run, so this
		// bind must stay after that call.
		ButterKnife.bind(this, parent);
		model = (LifePaySureBean) data;
		header.setBackgroundDrawable(new ColorBgDrawable(0xffb892ff, Color.WHITE));
		icon.setImageResource(2130903110);
		state.setVisibility(View.GONE);
		title.setText("生活缴费");
		expireTime.setVisibility(View.GONE);
	}

	/**
	 * 生成详情TEXT
	 */
	private SpannableStringBuilder buildDetailText(List<DetailEntity> detailList) {
		// Example with entries (Fee, 12) and (Unit, X): "Fee :  " covers 0–7 in grey and "12"
		// covers 7–9 in dark. A newline, a 17dp space at 10 and another newline then put a taller
		// blank line between entries, and start becomes 12 for "Unit :  ". An empty list returns
		// empty text; a null list throws.
		SpannableStringBuilder sb = new SpannableStringBuilder();
		int start = 0;
		int end = detailList.size() - 1;
		for (int index = 0; index <= end; index++) {
			DetailEntity entity = detailList.get(index);
			// key
			String key = entity.name + " :  ";
			// value
			String value = entity.value;
			sb.append(key);
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at the span's end from inheriting it,
			// so the value appended next does not turn grey.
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
			// start is an absolute offset into sb, so each entry's spans land after everything
			// already appended.
			start = sb.length();
		}
		return sb;
	}

	public static MessageDisplay create(MainViewHolder mainViewHolder, ChatMessageBean data) {
		if (mainViewHolder.displayer == null || (!(mainViewHolder.displayer instanceof LifePaySureDisplay))) {
			return new LifePaySureDisplay(mainViewHolder.itemView, data);
		} else {
			if (mainViewHolder.itemView.getParent() != null) {
			}
			mainViewHolder.displayer.setMessage(data);
			return mainViewHolder.displayer;
		}
	}

	@Override
	public void refresh() {
		// The constructor leaves the button and detail text unset, so they show the current model
		// only after refresh runs.
		submit.setText(this.model.getTip());
		detail.setText(buildDetailText(this.model.getEntity()));
	}

	@Override public void setMessage(ChatMessageBean data) {
		this.model = (LifePaySureBean) data;
	}

	@Override public void onViewRecycled() {

	}

	@Override public void release() {

	}

	@Override public void register() {

	}

	/**
	 * Sends the model's parameter map to createOrder on the io scheduler; OrderSubscriber receives
	 * the result on the main thread.
	 */
	@OnClick(R.id.submit) public void submit() {
		ApiServiceFactory.getOrderApi().createOrder(model.getParam().toMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new OrderSubscriber(this));
	}
}
