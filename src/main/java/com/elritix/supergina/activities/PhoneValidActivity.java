/*
 * First step of the phone change flow. Because shouldVerifyCode returns false, the current number
 * is shown locked. onNextStep opens PhoneNewNumberActivity with code 7005. When that screen
 * returns RESULT_OK, this one passes RESULT_OK back to its own caller and closes.
 */
package com.elritix.supergina.activities;

import android.content.Intent;

import com.elritix.bumblebeeapp.R;

public class PhoneValidActivity extends PhoneValidBaseActivity {

    @Override
    public boolean shouldVerifyCode() {
        return false;
    }

    @Override
    public void onNextStep() {
        startActivityForResult(new Intent(this, PhoneNewNumberActivity.class), 7005);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 7005: {
                setResult(RESULT_OK);
                finish();
                break;
            }
        }
    }
}
