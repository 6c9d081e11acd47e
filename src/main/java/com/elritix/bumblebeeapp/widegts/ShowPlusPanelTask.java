package com.elritix.bumblebeeapp.widegts;

/**
 * Shows the plus page once the keyboard has gone down.
 */
class ShowPlusPanelTask implements Runnable {
    final InputLayout layout;

    ShowPlusPanelTask(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showViewPager(1);
    }
}
