// Stand-in for the payment SDK (Ping++ with Alipay / WeChat Pay), which is not served and cannot
// take money here. PayActivity starts it with the charge in the extra
// "com.pingplusplus.android.PaymentActivity.CHARGE"; it answers at once the way the SDK does
// (RESULT_OK with "pay_result" and "error_msg"), and the answer is "cancel": nothing is paid.
// Only a test's own call to answerNextPayment("success") makes the next answer "paid".
package com.elritix.bumblebeeapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {
    private static String nextResult;

    /** For tests: the pay_result of the next payment only ("success", "fail" or "cancel"). */
    public static void answerNextPayment(String payResult) {
        nextResult = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payResult = nextResult == null ? "cancel" : nextResult;
        nextResult = null;
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult).putExtra("error_msg", ""));
        finish();
    }
}
