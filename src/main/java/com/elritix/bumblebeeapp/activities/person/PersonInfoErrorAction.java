/*
 * Serves as the error handler for an Rx subscription; it ignores the throwable, so the stream ends
 * with no message.
 */
package com.elritix.bumblebeeapp.activities.person;

import rx.functions.Action1;

class PersonInfoErrorAction implements Action1<Throwable> {

	final PersonInfoActivity activity;

	PersonInfoErrorAction(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(Throwable error){
        return;
	}
}
