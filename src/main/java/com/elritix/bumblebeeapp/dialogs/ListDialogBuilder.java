/*
 * Collects a title and items; build creates a new ListDialog and copies them in. Each build yields
 * a separate dialog, and later builder calls do not reach dialogs already built.
 */
package com.elritix.bumblebeeapp.dialogs;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ListDialogBuilder {
    private Context context;
    private String title;
    private List<String> items;

    public ListDialogBuilder(Context c) {
        context = c;
        items = new ArrayList<>();
    }

    public ListDialog build() {
        ListDialog dialog = new ListDialog(context);
        // A title that was never set reaches setDialogTitle as null.
        dialog.setDialogTitle(title);
        for (String str : items) {
            dialog.addItem(str);
        }
        return dialog;
    }

    public ListDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ListDialogBuilder addItem(String item) {
        items.add(item);
        return this;
    }
}
