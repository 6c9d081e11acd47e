/*
 * Runs a repeating heartbeat while the service is started. onStartCommand replaces any previous
 * scheduler with a single-thread scheduler that runs HeartbeatTask with this service.
 * sendHeartbeat posts the user's token as JSON through the shared RequestManager queue, with
 * response and error listeners that also receive this service.
 */
package com.elritix.supergina.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.toolbox.JsonObjectRequest;
import com.elritix.supergina.http.RequestManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PigHeartBeatService extends Service {
    private ScheduledExecutorService scheduler;
    public boolean running;

    public void sendHeartbeat(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If getUserBean returns null, the NullPointerException is caught here and an empty
            // JSON object is sent.
            jsonObject.put("token", SGApplication.getUserBean().token);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        JsonObjectRequest requestObject = new JsonObjectRequest(url, jsonObject, new HeartbeatResponseListener(this), new HeartbeatErrorListener(this));
        RequestManager.getInstance().addRequest(requestObject);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        scheduler.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running = true;
        // Shuts down the earlier scheduler on a repeat start so the heartbeats do not stack up.
        if (scheduler != null) {
            scheduler.shutdown();
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // First run is immediate, then one runs every 60 * 1000 = 60000 ms, counted from the start
        // of each run.
        scheduler.scheduleAtFixedRate(new HeartbeatTask(this),
                0, 60 * 1000,
                TimeUnit.MILLISECONDS);

        return super.onStartCommand(intent, flags, startId);
    }
}
