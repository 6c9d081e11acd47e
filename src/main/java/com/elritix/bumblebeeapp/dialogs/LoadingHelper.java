/*
 * Drives a full-height loading dialog: show builds and displays it, setStage steps the icon
 * through seven frames, and the waiting, error and complete methods swap icon, message and
 * background colour. Every update returns without effect unless show has run and the dialog is
 * still showing. hide dismisses it and drops the reference, so later updates do nothing until show
 * is called again.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

public class LoadingHelper {

    private Dialog dialog;
    private Context context;
    private ImageView icon;
    private TextView messageView;

    public LoadingHelper(Context context) {
        this.context = context;
    }

    /**
     * Builds a new dialog on each call and caches its icon and message views for the update
     * methods.
     */
    public void show() {
        dialog = new Dialog(context, R.style.FullHeightDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading_bar, null);
        dialog.setContentView(view);
        icon = (ImageView) dialog.findViewById(R.id.loading_bar);
        messageView = (TextView) dialog.findViewById(R.id.message);
        dialog.show();
    }

    /**
     * Only stages 1 to 7 change the icon; any other value leaves it as it is.
     */
    public void setStage(int stage) {
        if(dialog == null || !dialog.isShowing()){
            return;
        }
        switch (stage){
            case 1:
                icon.setImageResource(R.drawable.eye1);
                break;
            case 2:
                icon.setImageResource(R.drawable.eye2);
                break;
            case 3:
                icon.setImageResource(R.drawable.eye3);
                break;
            case 4:
                icon.setImageResource(R.drawable.eye4);
                break;
            case 5:
                icon.setImageResource(R.drawable.eye5);
                break;
            case 6:
                icon.setImageResource(R.drawable.eye6);
                break;
            case 7:
                icon.setImageResource(R.drawable.eye7);
                break;
        }

    }

    public void showWaiting() {
        if(dialog == null || !dialog.isShowing()){
            return;
        }
        icon.setImageResource(R.drawable.eye1);
        messageView.setText(R.string.wating_submiting);
        messageView.setBackgroundColor(context.getResources().getColor(R.color.load_text_bg));
    }

    public void showError() {
        if(dialog == null || !dialog.isShowing()){
            return;
        }
        icon.setImageResource(R.drawable.pig_face);
        messageView.setText(R.string.submit_error);
        messageView.setBackgroundColor(context.getResources().getColor(R.color.load_text_bg_error));
    }

    public void showComplete() {
        if(dialog == null || !dialog.isShowing()){
            return;
        }
        icon.setImageResource(R.drawable.eye_yes);
        messageView.setText(R.string.submit_success);
        messageView.setBackgroundColor(context.getResources().getColor(R.color.load_text_bg));
    }

    /**
     * Nulling the reference after dismissing makes the guard in the other methods skip them.
     */
    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

    }

}
