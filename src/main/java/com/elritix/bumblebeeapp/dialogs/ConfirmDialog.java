package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

/**
 * A message with a confirm and a cancel button. The listener gets position 0 with the confirm text
 * for confirm, position 1 with the cancel text for cancel; both close the dialog.
 */
public class ConfirmDialog extends Dialog {
    OnListItemSelectedListener listener;
    TextView message;
    TextView confirm;
    TextView cancel;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        setCanceledOnTouchOutside(true);
        message = (TextView) findViewById(R.id.confirm_message);
        confirm = (TextView) findViewById(R.id.confirm_ok);
        cancel = (TextView) findViewById(R.id.confirm_cancel);
        confirm.setOnClickListener(new ConfirmButtonListener(this, 0));
        cancel.setOnClickListener(new ConfirmButtonListener(this, 1));
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setConfirmText(String text) {
        confirm.setText(text);
    }

    public void setOnConfirmListener(OnListItemSelectedListener listener) {
        this.listener = listener;
    }
}
