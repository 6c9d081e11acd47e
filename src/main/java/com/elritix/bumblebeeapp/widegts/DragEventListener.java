/*
 * Drives the drag of a DragSortGridView once ItemLongClickListener has started it. While the
 * shadow moves, the item under the finger changes places with the dragged one through moveItem,
 * and positionMapper is updated to match. The field place tracks where the dragged item is shown.
 * On drop, the original dragPosition and the final place go to the reorder listener. When the drag
 * ends, every child is shown again and the grid lays out afresh.
 */
package com.elritix.bumblebeeapp.widegts;

import android.view.DragEvent;
import android.view.View;

/**
 * Follows a drag over the grid: the items make room where the shadow is, and the drop reports
 * the move to the ReorderListener.
 */
class DragEventListener implements View.OnDragListener {

    final DragSortGridView gridView;
    /** The place where the dragged item is shown now. */
    int place;

    DragEventListener(DragSortGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Events are ignored unless a long press has set isDragging; returning false at drag start
        // means this view gets no more events of that drag.
        if (!gridView.isDragging) {
            return false;
        }
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                place = gridView.dragPosition;
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                int item = gridView.pointToPosition((int) event.getX(), (int) event.getY());
                if (item != DragSortGridView.INVALID_POSITION) {
                    int target = gridView.positionMapper.placeOf(item);
                    // Items move only when the place changes, so hovering over one item does
                    // nothing more; dragging from place 2 over the item at place 5 moves it from 2
                    // to 5, and place becomes 5.
                    if (target != place) {
                        gridView.moveItem(place, target);
                        gridView.positionMapper.move(place, target);
                        place = target;
                    }
                }
                return true;
            case DragEvent.ACTION_DROP:
                // Nothing is reported when the item is dropped where it started.
                if (gridView.reorderListener != null && place != gridView.dragPosition) {
                    gridView.reorderListener.onReordering(gridView.dragPosition, place);
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                gridView.isDragging = false;
                // This also shows again the pressed view that ItemLongClickListener hid at drag
                // start, and it clears any running item animation.
                for (int i = 0; i < gridView.getChildCount(); i++) {
                    gridView.getChildAt(i).clearAnimation();
                    gridView.getChildAt(i).setVisibility(View.VISIBLE);
                }
                gridView.requestLayout();
                return true;
            default:
                return true;
        }
    }
}
