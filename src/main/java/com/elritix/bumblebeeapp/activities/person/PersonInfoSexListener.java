/*
 * Applies a gender choice from a bottom sheet: the chosen label goes on the sex row, and the
 * one-based index is stored, so position 0 becomes 1.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.dialogs.OnSheetItemSelectedListener;

class PersonInfoSexListener implements OnSheetItemSelectedListener {

	final PersonInfoActivity activity;

	PersonInfoSexListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSheetItemSelected(int position, String item) {
        activity.item_sex.setRightText(item);
        activity.userInfo.gender = position + 1;
	}
}
