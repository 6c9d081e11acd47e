/*
 * Shows account bindings, sound and vibration switches, and password status. The rows are filled
 * from the userInfo field, and initData subscribes to the sticky UserInfoBean stream. initView
 * restores the switch states from preferences, and onResume redraws the rows from whatever
 * userInfo holds at that moment. Logout syncs user info, posts a logoff event and an empty sticky
 * bean, then finishes. onDestroy posts userInfo back as the sticky value.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.application.SGApplication;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.LogoffEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.dialogs.ConfirmDialog;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.UserRequest;
import com.elritix.bumblebeeapp.util.ActivityHelper;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.SettingItem;
import com.elritix.bumblebeeapp.widegts.SwitchButton;
import com.easemob.chat.EMChatManager;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置页面
 *
 *
 */
public class SettingsActivity extends BaseActivity {
	@Bind(R.id.exit) Button exit;
	@Bind(R.id.vibrate) SwitchButton vibrate;
	@Bind(R.id.voice) SwitchButton voice;
	@Bind(R.id.item_phone) SettingItem item_phone;
	@Bind(R.id.item_weixin) SettingItem item_weixin;
	@Bind(R.id.item_password) SettingItem password;
	UserInfoBean userInfo;
    @Bind(R.id.current_login) SettingItem currentLogin; //当前登录
	private IWXAPI wxApi; //用户进行微信登录授权

	/** 发送事件代码(操作代码) */
	private void sendEventCode(int code) {
		ActivityHelper.reportEvent(code);
	}
	
	private void openActivity(Class<? extends Activity> dstActivity) {
		Intent intent = new Intent(this, dstActivity);
		startActivity(intent);
	}

	private void refreshSettings(){
        if (userInfo != null) {

            // A password value of 2 marks the row as not set; any other value leaves the row's
            // existing text.
            if (userInfo.password == 2) {
                password.setRightText("未设置");
            }

        }

        refreshAccountItems();
	}



    final void refreshAccountItems() {
        if (userInfo != null) {
            // Branches are tried in order: userType 0 and then 1 decide first, and only other user
            // types fall back to the login type stored in preferences.
            if (userInfo.userType == 0) { //如果当前手机号登录
                item_phone.setLeftText("手机号");
                item_phone.setRightText(userInfo.phone);
                item_weixin.setLeftText("微信");
                item_weixin.setRightText("未绑定");
                currentLogin.setRightText("手机号");
            } else if (userInfo.userType == 1) { //如果当前微信登录
                    item_phone.setLeftText("手机号");
                    item_weixin.setRightText(userInfo.thirdInfo.get(0).nickname);
                    item_weixin.setLeftText("微信");
                    item_phone.setRightText("未绑定");
                    currentLogin.setRightText("微信");
            } else if (PreferenceHelper.getLoginType() == 1) { //当前以手机号登录
                    item_phone.setLeftText("手机号");
                    item_phone.setRightText(userInfo.phone);
                    item_weixin.setLeftText("微信");
                    currentLogin.setRightText("手机号");
                // The nickname is shown only when at least one third-party entry exists; otherwise
                // the row keeps its earlier text.
                if(userInfo.thirdInfo.size() > 0){
                    item_weixin.setRightText(userInfo.thirdInfo.get(0).nickname);
                }
            } else {
                currentLogin.setRightText("微信");
                item_phone.setLeftText("手机号");
                item_phone.setRightText(userInfo.phone);
                item_weixin.setLeftText("微信");
                if(userInfo.thirdInfo.size() > 0){
                    item_weixin.setRightText(userInfo.thirdInfo.get(0).nickname);
                }

            }
        }
    }



	private void syncUserInfo() {
		if(userInfo != null) {
            // UserRequest turns the whole user info into a field map for the request, and
            // SettingsLogCallback handles the reply.
            ApiServiceFactory.getBasicApi().changeInfo(new UserRequest(userInfo).toMap())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SettingsLogCallback(this));
		}
	}


    final void unbindWeixin() {
        // It reads thirdInfo.get(0), so userInfo must be non-null and hold at least one
        // third-party entry.
        ApiServiceFactory.getBasicApi()
                .openUnbind(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken(), userInfo.thirdInfo.get(0).openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WechatUnbindCallback(this));
    }

	private void loginWeixin() {
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(SGApplication.getAppContext(), "YOUR_WECHAT_APP_ID", false);
		}
		// When the client is not installed, no request is sent; the user only sees a toast.
		if (!wxApi.isWXAppInstalled()) {
			showToast("您还未安装微信客户端");
		} else {
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "1"; // 用于保持与请求和回调的状态，授权请求或原样带回
			wxApi.sendReq(req);
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_settings);
	}

	private Subscription loadSubscription;
	@Override
	protected void initData() {
		// The subscription is kept so onDestroy can cancel it; errors go to SettingsErrorAction.
		loadSubscription = EventBus.observeSticky(UserInfoBean.class)
                .subscribe(new SettingsUserInfoAction(this), new SettingsErrorAction(this));
	}

	@Override
	protected void initView() {
		voice.setChecked(PreferenceHelper.getVoice());
		vibrate.setChecked(PreferenceHelper.getVibrate());
	}

	@OnCheckedChanged(R.id.voice) public void voice(boolean ischecked) {
		// Each switch updates both the live chat notification option and the stored preference, so
		// initView restores the choice on the next visit.
		EMChatManager.getInstance().getChatOptions().setNoticeBySound(ischecked);
		PreferenceHelper.setVoice(ischecked);
	}

	@OnCheckedChanged(R.id.vibrate) public void vibrate(boolean ischecked) {
		EMChatManager.getInstance().getChatOptions().setNoticedByVibrate(ischecked);
		PreferenceHelper.setVibrate(ischecked);
	}

	@OnClick(R.id.exit) public void exit() {
        // The request map is built from userInfo during this call, before the logoff event and the
        // empty sticky bean are posted.
        syncUserInfo();
        EventBus.postEvent(new LogoffEvent(), LogoffEvent.class);
        EventBus.postStickyEvent(new UserInfoBean(), UserInfoBean.class);
		finish();
		// 发送事件代码
		ActivityHelper.reportEvent(11);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        // After exit this post runs later than the empty bean posted there, so the userInfo held
        // at destroy time becomes the sticky value.
        EventBus.postStickyEvent(userInfo, UserInfoBean.class);
        if (!loadSubscription.isUnsubscribed())
            loadSubscription.unsubscribe();
    }

	@OnClick({ R.id.item_phone, R.id.item_weixin, R.id.item_password, R.id.back })
	public void onItemClick(View v) {
		switch (v.getId()) {
			case R.id.item_phone:
				openActivity(PhoneBindActivity.class);
				sendEventCode(5);
				break;
			case R.id.item_weixin: //绑定或解绑微信
                // The decision uses the row text set in refreshAccountItems, so while that text
                // reads WeChat the tap only shows a toast.
                if (currentLogin.getRightText().equals("微信")) {
                    showToast("当前已登录账号无法解绑");
                }else {
                    // An existing binding first asks for confirmation. With no binding, or no user
                    // info yet, the tap starts a new authorization and reports event code 6.
                    if (userInfo != null && userInfo.thirdInfo.size() > 0) {
                        ConfirmDialog dialog = new ConfirmDialog(this);
                        dialog.setMessage("此操作将会解除微信绑定");
                        dialog.setConfirmText("解绑");
                        dialog.setOnConfirmListener(new SettingsConfirmListener(this));
                        dialog.show();
                    }else {
                        loginWeixin();
                        sendEventCode(6);
                    }
                }
				break;
			case R.id.item_password: //设置密码或修改密码
					// A password value of 1 opens the change screen; any other value, or missing
					// user info, opens the phone-binding screen instead.
					if (userInfo != null && userInfo.password == 1) { //修改密码
						openActivity(ChangePasswdAcitivity.class);
					} else {
						openActivity(PhoneBindActivity.class);
					}
				break;
			case R.id.back:
				finish();
				break;
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// The rows are redrawn on every resume, using whatever userInfo holds at that point.
		refreshSettings();
	}

}
