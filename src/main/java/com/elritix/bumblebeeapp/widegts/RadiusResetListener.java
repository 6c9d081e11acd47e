package com.elritix.bumblebeeapp.widegts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends the press pulse of a RecordView: the circle goes back to its first radius, and a pulse that
 * ran to its end (the finger stayed on the circle) starts recording.
 */
class RadiusResetListener extends AnimatorListenerAdapter {
    final RecordView view;
    final int originRadius;
    private boolean cancelled;

    RadiusResetListener(RecordView view, int originRadius) {
        this.view = view;
        this.originRadius = originRadius;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setRecordRadius(originRadius);
        if (!cancelled) {
            view.recordState = 1;
            view.startRecording();
        }
    }
}
