/*
 * Phone-verification step of password reset: it requires a verification code, then opens the
 * new-password screen with the verified phone number.
 */
package com.elritix.supergina.activities;

import android.content.Intent;

import com.elritix.bumblebeeapp.R;

public class PasswordValidActivity extends PhoneValidBaseActivity {

    @Override
    public boolean shouldVerifyCode() {
        return true;
    }

    @Override
    public void onNextStep() {
        Intent passwordIntent = new Intent(this, PasswordNewNumberActivity.class);
        if (phoneNumber != null) {
            passwordIntent.putExtra("phone", phoneNumber);
        }
        startActivity(passwordIntent);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
