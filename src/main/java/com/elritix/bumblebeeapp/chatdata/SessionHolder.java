/*
 * Keeps one session id in a static field shared by the whole process; each call to setSessionId
 * replaces it.
 */
package com.elritix.bumblebeeapp.chatdata;

public class SessionHolder {
	private static String sessionId;

	public static void setSessionId(String sessionId) {
		SessionHolder.sessionId = sessionId;
	}
}
