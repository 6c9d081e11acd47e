/*
 * Feeds a grid one plain view per int colour in the colors array. Each view fills the row width at
 * a fixed height of 200 pixels and is painted with its colour. ReorderHandler rearranges that same
 * array in place and then calls notifyDataSetChanged.
 */
package com.elritix.bumblebeeapp.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * One coloured square per colour of the demo grid.
 */
class GridAdapter extends BaseAdapter {

    final MainHomePage page;
    /**
     * Positions index straight into this array, so getCount, getItem and getView all read it and
     * must see the same length.
     */
    final int[] colors;

    GridAdapter(MainHomePage page, int[] colors) {
        this.page = page;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused and only its colour is reset, while a new view is built with
        // the page's context.
        if (convertView == null) {
            convertView = new View(page.getContext());
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        }
        convertView.setBackgroundColor(colors[position]);
        return convertView;
    }
}
