package com.elritix.bumblebeeapp.widegts;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;

/**
 * Implements a re-orderable GridView. Any position in the GridView can be
 * re-ordered by long pressing and dragging.
 * <p/>
 * A ReorderListener can be attached to provide some feedback of the item
 * activity.
 */
public class DragSortGridView extends GridView {

    /**
     * Listener to respond to GridView reorder events
     */
    protected ReorderListener reorderListener;


    /**
     * Both listeners are created during field initialization and registered in the constructor
     * body.
     */
    protected OnItemLongClickListener longClickListener = new ItemLongClickListener(this);

    /**
     * Must be assigned before any move, because getViewAtPosition calls it without a null check.
     */
    protected PositionMapper positionMapper;
    protected boolean isDragging = false;
    protected int dragPosition;


    // The animation to run when shifting items to make room for a drag.
    Animation animation;


    private OnDragListener dragListener = new DragEventListener(this);

    public DragSortGridView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setOnItemLongClickListener(longClickListener);

        setOnDragListener(dragListener);

    }

    public DragSortGridView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragSortGridView(final Context context) {
        this(context, null);
    }
    /**
     * Gets the item view at position
     */
    final View getViewAtPosition(final int position) {
        // The position provided is relative to the dataset when the GridView actually
        // contains children starting from the first visible view.
        int pos = positionMapper.mapPosition(position);
        // Example: mapped position 12 with first visible position 8 gives child index 4. A
        // position that is not on screen yields null from getChildAt.
        return getChildAt(pos - getFirstVisiblePosition());
    }

    /**
     * Fills a rect with a views bounds
     */
    private final void fillBounds(View view, Rect rect) {
        rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Animates a view swap of two positions
     */
    private final void animateSwap(final int aPos, final int bPos) {
        // Assumes only items in the current view will be animated
        final View a = getViewAtPosition(aPos);
        final View b = getViewAtPosition(bPos);

        Rect startBounds = new Rect();
        fillBounds(a, startBounds);
        Rect endBounds = new Rect();
        fillBounds(b, endBounds);

        // The offsets are relative to a's own place: the delta from a's bounds to b's bounds.
        Animation animation = new TranslateAnimation(
                0, endBounds.left - startBounds.left,
                0, endBounds.top - startBounds.top
        );

        animation.setDuration(150);
        animation.setFillEnabled(true);
        animation.setFillBefore(true);
        // Fill-after holds a at its target offset after the 150 ms run, until
        // SwapAnimationListener receives b's left and top.
        animation.setFillAfter(true);
        animation.setAnimationListener(new SwapAnimationListener(this, a, b.getLeft(), b.getTop()));

        a.startAnimation(animation);
    }

    /**
     * Animates the re-ordering of a position to another. Necessary adjustments for positions between in the list
     * are also made.
     */
    protected void moveItem(int positionA, int positionB) {
        if (positionA != positionB) {
            final View a = getViewAtPosition(positionA);
            final View b = getViewAtPosition(positionB);
            Rect bounds = new Rect();

            if (positionB < positionA) {
                // Move to the left. Shift everything over.
                fillBounds(b, bounds);

                // Moving left, every item from positionB up to positionA-1 slides one slot on. For
                // example, A=5 and B=2 animate 2→3, 3→4 and 4→5. Then a takes b's bounds, which
                // were captured before the loop.
                for (int i = positionB; i < positionA; i += 1) {
                    animateSwap(i, i + 1);
                }
                a.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            } else {
                // Move to the right. Shift everything over.
                fillBounds(b, bounds);

                // Moving right mirrors this. For example, A=2 and B=5 animate 5→4, 4→3 and 3→2.
                for (int i = positionB; i > positionA; i -= 1) {
                    animateSwap(i, i - 1);
                }
                a.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
        }
    }

    /**
     * Measures with an effectively unbounded height so that all rows are laid out
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, since the top two bits hold
        // the mode. AT_MOST with this size makes the grid report the height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * Set the listener to respond to reorder events
     */
    public void setOnReorderingListener(ReorderListener l) {
        this.reorderListener = l;
    }

}
