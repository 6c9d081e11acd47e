/*
 * Web list page that loads the user's default address and passes it to the page's JavaScript as
 * JSON. When it goes online, it requests the address list. AddressListSubscriber picks the default
 * entry, and AddressTextSource builds addressJson on an io thread. When a started screen returns
 * result data, the chosen address is serialized and sent to the page through getDefaultAddress.
 * Closing the last activity of the task opens MainActivity first.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.application.AppManager;
import com.elritix.bumblebeeapp.beans.UserInfoBean;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.AddressRequest;
import com.elritix.bumblebeeapp.http.request.DeviceInfoRequest;
import com.elritix.bumblebeeapp.http.results.AddressSearchResultBean;
import com.elritix.bumblebeeapp.js.JsBaseCallJava;
import com.elritix.bumblebeeapp.util.JsonUtils;
import com.elritix.bumblebeeapp.util.LogUtils;
import com.elritix.bumblebeeapp.util.PreferenceHelper;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HaiTaoListActivity extends H5BaseActivity {

    /**
     * The view binder routes the back button here. Finishing goes through the finish override
     * below.
     */
    @OnClick(R.id.btn_back)
    public void back() {
        finish();
    }

    DeviceInfoRequest addressForm = new DeviceInfoRequest();
    private Subscription searchSubscription;
    /**
     * Address returned with request code 2; written only in onActivityResult.
     */
    private AddressRequest addressBean;

    /**
     * Builds the address text on an io thread and observes on the main thread. The source stores
     * its output in addressText and addressJson rather than emitting it, and errors go to
     * ErrorAction.
     */
    final void loadDefaultAddressText(String province, String city, String county, String address, Object bean) {
        addressSubscription = Observable.create(new AddressTextSource(this, province, city, county, address, bean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressTextAction(this), new ErrorAction(this));
    }

    @Override
    protected void initData() {

        // The base call reads url and the share flag first. A net state below 0 then loads the
        // bundled error page and makes no address request.
        super.initData();
        if (AppManager.getNetState() < 0) {
            wevFind.loadUrl("file:///android_asset/error.html");
        } else {

            //访问网络，获取用户地址信息
            searchSubscription = ApiServiceFactory.getBasicApi().searchAddress(PreferenceHelper.getUserId(), PreferenceHelper.getUserToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressListSubscriber(HaiTaoListActivity.this));

        }
    }

    Subscription cacheSubscription;
    Subscription userSubscription;
    UserInfoBean userInfo;

    @Override
    protected void initView() {
        // super.initView has already installed the base chrome and web clients and loaded the url.
        // These calls replace both clients with the list page's own.
        super.initView();
        wevFind.requestFocus();
        wevFind.setWebChromeClient(new HaiTaoWebChromeClient(this));
        wevFind.setWebViewClient(new HaiTaoWebViewClient(this));
    }

    @Override
    public JsBaseCallJava createJsBridge() {
        // The page's jsObj is a HaiTaoJsInterface bound to this activity.
        return new HaiTaoJsInterface(this);
    }


    @Override
    public void finish() {
        // Same check as ActivityActivity: if the top task holds only this activity, MainActivity
        // is started before finishing.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo task = tasks.get(0);
        if (task.numActivities == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data sends nothing to the page.
        if (data == null) {
            return;
        }

        // Request code 1 returns a Parcelable address, which becomes the new defaultAddress. Code
        // 2 returns a Serializable AddressRequest. Any other code changes nothing and resends the
        // current addressJson.
        switch (requestCode) {
            case 1:
                try {
                    defaultAddress = data.getParcelableExtra("data");
                    // A failed read or cast is printed and swallowed. If it happens before
                    // addressJson is assigned, the old value is still sent below.
                    addressJson = JsonUtils.toJson(defaultAddress);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 2:

                try {
                    addressBean = (AddressRequest) data.getSerializableExtra("data");
                    addressJson = JsonUtils.toJson(addressBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        LogUtils.logInfo("addressbackfrom new" + addressJson);
        // addressJson is spliced in as a JavaScript object literal, e.g.
        // javascript:getDefaultAddress({"city":1}). While it is still the empty initial value, the
        // call becomes getDefaultAddress().
        wevFind.loadUrl("javascript:getDefaultAddress(" + addressJson + ")");

    }


    /**
     * Serialized address sent to the page. It starts empty and is written by AddressTextSource and
     * onActivityResult.
     */
    String addressJson = "";
    /**
     * Shared with AddressTextSource. addressText holds the escaped defaultAddress fragment, and
     * addressBuilder splices it into addressJson.
     */
    StringBuilder addressBuilder;
    String addressText;
    /**
     * Default entry chosen by AddressListSubscriber, or the address returned with request code 1.
     */
    AddressSearchResultBean defaultAddress;
    private Subscription addressSubscription;

    @Override
    protected void onDestroy() {
        // Each subscription is cancelled only if it exists and is still active, and this happens
        // before the base teardown.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed())
            searchSubscription.unsubscribe();

        if (cacheSubscription != null && !cacheSubscription.isUnsubscribed())
            cacheSubscription.unsubscribe();

        if (userSubscription != null && !userSubscription.isUnsubscribed())
            userSubscription.unsubscribe();
        super.onDestroy();
    }


}
