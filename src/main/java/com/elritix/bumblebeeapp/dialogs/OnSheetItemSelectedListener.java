/*
 * SheetItemClickListener calls it with the tapped row's position and text just before
 * ActionSheetDialog dismisses.
 */
package com.elritix.bumblebeeapp.dialogs;

/*
 * 所选择项接口
 */
public abstract interface OnSheetItemSelectedListener {
    public abstract void onSheetItemSelected(int position, String item);
}
