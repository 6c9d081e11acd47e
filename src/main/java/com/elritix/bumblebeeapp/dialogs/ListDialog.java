/*
 * Bottom-anchored dialog with a title and a list of text items shown as buttons. Items go in
 * through addItem and the title through setDialogTitle, before show. show binds a ListItemAdapter
 * over the items, and a tap runs ListItemClickListener, which reports the position and text to the
 * OnListItemSelectedListener and dismisses. The view with id 2131493141 dismisses without
 * reporting.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends Dialog {
    OnListItemSelectedListener listener;
    List<String> items;
    private ListView listView;
    private TextView titleView;
    View.OnClickListener itemClickListener = new ListItemClickListener(this);

    public ListDialog(Context context) {
        super(context, 2131296577);
        init();
    }

    private void init() {
        getWindow().setWindowAnimations(2131296570);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setContentView(2130968657);
        // setDialogTitle writes straight into this view, so it depends on init having run, which
        // the constructor ensures.
        titleView = findViewById(R.id.tv_title);
        findViewById(2131493141).setOnClickListener(new ListDismissClickListener(this));
        listView =  findViewById(R.id.action_sheet_dialog_list);
        items = new ArrayList<>();
    }

    public ListDialog addItem(String item) {
        items.add(item);
        return this;
    }

    public void setOnListItemSelectedListener(OnListItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void show() {
        super.show();
        // The adapter is created after super.show, so the list covers every item added up to this
        // call.
        listView.setAdapter(new ListItemAdapter(this));
    }
}
