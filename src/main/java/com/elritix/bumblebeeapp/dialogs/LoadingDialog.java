/*
 * Plain dialog that inflates the normal loading layout and binds its image and tip views, leaving
 * their content to the layout or caller.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class LoadingDialog extends Dialog {

    @Bind(R.id.loading)
    ImageView loading;
    @Bind(R.id.tip)
    TextView tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_loading_normal);
        ButterKnife.bind(this);

    }

    /**
     * Protected, so only this package or subclasses can create it.
     */
    protected LoadingDialog(Context context) {
        super(context);
    }
}
