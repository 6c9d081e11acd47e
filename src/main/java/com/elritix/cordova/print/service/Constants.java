/*
 * Shared constants: an alarm interval, the start-source intent extra key, a preferences key and a
 * device ID key.
 */
package com.elritix.cordova.print.service;

public class Constants {

	public static final int ALARM_REPEAT_INTERVAL = 10;
	
	public static final String STARTUP_ACTION_NAME = "pig_heartbeat_action_name";
	
	public static final String SHAREDPREF_RUNNINGTIMECOUNT_STRING = "com.elritix.print.runningtimecount";
	
	public static final String DEVICE_ID = "deviceID";
}
