/*
 * Shows a promotional dialog whose background image comes from the first item of the supplied
 * ActivityInfo. The main button starts an ActivityClickTask and the quit button dismisses. Every
 * click is tracked first. setActivityInfo must be called before the dialog is created, because
 * onCreateDialog reads items.get(0). Destroying the fragment also logs the session out.
 */
package com.elritix.supergina.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.elritix.bumblebeeapp.R;
import com.elritix.supergina.api.model.ActivityInfo;
import com.elritix.supergina.utils.AppTracker;
import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.utils.SessionManager;
import com.bumptech.glide.Glide;

public class ActivityDialog extends DialogFragment implements View.OnClickListener {
    private ImageView bgView;
    ActivityInfo activityInfo;
    DialogData dialogData;


    private void runClickTask() {
        new ActivityClickTask(this, getActivity()).execute();
    }


    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setDialogData(DialogData dialogData) {
        this.dialogData = dialogData;
    }

    /**
     * The application context lets the toast appear even if the dialog's activity is already gone.
     */
    public void showToast(String text) {
        Toast.makeText(SGApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // This runs for both buttons, so closing the dialog is also recorded as a click on the
        // first item.
        AppTracker.trackClick(activityInfo.items.get(0).getId());
        switch (v.getId()) {
            case R.id.iv_btn:
                runClickTask();
                break;
            case R.id.quit_dialog:
                dismiss();
                break;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogContentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_dialog, null, false);
        bgView = (ImageView)dialogContentView.findViewById(R.id.bg_view);
        dialogContentView.findViewById(R.id.quit_dialog).setOnClickListener(this);
        dialogContentView.findViewById(R.id.iv_btn).setOnClickListener(this);
        Glide.with(this).load(activityInfo.items.get(0).getDialogImageUrl()).a(R.mipmap.empty_photo).b(R.mipmap.empty_photo).into(bgView);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.Dialog_activity).setView(dialogContentView).setCancelable(false).create();
        // A fully transparent window background leaves only the inflated layout visible around the
        // image.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return dialog;
    }

    @Override
    public void onDestroy() {
        // The state-loss variant of dismiss avoids failing when destruction comes after state has
        // been saved; the session logout follows on every destroy.
        dismissAllowingStateLoss();
        SessionManager.getInstance().logout();
        super.onDestroy();
    }
}
