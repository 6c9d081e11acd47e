/*
 * Base screen for the password forms: one layout of three edit texts, a tip and a confirm button
 * that each subclass relabels or hides. initData styles part of the tip text and then calls the
 * subclass's initData2. submit is reached from the confirm button, and the subclass stores its
 * request in submitSubscription so onDestroy can cancel it.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;
import com.elritix.bumblebeeapp.activities.BaseActivity;
import com.elritix.bumblebeeapp.widegts.CustomCommonBar;

import rx.Subscription;

public abstract class PassWordAcitivity extends BaseActivity
{

    @Bind(R.id.bar)
    protected CustomCommonBar bar;
    @Bind(R.id.pass_et_old)
    protected EditText etOld;
    @Bind(R.id.pass_et_new)
    protected EditText etNew;
    @Bind(R.id.pass_et_password)
    protected EditText etPassword;
    @Bind(R.id.pass_tx_tip)
    protected TextView txTip;
    @Bind(R.id.pass_btn_sure)
    protected Button sure;

    @Override
    protected void initLayout()
    {
        setContentView(R.layout.activity_user_account_new_password);
    }

    @OnClick(R.id.titlebar_left_id)
    public void back()
    {
        finish();
    }

    @Override
    protected void initData()
    {
        // highlight the clickable part of the tip text
        SpannableStringBuilder style = new SpannableStringBuilder(txTip.getText());
        // Characters 14 to 21 (end index 22 is exclusive) get an opaque colour and a
        // UserAgreementSpan; the tip text from the layout must be at least 22 characters long or
        // setSpan rejects the range.
        style.setSpan(new ForegroundColorSpan(0xFFF5A623), 14, 22,
                      Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new UserAgreementSpan(this), 14, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txTip.setText(style);
        // Without a movement method the TextView would not pass taps to the span set above.
        txTip.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs last, after the tip is styled, so subclass setup sees the finished tip.
        initData2();
    }

    protected abstract void initData2();

    @OnClick(R.id.pass_btn_sure)
    protected abstract void submit();

    protected Subscription submitSubscription;

    @Override
    protected void onDestroy()
    {
        // Unsubscribes before super.onDestroy so no submit result lands on a destroyed screen.
        if (submitSubscription != null && !submitSubscription.isUnsubscribed())
        {
            submitSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
