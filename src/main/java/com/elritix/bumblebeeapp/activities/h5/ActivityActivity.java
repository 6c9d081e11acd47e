/*
 * Web page screen whose script reaches the app through ActivityActivity$JsActivityCallJavaImp.
 * When it closes as the last activity of its task, it starts MainActivity first.
 */
package com.elritix.bumblebeeapp.activities.h5;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.elritix.bumblebeeapp.activities.MainActivity;
import com.elritix.bumblebeeapp.js.JsBaseCallJava;

import java.util.List;

public class ActivityActivity extends H5BaseActivity {


    @Override
    public JsBaseCallJava createJsBridge() {

        return new ActivityActivity$JsActivityCallJavaImp(ActivityActivity.this);
    }

    @Override
    public void finish() {
        // getRunningTasks(1) returns only the top task. If that task holds a single activity,
        // MainActivity is started before finishing so closing does not leave the task empty.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo task = tasks.get(0);
        if (task.numActivities == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        super.finish();

    }
}
