/*
 * Collects feedback text and an email address, then posts them with user and device details.
 * initData seeds a request object with the nickname and openId passed in the launching intent. The
 * title bar's left view closes the screen and its right view submits. submitFeedback fills the
 * remaining fields at send time and posts the request as a map on an IO thread, handing the result
 * to FeedBackCallback on the main thread.
 */
package com.elritix.bumblebeeapp.activities.person;

import android.view.View;
import android.widget.EditText;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.http.ApiServiceFactory;
import com.elritix.bumblebeeapp.http.request.UserProfileRequest;
import com.elritix.bumblebeeapp.util.DeviceInfo;
import com.elritix.bumblebeeapp.util.PreferenceHelper;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    private CustomCommonBar titleBar;
    private UserProfileRequest feedBackRequest;
    private EditText contentInput;
    private EditText emailInput;

    @Override
    protected void initLayout() {
        setContentView(R.layout.feedback_layout);
    }


    @Override
    protected void initData() {
        // The request is created once here and reused, so submitFeedback depends on initData
        // having run; only nickname and openId are fixed at this point.
        feedBackRequest = new UserProfileRequest();
        feedBackRequest.nickname = getIntent().getStringExtra("name");
        feedBackRequest.openId = getIntent().getStringExtra("openId");
    }

    @Override
    protected void initView() {
        titleBar = (CustomCommonBar) findViewById(R.id.title);
        titleBar.getLeftView().setOnClickListener(this);
        titleBar.getRightView().setOnClickListener(this);

        contentInput = (EditText) findViewById(R.id.et_content);
        emailInput = (EditText) findViewById(R.id.et_email);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_id:
                finish();
                break;
            case R.id.titlebar_right_id:
                // Empty content stops here with a toast; the email field is not checked at all.
                if (contentInput.getEditableText().toString().length() > 0) {
                    submitFeedback();
                } else {
                    showToast("内容不能为空");
                }
                break;
        }
    }

    private void submitFeedback() {
        // Credentials, phone and version are read at send time, so each submission carries the
        // stored values current at that moment.
        feedBackRequest.userId = PreferenceHelper.getUserId();
        feedBackRequest.token = PreferenceHelper.getUserToken();
        feedBackRequest.sug = contentInput.getEditableText().toString();
        feedBackRequest.email = emailInput.getEditableText().toString();
        feedBackRequest.version = DeviceInfo.getVersionName();
        feedBackRequest.phone = PreferenceHelper.getUserPhone();

        ApiServiceFactory.getBasicApi()
                .feedBack(feedBackRequest.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedBackCallback(this));
    }
}
