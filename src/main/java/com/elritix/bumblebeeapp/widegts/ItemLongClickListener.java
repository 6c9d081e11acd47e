/*
 * Starts a drag on long press. It records the pressed position, sets the grid's dragging flag and
 * gives the grid a fresh PositionMapper sized to the item count. It then starts the system drag
 * with a shadow of the pressed view and hides that view, after which DragEventListener takes over.
 */
package com.elritix.bumblebeeapp.widegts;

import android.content.ClipData;
import android.view.View;
import android.widget.AdapterView;

/**
 * A long press starts dragging the pressed item; its view is hidden while the shadow moves.
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final DragSortGridView gridView;

    ItemLongClickListener(DragSortGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        gridView.dragPosition = position;
        gridView.isDragging = true;
        // A new mapper for each drag keeps places from an earlier drag from carrying over.
        gridView.positionMapper = new PositionMapper(gridView.getCount());
        view.startDrag(ClipData.newPlainText("position", String.valueOf(position)),
                new View.DragShadowBuilder(view), null, 0);
        view.setVisibility(View.INVISIBLE);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
