// Replacement for the Umeng update SDK's agent (com.umeng.update), which is discontinued and not served: a
// small working replacement on the update SDK's own request classes (com.telnenor.mobile.csdk.umupdate.request).
// update(context) asks the update server (Endpoints.updateUrls; the backend replacement answers it) off the
// main thread whether a version newer than the installed one is published, sending the installed app's
// package, version code and name and its UMENG_CHANNEL meta-data. When the answer names a newer version, a
// prompt with that version's log shows on the main thread; its "update" button hands the download URL to the
// system (ACTION_VIEW). With setUpdateOnlyWifi(true) no check is made unless the active network is Wi-Fi.
package com.umeng.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.telnenor.mobile.csdk.umupdate.request.MapRequest;
import com.telnenor.mobile.csdk.umupdate.request.UpdateChecker;
import com.telnenor.mobile.csdk.umupdate.request.UpdateResponse;
import com.telnenor.mobile.csdk.umupdate.util.Logger;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UmengUpdateAgent {
    /** The answer's status when it names a version newer than the one asked for (0: no update). */
    private static final int STATUS_UPDATE = 1;

    private static volatile boolean updateOnlyWifi;

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void update(final Context context) {
        if (updateOnlyWifi && !onWifi(context)) {
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            params.put("package", info.packageName);
            params.put("version_code", info.versionCode);
            params.put("version_name", info.versionName);
            ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app.metaData != null && app.metaData.get("UMENG_CHANNEL") != null) {
                params.put("channel", String.valueOf(app.metaData.get("UMENG_CHANNEL")));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("no package info", e);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UpdateResponse answer = new UpdateChecker().sendRequest(new MapRequest(params));
                if (answer != null && answer.status == STATUS_UPDATE) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            prompt(context, answer.json);
                        }
                    });
                }
            }
        }, "UmengUpdateAgent").start();
    }

    private static boolean onWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The prompt for version (version_name, update_log, url), a dialog: only over a screen that is not closing. */
    private static void prompt(final Context context, JSONObject version) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        final String url = version.optString("url");
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + version.optString("version_name"))
                .setMessage(version.optString("update_log"))
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
