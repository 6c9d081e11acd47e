/*
 * Renders a life-payment form (city, business, unit, account) inside a chat message container,
 * backed by a LifePayBean. The constructor inflates the layout, hands it to the container and
 * binds the views. refresh copies the model's values into them. The picker dialogs report choices
 * through listener objects given this display, and typing an account stores it in the model and
 * re-enables the button. subimt builds a ContractRequest from the selected support and unit and
 * sends a price query whose result reaches BalanceSubscriber on the main thread. create reuses a
 * holder's existing display of this type by swapping its model.
 */
package com.elritix.bumblebeeapp.chat.display;

import android.graphics.Color;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.lifePay.LifePaySupport;
import com.elritix.bumblebeeapp.beans.lifePay.SupportUnit;
import com.elritix.bumblebeeapp.chat.MainViewHolder;
import com.elritix.bumblebeeapp.chat.layout.MsgMiddleLayout;
import com.elritix.bumblebeeapp.chat.message.ChatMessageBean;
import com.elritix.bumblebeeapp.chat.message.LifePayBean;
import com.elritix.bumblebeeapp.dialogs.AddressDialog;
import com.elritix.bumblebeeapp.dialogs.ListDialog;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.ContractRequest;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.ColorBgDrawable;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LifePayDisplay implements MessageDisplay {
	private MsgMiddleLayout container;
	LifePayBean model;

	@Bind(R.id.header) RelativeLayout header;
	@Bind(R.id.city) TextView city;
	@Bind(R.id.business) TextView business;
	@Bind(R.id.unit) TextView unit;
	@Bind(R.id.account) EditText account;
	@Bind(R.id.submit) Button submit;
	/**
	 * Shared request object: each subimt overwrites its five fields before converting it to a map,
	 * so those fields never keep values from an earlier query.
	 */
	ContractRequest orderParam = new ContractRequest();

	/**
	 * parent must be a MsgMiddleLayout and data a LifePayBean, or the casts throw
	 * ClassCastException; the views are bound from itemView, so they are usable once the
	 * constructor returns.
	 */
	LifePayDisplay(View parent, ChatMessageBean data) {
		model = (LifePayBean) data;
		container = (MsgMiddleLayout) parent;
		View itemView = LayoutInflater.from(parent.getContext()).inflate(2130968691, null);
		container.setContentView(itemView);
		ButterKnife.bind(this, itemView);
		header.setBackgroundDrawable(new ColorBgDrawable(0xffb892ff, Color.WHITE));
	}

	/**
	 * Reuses the holder's display when it is already a LifePayDisplay, handing it the new message
	 * through setMessage. A missing display or one of another type is replaced by a new one built
	 * on the holder's itemView.
	 */
	public static MessageDisplay create(MainViewHolder mainViewHolder, ChatMessageBean data) {
		if (mainViewHolder.displayer == null || (!(mainViewHolder.displayer instanceof LifePayDisplay))) {
			return new LifePayDisplay(mainViewHolder.itemView, data);
		} else {
			if (mainViewHolder.itemView.getParent() != null) {
			}
			mainViewHolder.displayer.setMessage(data);
			return mainViewHolder.displayer;
		}
	}

	@Override
	public void refresh() {
		city.setText(this.model.getCity());
		// businessPos must be a valid index into the business list; a null list shows empty text
		// instead.
		business.setText(this.model.getBusiness() == null ? "" : this.model.getBusiness().get(this.model.getBusinessPos()));
		unit.setText(this.model.getUnits() == null ? "" : this.model.getUnits().get(this.model.getUnitPos()));
		account.setText(this.model.getAccount());
		// Setting the account text above fires the binder's text watcher, which calls change and
		// sets the button to the query label; setting the tip afterwards keeps the model's tip on
		// the button.
		submit.setText(this.model.getTip());
	}

	/**
	 * The user token and id come from PreferenceHelper. The request runs on the io scheduler, and
	 * SupportSubscriber receives the result on the main thread, where views may be touched.
	 */
	void queryPrice(String account) {
		submit.setText("正在查询...");
		ApiServiceFactory.getOrderApi()
				.getLifePrice(PreferenceHelper.getUserToken(), PreferenceHelper.getUserId(), 15, 1, account)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SupportSubscriber(this));
	}

	final void refreshBusiness() {
		if (this.model.getBusiness() == null) {
			business.setText("");
		} else {
			business.setText(this.model.getBusiness().get(this.model.getBusinessPos()));
		}
	}

	/**
	 * Rebuilds the unit names for the selected business and shows the first one.
	 */
	final void refreshUnits() {
		// Clearing first means a business whose support has no units leaves getUnits() null and
		// the unit text empty, which makes selectUnit return without a dialog. When the list is
		// not null, names.get(0) needs at least one unit.
		this.model.setUnits(null);
		this.unit.setText("");
		List<SupportUnit> units = this.model.getSupports().get(this.model.getBusinessPos()).getUnits();
		if (units != null) {
			List<String> names = new ArrayList<>();
			for (SupportUnit supportUnit : units) {
				names.add(supportUnit.getUName());
			}
			this.unit.setText(names.get(0));
			this.model.setUnits(names);
		}
	}

	@Override public void setMessage(ChatMessageBean data) {
		this.model = (LifePayBean) data;
	}

	@Override public void onViewRecycled() {

	}

	@Override public void release() {

	}

	/**
	 * Runs after every edit, including programmatic setText calls, storing the text in the model
	 * and making the button clickable again.
	 */
	@OnTextChanged(value = R.id.account, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void change(Editable editable) {
		this.model.setAccount(editable.toString());
		submit.setText("查询");
		submit.setEnabled(true);
	}

	@Override public void register() {

	}

	/**
	 * The dialog is created before the null check, but nothing is shown when the model has no
	 * business list. Items are added in list order, so a dialog position equals an index into
	 * getBusiness().
	 */
	@OnClick(R.id.business) public void selectBusy() {
		ListDialog dialog = new ListDialog(this.container.getContext());
		dialog.setDialogTitle("选择生活缴费业务");
		List<String> list = this.model.getBusiness();
		if (list == null) {
			return;
		}
		for (String item : list) {
			dialog.addItem(item);

		}
		dialog.setOnListItemSelectedListener(new BusinessPickListener(this));
		dialog.show();
	}

	@OnClick(R.id.city) public void selectCity() {
		// 选择城市
		AddressDialog dialog = new AddressDialog(this.container.getContext(), new CityPickListener(this));
		dialog.show();
	}

	@OnClick(R.id.unit) public void selectUnit() {
		// 选择单位
		ListDialog dialog = new ListDialog(this.container.getContext());
		dialog.setDialogTitle("选择缴费单位");
		List<String> list = this.model.getUnits();
		if (list == null) {
			return;
		}
		for (String item : list) {
			dialog.addItem(item);

		}
		dialog.setOnListItemSelectedListener(new UnitPickListener(this));
		dialog.show();


	}

	/**
	 * Reads the support at businessPos and, if it has units, the unit at unitPos; both must be
	 * valid indexes. With no unit list it returns before touching the button or sending anything.
	 */
	@OnClick(R.id.submit) public void subimt() {
		// 查询
		LifePaySupport lifePaySupport = this.model.getSupports().get(this.model.getBusinessPos());
		if (lifePaySupport.getUnits() == null) {
			return;
		}
		SupportUnit unit = lifePaySupport.getUnits().get(this.model.getUnitPos());
		orderParam.tType = lifePaySupport.getTType();
		orderParam.tId = lifePaySupport.getTId();
		orderParam.uId = unit.getUId();
		orderParam.uName = unit.getUName();
		orderParam.account = this.model.getAccount();
		submit.setText("正在查询中...");
		// Disabled while the query is in flight; the next account edit re-enables it through
		// change.
		submit.setEnabled(false);
		// The request runs on the io scheduler and BalanceSubscriber gets the result on the main
		// thread.
		ApiServiceFactory.getOrderApi().getLookLifePrice(orderParam.toMap()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BalanceSubscriber(this));
	}
}
