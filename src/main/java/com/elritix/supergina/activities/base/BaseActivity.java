/*
 * Base screen that lets subclasses show toasts and a spinning progress dialog from any thread,
 * since each call is handed to runOnUiThread. The activity registers itself with SGApplication in
 * onCreate and unregisters in finish. It also reports resume and pause to analytics hooks. The
 * dialog and toast fields are package-visible so the task objects, which receive this activity,
 * can use them.
 */
package com.elritix.supergina.activities.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.elritix.supergina.utils.SGApplication;
import com.elritix.supergina.widget.LoadingDialog;
import com.baidu.mobstat.StatService;

/**
 * activity的基类
 */
public class BaseActivity extends AppCompatActivity implements LoadingView {

    LoadingDialog progressDialog;
    Toast toast;

    /**
     * 显示Toast
     *
     * @param resId string的资源ID
     */
    public void showToast(int resId) {
        showToastMessage(getString(resId));
    }

    /**
     * 显示带转圈的进度条对话框
     *
     * @param message 要显示的进度信息
     */
    @Override
    public void showProgress(String message) {
        // Non-cancelable, with no cancel listener.
        showProgressWithCancel(message, false, null);
    }

    /**
     * 显示一个可以取消的进度条对话框
     *
     * @param message    要显示的信息
     * @param cancelable 是否可以取消
     * @param listener   点击“取消”的listener，可为null
     */
    public void showProgressWithCancel(String message, boolean cancelable,
                                       DialogInterface.OnCancelListener listener) {
        // The old dialog is dismissed first. Both steps go through runOnUiThread, so the dismiss
        // task is queued ahead of the show task even when called off the main thread.
        dismissProgress();
        this.runOnUiThread(new ShowProgressTask(this, message, cancelable, listener));
    }


    /**
     * 显示Toast，在主线程里面显示
     *
     * @param message Toast消息
     */
    public void showToastMessage(String message) {
        this.runOnUiThread(new ShowToastTask(this, message));
    }

    /**
     * 取消显示进度条
     */
    @Override
    public void dismissProgress() {
        this.runOnUiThread(new DismissProgressTask(this));
    }


    @Override
    public void finish() {
        SGApplication.removeActivity(this);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SGApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps an open dialog from outliving the destroyed window.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.b_2.a(this);
        StatService.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.b_2.b(this);
        StatService.onResume(this);
    }
}
