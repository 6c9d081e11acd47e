package com.elritix.bumblebeeapp.widegts;

import android.view.View;

/**
 * Swaps the text field for the record button once the keyboard has gone down.
 */
class ShowVoiceTask implements Runnable {
    final InputLayout layout;

    ShowVoiceTask(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.editText.setVisibility(View.GONE);
        layout.et_Hide.setVisibility(View.VISIBLE);
        if (layout.viewPager.getVisibility() == View.VISIBLE) {
            layout.viewPager.setVisibility(View.GONE);
        }
    }
}
