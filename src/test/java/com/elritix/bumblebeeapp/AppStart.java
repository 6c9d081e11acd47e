package com.elritix.bumblebeeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.application.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Backend;

/**
 * The start command (README "Start"): runs the program as a user starts it on a fresh install,
 * with the app's own Application (from the manifest) and the backend replacement on loopback.
 * From the manifest's launcher it follows the screens (the splash's timer, the guide's start
 * button, each of the main screen's four tabs), prints the class of each screen it reaches and
 * writes a PNG of it into target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final File screens = new File(System.getProperty("screens", "target/screens"));
    private int shots;

    @Test
    public void start() throws Exception {
        Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Android hands the sticky connectivity state to a receiver as it registers (AppManager's
        // NetStateReceiver); Robolectric doesn't, so the host broadcasts it.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        System.out.println("network state: " + AppManager.getNetState());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(app, found.get(0).activityInfo.name);

        Activity splash = show(launcher);
        Activity guide = show(next(splash, 10000));
        guide.findViewById(R.id.start).performClick();
        idle();
        MainActivity main = (MainActivity) show(next(guide, 5000));
        System.out.println("  shows page " + page(main));

        int[] tabs = {R.id.tab_haitao, R.id.tab_chat, R.id.tab_activity, R.id.tab_home};
        String[] names = {"tab_haitao", "tab_chat", "tab_activity", "tab_home"};
        // from the first tab to the last and back to the first, so every tab changes the screen
        for (int i : new int[]{1, 2, 3, 0}) {
            main.findViewById(tabs[i]).performClick();
            idle();
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (opened != null) {
                System.out.println("tab " + names[i] + " opened:");
                show(opened);
            } else {
                System.out.println("tab " + names[i] + " shows page " + page(main));
                shot(main, main.getClass().getSimpleName() + "-" + names[i]);
            }
        }
    }

    private static String page(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible() && f.getUserVisibleHint()) {
                return f.getClass().getName();
            }
        }
        return "?";
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        System.out.println("screen: " + screen.getName());
        shot(activity, screen.getSimpleName());
        return activity;
    }

    /** The screen that from starts by itself within ms milliseconds. */
    private static Intent next(Activity from, long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
        }
        throw new AssertionError(from.getClass().getName() + " started nothing");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void shot(Activity activity, String name) throws Exception {
        View v = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        screens.mkdirs();
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream o = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  png: " + file.getPath());
    }
}
