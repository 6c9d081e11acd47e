/*
 * Centred dialog with a scale animation that shows the packet link layout, closes on an outside
 * touch and binds its message text view for callers to fill.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class PacketRuleDialog extends Dialog {

    @Bind(R.id.msg)
    TextView msg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.DialogScaleAnimations);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.view_packet_link);
        ButterKnife.bind(this);
    }

    protected PacketRuleDialog(Context context) {
        super(context);
    }
}
