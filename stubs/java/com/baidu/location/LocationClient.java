// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: the device's
// location comes from the system property "baidu.location", written
//   latitude|longitude|city|address[|nearby place|nearby place...]
// e.g. -Dbaidu.location="31.2304|121.4737|上海市|上海市黄浦区人民大道201号|人民广场|上海博物馆".
// start() (and requestLocation() while started) reports one fix to the listeners on the main
// thread, as the SDK does; with the property unset the device has no fix and reports null.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            report();
        }
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        report();
        return 0;
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = read(System.getProperty("baidu.location"));
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation read(String setting) {
        if (setting == null || setting.isEmpty()) {
            return null;
        }
        String[] parts = setting.split("\\|");
        List<Poi> pois = new ArrayList<>();
        for (int i = 4; i < parts.length; i++) {
            pois.add(new Poi(parts[i]));
        }
        return new BDLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), parts[2], parts[3], pois);
    }
}
