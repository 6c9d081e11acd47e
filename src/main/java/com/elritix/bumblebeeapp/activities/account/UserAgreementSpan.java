/*
 * Clickable text span in PassWordAcitivity that opens WebPageActivity. It passes a fixed page
 * address and a fixed title as the Intent extras url and title.
 */
package com.elritix.bumblebeeapp.activities.account;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elritix.bumblebeeapp.activities.WebPageActivity;

class UserAgreementSpan
        extends ClickableSpan {
    final PassWordAcitivity activity;

    UserAgreementSpan(final PassWordAcitivity passWordAcitivity) {
        activity = passWordAcitivity;
    }

    @Override
    public void onClick(final View view) {
        final Intent agreementIntent = new Intent(activity, WebPageActivity.class);
        agreementIntent.putExtra("url", "http://www.company.example/iterm");
        agreementIntent.putExtra("title", "用户使用协议");
        activity.startActivity(agreementIntent);
    }
}
