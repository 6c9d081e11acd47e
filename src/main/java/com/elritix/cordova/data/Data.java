/*
 * Cordova plugin that stores and reads chat messages in the local dialog table, keyed by user id
 * and message time. Both actions take a JSON object whose timeOfStart and timeOfEnd strings
 * getTime parses into epoch milliseconds. insertMsgByTime replaces a user's rows inside that open
 * interval with the supplied dialogs, and getMsgByTime returns the stored JSON text of the rows in
 * it. Outcomes go back through the callback as numeric error codes or a success payload, using the
 * DataManager database built in initialize.
 */
package com.elritix.cordova.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Data extends CordovaPlugin {

    /**
     * The pattern has no separator between day and hour, so the date part must be followed
     * directly by HH:mm:ss; parsing uses the device's default time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-ddHH:mm:ss", Locale.CHINA);

    private DataManager dbm;

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // The application context lets the DataManager outlive the activity.
        dbm = new DataManager(cordova.getActivity().getApplicationContext());
    }

    @Override
    public boolean execute(String action, CordovaArgs args,
                           CallbackContext callbackContext) throws JSONException {
        boolean flag = true;
        // Any other action returns false so Cordova treats it as unknown; the two handled actions
        // always return true and report results through the callback instead.
        if ("insertMsgByTime".equals(action)) {
            this.insertDialog(args.getJSONObject(0), callbackContext);
        } else if ("getMsgByTime".equals(action)) {
            this.getDialogs(args.getJSONObject(0), callbackContext);
        } else {
            return false;
        }
        return flag;
    }

    // 读取指定时间的会话
    private void getDialogs(JSONObject o, CallbackContext callbackContext) {
        try {
            // getTime yields 0 for an unparseable time, which the positive check below turns into
            // error 1.
            long start = getTime(o.getString("timeOfStart"));
            long end = getTime(o.getString("timeOfEnd"));
            int userid = o.getInt("UserId");
            // Bounds are exclusive: a row whose time equals start or end is not returned.
            if (start > 0 && end > 0 && userid > 0) {
                Cursor c = dbm.appDB.rawQuery(
                        " select * from dialog where userid = " + userid
                                + " and time > " + start + " and time < " + end,
                        null);
                JSONArray js = new JSONArray();
                // Each row contributes its dialog column, the full JSON text of one message as
                // insertDialog stored it.
                while (c.moveToNext()) {
                    js.put(c.getString(c.getColumnIndex("dialog")));
                }
                this.closeCurosr(c);
                if (js.length() > 0) {
                    // The payload is [count, [json, json, ...]]; with no rows it is [0, ""] rather
                    // than an empty array.
                    callbackContext.success(new JSONArray().put(js.length()).put(js));
                } else {
                    callbackContext.success(new JSONArray().put(0).put(""));
                }
            } else {
                // Error 1 covers a non-positive start, end or user id; error 3 covers a missing
                // key or wrong JSON type.
                callbackContext.error(1);
            }
        } catch (JSONException e) {
            callbackContext.error(3);
        }
    }

    // 存储本地会话
    private void insertDialog(JSONObject o, CallbackContext callbackContext) {
        try {
            long start = getTime(o.getString("timeOfStart"));
            long end = getTime(o.getString("timeOfEnd"));
            JSONArray json_dialog = o.getJSONArray("dialogs");
            // Error 1 here means a time did not parse; an empty dialogs array falls to error 2
            // below.
            if (start > 0 && end > 0 && null != json_dialog) {
                if (json_dialog.length() > 0) {
                    // Locking the shared database object keeps the delete and the inserts of one
                    // call together against other calls that lock the same object.
                    synchronized (dbm.appDB) {
                        // The first message's UserId scopes the delete and is written into every
                        // inserted row.
                        int userid = json_dialog.getJSONObject(0).getInt("UserId");
                        try {
                            // Deleting the window's old rows first makes a repeated upload of the
                            // same window replace its messages rather than duplicate them.
                            dbm.appDB
                                    .execSQL("delete from dialog where userid = ? and time > ? and time < ?",
                                            new Object[]{userid, start, end});
                        } catch (Exception e) {
                            // Error 4 means the delete failed and nothing was inserted.
                            callbackContext.error(4);
                            return;
                        }
                        try {
                            for (int i = 0; i < json_dialog.length(); i++) {
                                // The null first value lets AUTOINCREMENT assign _id; time comes
                                // from CreateTime (0 if unparseable) and the dialog column holds
                                // the whole message object as text.
                                dbm.appDB
                                        .execSQL("insert into dialog values(null,?,?,?,?)",
                                                new Object[]{
                                                        userid,
                                                        getTime(json_dialog.getJSONObject(i).getString(
                                                                "CreateTime")),
                                                        json_dialog.getJSONObject(i).getInt("Type"),
                                                        json_dialog.getJSONObject(i).toString()});
                            }
                        } catch (Exception e) {
                            // Error 3 stops at the failing message; rows already inserted by this
                            // call remain.
                            callbackContext.error(3);
                            return;
                        }
                        callbackContext.success(1);
                    }

                } else {
                    callbackContext.error(2);
                }
            } else {
                callbackContext.error(1);
            }
        } catch (JSONException e) {
            // Error 0 means reading timeOfStart, timeOfEnd or dialogs from the request failed.
            callbackContext.error(0);
            e.printStackTrace();
        }
    }

    // 时间转化
    private long getTime(String user_time) {
        // Any parse failure, including a null string, is swallowed and returns 0, which callers
        // treat as invalid.
        long d = 0;
        try {
            d = sdf.parse(user_time).getTime();
        } catch (Exception e) {
        }
        return d;
    }

    public final void clear(SQLiteDatabase db, String tableName) {
        db.delete(tableName, null, null);
    }

    /**
     * True only for a non-null cursor holding at least one row.
     */
    protected final boolean hasData(Cursor c) {
        if (c != null && c.getCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Closing is skipped for a null or already closed cursor, so callers may pass either.
     */
    protected final void closeCurosr(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

}
