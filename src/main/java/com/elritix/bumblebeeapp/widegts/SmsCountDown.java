package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down on the get-code label after an SMS code was sent: the label is disabled and shows the
 * seconds left, and at the end it is enabled again for a new request.
 */
public class SmsCountDown extends CountDownTimer {

    private final Context context;
    private final TextView label;

    public SmsCountDown(Context context, long millisInFuture, long countDownInterval, TextView label) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.label = label;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        label.setEnabled(false);
        label.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        label.setEnabled(true);
        label.setText("重新获取验证码");
    }
}
