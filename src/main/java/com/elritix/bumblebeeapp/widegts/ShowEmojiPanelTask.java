package com.elritix.bumblebeeapp.widegts;

/**
 * Shows the emoji page once the keyboard has gone down.
 */
class ShowEmojiPanelTask implements Runnable {
    final InputLayout layout;

    ShowEmojiPanelTask(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showViewPager(0);
    }
}
