/*
 * A centred dialog, closed by an outside touch, whose confirm button calls the OnConfirmListener
 * given at construction and whose cancel button dismisses it. Views are bound in onCreate after
 * the content view is set.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elritix.bumblebeeapp.R;

/**
 * Tells the user the chosen address has no identity card data; confirming goes to fill it in.
 */
public class AddIndentifyDialog extends Dialog {

    OnConfirmListener listener;

    public AddIndentifyDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.Share_Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.view_add_identify);
        // Binding must come after setContentView, because the views are looked up in that content.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.make_sure, R.id.cancel})
    public void click(View view) {
        // Confirm only notifies the listener and leaves the dialog open; every other id dismisses
        // it.
        if (view.getId() == R.id.make_sure) {
            listener.onConfirm();
        } else {
            dismiss();
        }
    }
}
