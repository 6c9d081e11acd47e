/*
 * Wraps a plain Dialog that shows a success or failure icon and message. The constructor builds
 * and wires the view once; showResult can be called repeatedly, each call overwriting the icon and
 * text before showing.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

public class ResultDialog {
    private Context context;
    /**
     * Package-private so DismissClickListener can dismiss it.
     */
    Dialog dialog;
    private TextView message;
    private ImageView icon;

    public ResultDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, 2131296573);
        View view = View.inflate(this.context, 2130968652, null);
        dialog.setContentView(view);
        icon = view.findViewById(R.id.icon);
        message = view.findViewById(R.id.message);
        // Tapping the view with id begin closes the dialog through DismissClickListener.
        view.findViewById(R.id.begin).setOnClickListener(new DismissClickListener(this));
        dialog.setCanceledOnTouchOutside(true);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showResult(boolean success) {
        if (success) {
            icon.setImageResource(2130903053);
            message.setText("提交成功");
        } else {
            icon.setImageResource(2130903052);
            message.setText("提交失败");
        }
        dialog.show();
    }
}
