package com.elritix.bumblebeeapp.widegts;

/**
 * One second of a CountTimeButton's count-down: shows the seconds left and schedules the next
 * tick; at zero the button gets its label back and the listener is told.
 */
class CountTickRunnable implements Runnable {
    final CountTimeButton button;

    CountTickRunnable(CountTimeButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button.count > 0) {
            button.setText(button.count + "秒");
            button.count--;
            button.scheduleTick(1000);
        } else {
            button.setEnabled(true);
            button.setText(button.label);
            if (button.overCountListener != null) {
                button.overCountListener.onOverCount();
            }
        }
    }
}
