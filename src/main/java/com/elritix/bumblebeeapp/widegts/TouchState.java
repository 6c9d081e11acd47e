package com.elritix.bumblebeeapp.widegts;

/**
 * What a finger on a ZoomableImageView is doing: nothing yet, dragging, or pinching.
 */
enum TouchState {
    INIT, DRAG, ZOOM
}
