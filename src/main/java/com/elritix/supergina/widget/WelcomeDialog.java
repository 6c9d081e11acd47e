/*
 * Shows a welcome dialog built from an inflated layout with two buttons, and either button stores
 * the current app version under "WelcomeVersion" before closing it.
 */
package com.elritix.supergina.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.utils.PreferenceStore;
import com.elritix.supergina.utils.SGApplication;

/**
 * 欢迎界面
 */

public class WelcomeDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Both the quit and go buttons share this handler, so each of them records the version the
        // same way before the dialog is dismissed.
        PreferenceStore.put("WelcomeVersion", SGApplication.getVersionName());
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No parent is given because the view is attached by the dialog builder below.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.welcome_dialog, null, false);
        contentView.findViewById(R.id.quit_weldialog).setOnClickListener(this);
        contentView.findViewById(R.id.go_weldialog).setOnClickListener(this);
        return new AlertDialog.Builder(getActivity(), R.style.Dialog_NoTitle)
                .setView(contentView)
                .setCancelable(false)
                .create();
    }
}
