/*
 * Centered dialog built from a fixed string array. init copies every string into an OptionAdapter.
 * A row tap passes the index, and the string at that index, to the OnOptionSelectedListener before
 * dismissing. The array is the only source of row text and selected value.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elritix.bumblebeeapp.R;

public class OptionDialog extends Dialog
        implements AdapterView.OnItemClickListener {
    private OnOptionSelectedListener listener;
    private ListView listView;
    private TextView titleView;
    private OptionAdapter adapter;
    String[] items;

    public OptionDialog(Context context, String[] data) {
        super(context, 2131296577);
        // Must be assigned before init, whose loop walks this array; a null array throws there.
        items = data;
        init();
    }

    private void init() {
        getWindow().setWindowAnimations(2131296569);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setContentView(2130968641);
        titleView = (TextView) findViewById(R.id.title);
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        adapter = new OptionAdapter(this, getContext(), 2130968642);
        for (String s : items) {
            adapter.add(s);
        }
        listView.setAdapter(adapter);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        if (listener != null) {
            // The ListView index matches the array index because the adapter holds the strings in
            // array order.
            listener.onOptionSelected(index, items[index]);
        }
        // Dismisses whether or not a listener is set.
        dismiss();
    }
}
