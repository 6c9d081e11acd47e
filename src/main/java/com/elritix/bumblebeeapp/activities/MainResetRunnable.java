package com.elritix.bumblebeeapp.activities;

/**
 * Ends the window for the second back press.
 */
class MainResetRunnable implements Runnable {

    final MainActivity activity;

    MainResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
