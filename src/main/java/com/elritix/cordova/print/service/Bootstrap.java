/*
 * Starts and stops a heartbeat. Starting launches the heartbeat service, schedules a wake-up alarm
 * broadcast to the alarm receiver, and enables the reboot receiver; stopping reverses all three.
 * Both methods are synchronized on the class, so a start and a stop cannot interleave.
 */
package com.elritix.cordova.print.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Calendar;

public class Bootstrap {

	private static String TAG = Bootstrap.class.getSimpleName();


	public static synchronized void startHeartBeatOnService(Context context,
			String loadedFrom) {
		// The whole start is skipped while the service reports itself running, so repeated calls
		// do not stack alarms or start it again.
		if (!PigHeartBeatService.isRunning) {
			Intent pIntent = new Intent(context, PigHeartBeatService.class);
			pIntent.putExtra("pig_heartbeat_action_name", loadedFrom);

			context.startService(pIntent);

			Intent mIntent = new Intent(context, AlarmBroadcastReceiver.class);
			mIntent.setFlags(
					android.content.Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			mIntent.putExtra("pig_heartbeat_action_name", loadedFrom);
			mIntent.setAction("pig.alarm.action");
			PendingIntent sender = PendingIntent.getBroadcast(context, 0,
					mIntent, 0);

			// We want the alarm to go off 1s from now.
			Calendar time = Calendar.getInstance();
			time.setTimeInMillis(System.currentTimeMillis());
			time.add(Calendar.SECOND, 1);
			AlarmManager am = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			// First fire is one second from now, then every 10000 ms; RTC_WAKEUP wakes the device
			// if it is asleep.
			am.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(),
					10000L,
					sender);

			setBootupListen(context, true);
		}
	}

	public static synchronized void stopHeartBeatService(Context context) {
		// Stop the service and cancel alarms.
		Intent pIntent = new Intent(context, PigHeartBeatService.class);
		context.stopService(pIntent);

		Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
		intent.setAction("pig.alarm.action");
		// Same receiver class and action as the start path, so this PendingIntent matches the
		// scheduled one and cancel removes it; extras and flags are not part of that match.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(sender);
		
		setBootupListen(context, false);
	}

	/**
	 * 设置开机自启动广播是否可用
	 */
	private static void setBootupListen(Context context, boolean isEnable) {
		int flag = isEnable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
				: PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
		ComponentName component = new ComponentName(context,
				RebootBroadcastReceiver.class);
		PackageManager pm = context.getPackageManager();
		// DONT_KILL_APP keeps the running app alive while the component state changes.
		pm.setComponentEnabledSetting(component, flag,
				PackageManager.DONT_KILL_APP);
	}
}
