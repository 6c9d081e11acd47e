/*
 * Bare Android service that refuses binding by returning null from onBind.
 */
package com.elritix.cordova.print.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BaseService extends Service{

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
