/*
 * Bottom-anchored dialog that inflates the quick call layout, closes on an outside touch and fills
 * its grid from an adapter given this dialog.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elritix.bumblebeeapp.R;

public class QuickDialog extends Dialog {

    @Bind(R.id.grid)
    GridView gridView;

    protected QuickDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.quick_call_layout);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
        // The grid field is only set by the bind above, so the adapter must be attached after it.
        gridView.setAdapter(new QuickAdapter(this));
    }
}
