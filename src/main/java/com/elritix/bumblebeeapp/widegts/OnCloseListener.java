package com.elritix.bumblebeeapp.widegts;

/**
 * Told when the user taps a ZoomableImageView once, to close the screen showing it.
 */
public interface OnCloseListener {
    void onClose();
}
