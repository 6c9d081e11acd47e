/*
 * A custom view that draws dotCount dots centred in a row, with the selected index darker. setDots
 * stores the count and selection, setDotDimensions stores the dot size and requests layout, and
 * onDraw computes the positions from both. The count and selection survive state saving through
 * SavedState, while the dot size does not and must be set again.
 */
package com.elritix.bumblebeeapp.emojicon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots under the emojicon pager; the selected page's dot is drawn darker.
 */
public class DotIndicator extends View {
    /**
     * The dot count and selection have no checks. A count of 0 draws nothing, and a selection
     * outside 0 to count-1 leaves every dot light.
     */
    private int dotCount;
    private int selected;
    /**
     * Both sizes start at 0, so no dot is visible until setDotDimensions is called.
     */
    private float dotWidth;
    private float dotHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotIndicator(Context context) {
        super(context);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDotDimensions(float width, float height) {
        dotWidth = width;
        dotHeight = height;
        requestLayout();
    }

    public void setDots(int count, int selected) {
        dotCount = count;
        this.selected = selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are a dot width apart and centred as a row.
        float rowWidth = dotCount * dotWidth * 2 - dotWidth;
        // Example: 3 dots 10 px wide give a row width of 3*10*2-10 = 50. In a 150-px view, left is
        // (150-50)/2 = 50.
        float left = (getWidth() - rowWidth) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(i == selected ? 0xff8a8a8a : 0xffd8d8d8);
            // Continuing the example, centres fall at 55, 75 and 95, so the last dot ends at 100,
            // which is left plus the row width.
            float cx = left + i * dotWidth * 2 + dotWidth / 2;
            canvas.drawOval(cx - dotWidth / 2, cy - dotHeight / 2, cx + dotWidth / 2, cy + dotHeight / 2, paint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.dotCount = dotCount;
        state.selected = selected;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects state written by onSaveInstanceState above.
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        dotCount = saved.dotCount;
        selected = saved.selected;
    }

    static class SavedState extends BaseSavedState {
        int dotCount;
        int selected;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            // The reads must follow the order writeToParcel uses: count, then selection.
            super(in);
            dotCount = in.readInt();
            selected = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(dotCount);
            out.writeInt(selected);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
    }
}
