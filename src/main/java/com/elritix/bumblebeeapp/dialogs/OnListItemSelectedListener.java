/*
 * ListItemClickListener calls it with the tapped row's zero-based position and text before the
 * dialog dismisses.
 */
package com.elritix.bumblebeeapp.dialogs;

/*
 * 所选择项接口
 */
public abstract interface OnListItemSelectedListener {
    public abstract void onListItemSelected(int position, String item);
}
