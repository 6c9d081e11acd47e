/*
 * Personal-center tab showing the user's avatar, nickname and id above a grid of menu entries.
 * Header and grid taps go through handleItemClick, which checks PreferenceHelper's token, password
 * flag and login type. It then either calls openPosition or starts a login or binding screen with
 * the position attached. MyPositionEvent events call openPosition directly. UserInfoBean events
 * only store userInfo, and refreshUserInfo redraws the header from it on each resume.
 */
package com.elritix.bumblebeeapp.fragments.tab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.NewLoginActivity;
import com.elritix.bumblebeeapp.activities.OrderListActivity;
import com.elritix.bumblebeeapp.activities.account.TokenLoginPwActivity;
import com.elritix.bumblebeeapp.activities.account.WXBindActivity;
import com.elritix.bumblebeeapp.activities.h5.HaiTaoListActivity;
import com.elritix.bumblebeeapp.activities.person.AddressManagerActivity;
import com.elritix.bumblebeeapp.activities.person.FeedBackActivity;
import com.elritix.bumblebeeapp.activities.person.PersonInfoActivity;
import com.elritix.bumblebeeapp.activities.person.SettingsActivity;
import com.elritix.bumblebeeapp.activities.redpacket.MyPacketActivity;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.beans.events.MyPositionEvent;
import com.elritix.bumblebeeapp.eventbus.EventBus;
import com.elritix.bumblebeeapp.fragments.BaseFragment;
import com.elritix.bumblebeeapp.util.ActivityHelper;
import com.elritix.bumblebeeapp.util.ApiUrls;
import com.elritix.bumblebeeapp.util.DensityUtils;
import com.elritix.bumblebeeapp.util.ImageUrlUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.NoScrollGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import rx.Subscription;

/**
 * 个人中心
 */
public class PersonFragment2 extends BaseFragment {
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.login_status)
    TextView loginStatus;
    @Bind(R.id.info)
    LinearLayout info;
    @Bind(R.id.settings)
    ImageView settings;
    @Bind(R.id.id)
    TextView idTextView;
    @Bind(R.id.gridView)
    NoScrollGridView gridView;
    /**
     * Parallel by index with menuTitles: grid cell i shows menuIcons[i] and menuTitles[i], seven
     * entries each.
     */
    Integer[] menuIcons = {2130903171, 2130903170, 2130903174, 2130903166, 2130903165, 2130903168,
            2130903173};
    String[] menuTitles = {"我的红包", "我的订单", "我的收藏", "我的地址", "关于我们", "我要反馈", "分享"};
    /**
     * Stored so onDestroy can unsubscribe and stop PersonPositionAction from starting screens from
     * a destroyed fragment.
     */
    protected Subscription positionSubscription;
    /**
     * Written by PersonUserInfoAction and read by refreshUserInfo; null shows the logged-out
     * header.
     */
    UserInfoBean userInfo;

    private Subscription userInfoSubscription;
    private BitmapPool bitmapPool;
    /**
     * 64 dp in pixels, used as both the avatar's size and its corner radius.
     */
    private int iconSize;

    /**
     * Opened by position 2; built from the base URL when the fragment is created.
     */
    private String haitaoUrl = ApiUrls.getBaseUrl() + "/haitao/html/myLike.html";

    @Override
    protected int getLayoutId() {
        return 2130968671;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setAdapter(new PersonMenuAdapter(this));

        // refreshUserInfo needs bitmapPool and iconSize to load an avatar.
        bitmapPool = Glide.get((Context) getActivity()).getBitmapPool();
        iconSize = DensityUtils.dpToPx(64);

        // Header taps use fixed positions outside the grid: -1 for settings and -2 for the info
        // block.
        settings.setOnClickListener(new PersonSettingsClickListener(this));
        info.setOnClickListener(new PersonInfoClickListener(this));

        // Both subscriptions are kept so onDestroy can cancel them.
        positionSubscription = EventBus.observeEvent(MyPositionEvent.class).subscribe(new
                PersonPositionAction(this), new PersonPositionErrorAction(this));

        userInfoSubscription = EventBus.observeSticky(UserInfoBean.class).subscribe(new
                PersonUserInfoAction(this), new PersonUserInfoErrorAction(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Skips a subscription that was never made or has already ended.
        if (positionSubscription != null && !positionSubscription.isUnsubscribed()) {
            positionSubscription.unsubscribe();
        }

        if (userInfoSubscription != null && !userInfoSubscription.isUnsubscribed()) {
            userInfoSubscription.unsubscribe();
        }
    }

    // Checks the login state before opening the entry; otherwise routes to login or binding
    final void handleItemClick(int position) {
        LogUtils.logDebugTagged("person ", PreferenceHelper.getUserToken() + "------" +
                PreferenceHelper.getPassword() + "------" + PreferenceHelper
                .isLoggedIn() + "---" + PreferenceHelper.getLoginType());
        // A token plus a getPassword() other than 2 opens the entry at once; for example, position
        // 3 with a token and getPassword() of 0 goes straight to openPosition(3).
        if (!TextUtils.isEmpty(PreferenceHelper.getUserToken()) && PreferenceHelper
                .getPassword() != 2) {
            openPosition(position);
        } else {
            if (TextUtils.isEmpty(PreferenceHelper.getUserToken())) {
                // With no token, the login screen receives the position and the class name as
                // extras.
                startActivity(new Intent(getActivity(), NewLoginActivity.class).putExtra
                        ("position", position).putExtra("className", "PersonFragment2"));
            } else if (PreferenceHelper.getPassword() == 2) {
                // Token present and getPassword() equal to 2: login type 1 goes to
                // TokenLoginPwActivity, type 2 not yet logged in goes to WXBindActivity, and
                // anything else opens the entry.
                if (PreferenceHelper.getLoginType() == 1) {
                    startActivity(new Intent(getActivity(), TokenLoginPwActivity.class).putExtra
                            ("position", position).putExtra("className", "PersonFragment2"));
                } else if (PreferenceHelper.getLoginType() == 2 && !PreferenceHelper
                        .isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), WXBindActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("position", position);
                    intent.putExtra("className", "PersonFragment2");
                    startActivity(intent);
                    // Set right after the binding screen starts, so a later tap with login type 2
                    // falls through to openPosition.
                    PreferenceHelper.setLogin(true);
                } else {
                    openPosition(position);
                }
            }
        }
    }

    final void openPosition(int position) {
        // Positions 4 and 6 have no case because PersonMenuAdapter opens those screens itself; a
        // MyPositionEvent carrying them, or any other unlisted value, is only logged.
        switch (position) {
            case -2:
                //个人信息
                Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                startActivity(intent);
                break;
            case -1:
                //设置
                Intent setting = new Intent(getActivity(), SettingsActivity.class);
                startActivity(setting);
                break;
            case 0:
                //我的红包
                startActivity(new Intent(getActivity(), MyPacketActivity.class));
                break;
            case 1:
                //我的订单
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
            case 2:
                //我的收藏
                startActivity(new Intent(getActivity(), HaiTaoListActivity.class).putExtra("url",
                        haitaoUrl));
                break;
            case 3:
                //我的地址
                Intent intent3 = new Intent(getActivity(), AddressManagerActivity.class);
                intent3.putExtra("type", 0);
                startActivity(intent3);
                // Also asks ActivityHelper to select tab 3 after opening the address screen.
                ActivityHelper.selectTab(3);
                break;
            case 5:
                //我要反馈
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            default:
                break;
        }
        LogUtils.logDebugTagged("person click ", position + "");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redrawn on every resume because PersonUserInfoAction updates userInfo without touching
        // the views.
        refreshUserInfo();

    }

    private void refreshUserInfo() {
        // A null userInfo and a null id both show the default avatar, the not-logged-in label and
        // a hidden id line.
        if (userInfo != null) {
            LogUtils.logDebugTagged("infobean", userInfo.toString());
            if (userInfo.id != null) {
                // The same image serves as placeholder and error; the avatar is rounded with
                // radius iconSize and margin 0, then sized iconSize square.
                requestManager.load(ImageUrlUtils.toAbsoluteImageUrl(userInfo.avatar)).placeholder(2130903056)
                        .error(2130903056).bitmapTransform(new Transformation[]{new RoundedCornersTransformation(bitmapPool,
                        iconSize, 0)}).override(iconSize, iconSize).into(icon);

                loginStatus.setText(userInfo.nickname);

                // The logged-out branches use INVISIBLE, which keeps the id line's space so the
                // header does not shift.
                idTextView.setVisibility(View.VISIBLE);
                idTextView.setText("海淘号：" + userInfo.id);
            } else {
                icon.setImageResource(2130903056);
                loginStatus.setText("未登录");
                idTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            icon.setImageResource(2130903056);
            loginStatus.setText("未登录");
            idTextView.setVisibility(View.INVISIBLE);
        }
    }
}
