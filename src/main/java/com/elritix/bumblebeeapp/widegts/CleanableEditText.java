/*
 * EditText that shows a clear icon on its right while it holds text, and empties the text when a
 * release lands near the right edge. A text watcher receiving this view is added at construction.
 * updateClearIcon removes or restores the right drawable depending on whether the text is empty.
 * setCompoundDrawables remembers the last non-null right drawable so it can be put back after
 * removal.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class CleanableEditText extends EditText {
    private final String logTag = "CleanableEditText";
    private Drawable clearDrawable;
    private Rect bounds;

    public CleanableEditText(Context context) {
        super(context);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        updateClearIcon();
        addTextChangedListener(new ClearTextWatcher(this));
    }

    /**
     * Empty text removes all four compound drawables, not only the right one. Non-empty text sets
     * the right one to clearDrawable and the other three to null.
     */
    public void updateClearIcon() {
        if (getText().toString().length() == 0) {
            setCompoundDrawables(null, null, null, null);
        } else {
            setCompoundDrawables(null, null, clearDrawable, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            // A touch in the rightmost three icon-widths clears the text. For example, icon 40 px
            // and getWidth 1000 means x above 880.
            bounds = clearDrawable.getBounds();

            int x = (int) event.getX();
            if (x > (getWidth() - bounds.width() * 3)) {
                setText("");
                // Turning the release into a cancel before passing it on makes the base class
                // treat it as an aborted gesture rather than a completed tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null right drawable, as passed when the text is empty, keeps the remembered icon so it
        // can be shown again once text returns.
        if (right != null) {
            clearDrawable = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

}
