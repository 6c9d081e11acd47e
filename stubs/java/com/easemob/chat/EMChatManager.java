/*
 * Stand-in for the IM SDK (com.easemob, Easemob 2.x), which is not served. A small working
 * replacement kept in memory in this JVM, with only the members the app calls plus the few that a
 * backend or a test needs:
 *
 * The "server" (shared by every session): accounts (user name + password), groups and their
 * members, which session each account is signed in on, and the messages kept for members who are
 * signed out. What the app's backend would do through Easemob's REST API:
 *     EMChatManager.getInstance().createAccountOnServer(chatId, chatPassword);
 *     EMChatManager.createGroupOnServer(hxgroupId, userChatId, assistantChatId);  // creates or adds members
 *
 * Sessions: getInstance() is the app's client session. openSession() opens another client
 * session (another device) on the same server.
 *
 * Rules:
 *  - login fails (onError -1005) for an unknown account or a wrong password; signing in an account
 *    that is signed in on another session signs that session out and tells its connection
 *    listeners onDisconnected(-1014) (conflict);
 *  - sendMessage needs a signed-in session and a GroupChat message whose receipt is a group the
 *    sender belongs to; otherwise the message status is FAIL and the callback's onError runs
 *    (-1001 not signed in, -1002 not a member);
 *  - a sent group message is kept in every member's conversation (getConversation(groupId)) and
 *    reaches the other members' event listeners as EventNewMessage with direct RECEIVE;
 *    members who are signed out get it as EventOfflineMessage at their next login;
 *  - callbacks, message events and connection events run on the main thread;
 *  - every group message sent is archived by the app's server, as the real service hands its
 *    group messages to it: Backend.recordMessage, with the message's attributes as its data.
 *
 * Acting as the assistant (a test or a run): the assistant is another member of the group.
 *     EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
 *     m.setAttribute("type", 1); m.setAttribute("message", "您好"); m.setAttribute("groupType", 1);
 *     m.setAttribute("uuid", UUID.randomUUID().toString());
 *     m.setReceipt(hxgroupId); m.setChatType(EMMessage.ChatType.GroupChat);
 *     EMChatManager.sendFromMember(assistantChatId, m);   // as the REST "send as user" call
 * or sign in the assistant's account on openSession() and call sendMessage on that session.
 */
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import org.json.JSONObject;

import backend.Backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final Map<String, String> accounts = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final Map<String, EMChatManager> sessions = new HashMap<>();
    private static final Map<String, List<EMMessage>> offlineMessages = new HashMap<>();
    private static final EMChatManager instance = new EMChatManager();

    private String currentUser;
    private final EMChatOptions chatOptions = new EMChatOptions();
    private final List<EMEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new HashMap<>();

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    /** Another client session (another device) on the same in-memory server. */
    public static EMChatManager openSession() {
        return new EMChatManager();
    }

    public void createAccountOnServer(String username, String password) {
        synchronized (EMChatManager.class) {
            if (!accounts.containsKey(username)) {
                accounts.put(username, password);
            }
        }
    }

    public static void createGroupOnServer(String groupId, String... members) {
        synchronized (EMChatManager.class) {
            Set<String> group = groups.get(groupId);
            if (group == null) {
                group = new LinkedHashSet<>();
                groups.put(groupId, group);
            }
            for (String member : members) {
                group.add(member);
            }
        }
    }

    /** Sends a group message from a member of the group, as the REST "send as user" call does. */
    public static boolean sendFromMember(String member, EMMessage message) {
        synchronized (EMChatManager.class) {
            Set<String> group = groups.get(message.getTo());
            if (group == null || !group.contains(member)) {
                message.status = EMMessage.Status.FAIL;
                return false;
            }
            message.from = member;
            deliver(message);
        }
        archive(message);
        message.status = EMMessage.Status.SUCCESS;
        return true;
    }

    /** Keeps the message for every member and hands a received copy to the other members. */
    private static void deliver(EMMessage message) {
        EMChatManager senderSession = sessions.get(message.from);
        if (senderSession != null) {
            senderSession.getConversation(message.getTo()).addMessage(message);
        }
        for (String member : groups.get(message.getTo())) {
            if (member.equals(message.from)) {
                continue;
            }
            EMMessage received = message.copyReceived();
            EMChatManager session = sessions.get(member);
            if (session == null) {
                List<EMMessage> kept = offlineMessages.get(member);
                if (kept == null) {
                    kept = new ArrayList<>();
                    offlineMessages.put(member, kept);
                }
                kept.add(received);
            } else {
                session.getConversation(received.getTo()).addMessage(received);
                session.notifyEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, received));
            }
        }
    }

    /** Outside this class's lock: the backend holds its own lock when it calls in here. */
    private static void archive(EMMessage message) {
        String data;
        synchronized (message.attributes) {
            data = new JSONObject(message.attributes).toString();
        }
        Backend.recordMessage(message.getTo(), message.from, message.getStringAttribute("uuid", null),
                message.getIntAttribute("type", 0), data,
                Long.parseLong(message.getStringAttribute("createTime", String.valueOf(System.currentTimeMillis()))));
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void notifyEvent(final EMNotifierEvent event) {
        onMainThread(new Runnable() {
            public void run() {
                for (EMEventListener listener : eventListeners) {
                    listener.onEvent(event);
                }
            }
        });
    }

    private void notifyConnection(final boolean connected, final int error) {
        onMainThread(new Runnable() {
            public void run() {
                for (EMConnectionListener listener : connectionListeners) {
                    if (connected) {
                        listener.onConnected();
                    } else {
                        listener.onDisconnected(error);
                    }
                }
            }
        });
    }

    private static void callBack(final EMCallBack callBack, final int error, final String message) {
        if (callBack == null) {
            return;
        }
        onMainThread(new Runnable() {
            public void run() {
                if (error == 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(error, message);
                }
            }
        });
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void login(String username, String password, EMCallBack callBack) {
        EMChatManager signedOut = null;
        List<EMMessage> kept = null;
        synchronized (EMChatManager.class) {
            String known = accounts.get(username);
            if (known == null || !known.equals(password)) {
                callBack(callBack, -1005, "invalid user name or password");
                return;
            }
            if (currentUser != null) {
                sessions.remove(currentUser);
            }
            signedOut = sessions.get(username);
            if (signedOut != null && signedOut != this) {
                signedOut.currentUser = null;
            }
            sessions.put(username, this);
            currentUser = username;
            kept = offlineMessages.remove(username);
        }
        if (signedOut != null && signedOut != this) {
            signedOut.notifyConnection(false, -1014);
        }
        callBack(callBack, 0, null);
        notifyConnection(true, 0);
        if (kept != null) {
            for (EMMessage message : kept) {
                getConversation(message.getTo()).addMessage(message);
            }
            notifyEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventOfflineMessage, kept));
        }
    }

    public void logout() {
        synchronized (EMChatManager.class) {
            if (currentUser != null && sessions.get(currentUser) == this) {
                sessions.remove(currentUser);
            }
            currentUser = null;
        }
    }

    public void logout(EMCallBack callBack) {
        logout();
        callBack(callBack, 0, null);
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void registerEventListener(EMEventListener listener) {
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void sendMessage(EMMessage message, EMCallBack callBack) {
        int error = 0;
        synchronized (EMChatManager.class) {
            Set<String> group = groups.get(message.getTo());
            if (currentUser == null) {
                error = -1001;
            } else if (message.getChatType() != EMMessage.ChatType.GroupChat || group == null || !group.contains(currentUser)) {
                error = -1002;
            } else {
                message.from = currentUser;
                deliver(message);
            }
        }
        if (error == 0) {
            archive(message);
        }
        message.status = error == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        callBack(callBack, error, error == -1001 ? "not signed in" : error == -1002 ? "not a member of the group" : null);
    }

    /** The app marks no message silent, so every message may ring. */
    public boolean isSlientMessage(EMMessage message) {
        return false;
    }

    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }
}
