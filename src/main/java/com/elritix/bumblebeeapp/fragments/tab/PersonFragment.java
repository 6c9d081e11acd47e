/*
 * Profile tab that subscribes to UserInfoBean events on RxBus in prepareData. On each resume, when
 * userInfo is set, it loads the avatar through Glide at a fixed square size and fills in the
 * nickname and a login-method label. Clicks on the user info row and the setting rows open the
 * matching screens or the share dialog, and the user info, order and settings rows also report a
 * numeric code through ActionDispatcher. The RxBus subscription stays open until onDestroy cancels
 * it.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.FeedBackActivity;
import com.elritix.bumblebeeapp.activities.OrderListActivity;
import com.elritix.bumblebeeapp.activities.PersonInfoActivity;
import com.elritix.bumblebeeapp.activities.SettingsActivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.bus.RxBus;
import com.elritix.bumblebeeapp.dialogs.ShareDialog;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.utils.ActionDispatcher;
import com.elritix.bumblebeeapp.utils.DisplayUtils;
import com.elritix.bumblebeeapp.utils.ImageUrlHelper;
import com.elritix.bumblebeeapp.utils.UserUtil;
import com.elritix.bumblebeeapp.widegts.SettingItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import d.a.a.a.a_2;
import rx.Subscription;

public class PersonFragment extends BaseFragment {
    @Bind(R.id.user_avatar)
    ImageView avatar;
    @Bind(R.id.user_name)
    TextView name;
    @Bind(R.id.user_phone)
    TextView number;
    @Bind(R.id.s_feedback)
    SettingItem feedBack;
    @Bind(R.id.s_share)
    SettingItem share;

    /**
     * Held so onDestroy can cancel the RxBus subscription opened in prepareData.
     */
    private Subscription userSubscription;

    private BitmapPool bitmapPool;
    private int avatarSize;
    /**
     * No method of this class assigns it; onResume leaves all three views untouched while it is
     * null.
     */
    UserInfoBean userInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void prepareData(Bundle savedInstanceState) {
        userSubscription = RxBus.toObservable(UserInfoBean.class)
                .subscribe(new UserInfoObserver(this));
        bitmapPool = Glide
                .get(getActivity()).getBitmapPool();
        // Avatar edge length in pixels for 64dp, used for both the width and the height passed to
        // Glide and for the transform built in onResume.
        avatarSize = DisplayUtils.dp2px(64);
    }


    @Override
    protected void setupViews() {

    }

    @OnClick({R.id.user_info, R.id.s_order, R.id.s_feedback, R.id.s_share, R.id.s_settings})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_info:
                openActivity(PersonInfoActivity.class);
                sendCodeRequest(2);
                break;
            case R.id.s_order:
                openActivity(OrderListActivity.class);
                sendCodeRequest(12);
                break;
            case R.id.s_feedback:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.s_share:
                new ShareDialog(getActivity(), share).show();
                break;
            case R.id.s_settings:
                openActivity(SettingsActivity.class);
                sendCodeRequest(10);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard avoids unsubscribing a subscription that has already ended.
        if (!userSubscription.isUnsubscribed()) {
            userSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userInfo != null) {
            a_2 avatarTransform = new a_2(bitmapPool, avatarSize, 0);
            // The same drawable is shown while loading and on error, and override requests an
            // image of exactly avatarSize by avatarSize pixels.
            requestManager.load(ImageUrlHelper.getImageUrl(userInfo.avatar))
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
                    .bitmapTransform(avatarTransform)
                    .override(avatarSize, avatarSize)
                    .into(avatar);
            name.setText(userInfo.nickname);
            // The label comes from userType when it is 0 or 1. Any other value falls back to
            // UserUtil.getLoginType(), where 1 picks the same label as userType 0 and anything
            // else picks the userType 1 label. For example, userType 2 with login type 1 shows the
            // first label, and with login type 0 shows the second.
            if (userInfo.userType == 0) {
                number.setText("\u624b\u673a\u53f7\u767b\u5f55");
            } else if (userInfo.userType == 1) {
                number.setText("\u5fae\u4fe1\u767b\u5f55");
            } else {
                if (UserUtil.getLoginType() == 1) {
                    number.setText("\u624b\u673a\u53f7\u767b\u5f55");
                } else {
                    number.setText("\u5fae\u4fe1\u767b\u5f55");
                }
            }
        }
    }

    /**
     * Thin wrapper so every click reports its code the same way through ActionDispatcher.
     */
    private void sendCodeRequest(final int code) {
        ActionDispatcher.dispatch(code);
    }
}
