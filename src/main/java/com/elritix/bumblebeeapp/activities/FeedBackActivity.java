/*
 * Feedback form. The title bar's left button closes the screen, and its right button submits the
 * content and contact fields to the feedback API with the current user id and login token. The
 * request runs on the io scheduler and its result comes back on the main thread. On success the
 * screen closes, and the server's message is shown either way.
 */
package com.elritix.bumblebeeapp.activities;

import android.view.View;
import android.widget.EditText;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.beans.BaseResult;
import com.elritix.bumblebeeapp.http.ApiClient;
import com.elritix.bumblebeeapp.utils.UserUtil;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    private CustomCommonBar commonBar;

    private EditText contentEdit, contactEdit;


    /**
     * Both fields are sent as typed; no emptiness check is made here.
     */
    private void submitFeedBack() {
        String content = contentEdit.getText().toString();
        String contact = contactEdit.getText().toString();
        ApiClient.getBasicApi()
                .feedBack(UserUtil.getUserId(), UserUtil.getLoginToken(), content, contact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResult>() {
                    @Override
                    public void call(BaseResult baseResult) {
                        if (baseResult.success()) {
                            finish();
                        }
                        // Runs on both success and failure, so the toast appears even after finish
                        // has been called.
                        showToast(baseResult.msg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // request failed; keep the screen open so the user can retry
                    }
                });
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        commonBar = (CustomCommonBar) findViewById(R.id.commbar);
        commonBar.getLeftView().setOnClickListener(this);
        commonBar.getRightView().setOnClickListener(this);

        contentEdit = (EditText) findViewById(R.id.fead_back_content_edit);
        contactEdit = (EditText) findViewById(R.id.feed_back_contact_edit);
    }

    @Override
    public void onClick(View v) {
        // Only the two title-bar views are registered with this listener, so no other ids reach
        // this switch.
        switch (v.getId()) {
            case R.id.iv_commbar_LOne:
                finish();
                break;
            case R.id.tv_combar_ROne:
                submitFeedBack();
                break;
        }
    }

}
