/*
 * Bottom-anchored dialog that lists text items as buttons. Callers chain addItem, set an
 * OnSheetItemSelectedListener, then call show, which binds a SheetAdapter over the items. A row
 * tap reports the position and text, then dismisses; the view with id 2131493127 only dismisses.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.elritix.bumblebeeapp.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends Dialog {
    OnSheetItemSelectedListener listener;
    List<String> items;
    private ListView listView;
    /**
     * One instance serves every row, and rows are told apart only by the position stored in each
     * button's tag.
     */
    View.OnClickListener itemClickListener = new SheetItemClickListener(this);

    public ActionSheetDialog(Context context) {
        super(context, 2131296577);
        init();
    }

    private void init() {
        getWindow().setWindowAnimations(2131296570);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setContentView(2130968655);
        findViewById(2131493127).setOnClickListener(new SheetCancelClickListener(this));
        listView = (ListView) findViewById(R.id.action_sheet_dialog_list);
        items = new ArrayList<>();
    }

    public ActionSheetDialog addItem(String item) {
        items.add(item);
        return this;
    }

    public void setOnSheetItemSelectedListener(OnSheetItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // The adapter is bound after super.show, so every item added before this call is listed.
        listView.setAdapter(new SheetAdapter(this));
    }
}
