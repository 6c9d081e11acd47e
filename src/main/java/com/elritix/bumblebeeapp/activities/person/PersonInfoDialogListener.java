/*
 * Maps the photo-source sheet choice to an action: position 0 starts taking a photo, and every
 * other position, such as 1, picks an existing one.
 */
package com.elritix.bumblebeeapp.activities.person;

import com.elritix.bumblebeeapp.dialogs.OnSheetItemSelectedListener;

class PersonInfoDialogListener implements OnSheetItemSelectedListener {

	final PersonInfoActivity activity;

	PersonInfoDialogListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSheetItemSelected(int position, String item) {
		if (position == 0) {
			activity.takePhoto();
		} else {
			activity.pickPhoto();
		}
	}
}
