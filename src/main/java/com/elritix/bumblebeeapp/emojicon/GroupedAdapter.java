/*
 * Presents several emojicon groups as one continuous run of ViewPager pages. addGroup records each
 * group's first global page in groupStarts and keeps totalPages, and every page lookup maps a
 * global position back to its group by binary search. Each page is a GridView showing up to
 * itemsPerPage emojicons of one group, and grids are cached in a small ring and reused once
 * detached. Taps flow from the grid listeners through emojiconSelectListener. updateIndicator
 * sizes the dot indicator to the current group's page count.
 */
package com.elritix.bumblebeeapp.emojicon;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elritix.bumblebeeapp.emojicon.emojicon.emoji.Emojicon;

import java.util.ArrayList;

public class GroupedAdapter extends PagerAdapter {
    private int totalPages = 0;
    /**
     * groupStarts[i] is the global index of group i's first page; its length caps the adapter at
     * 10 groups.
     */
    private int[] groupStarts = new int[10];

    private ArrayList<EmojiconGroup> groups = new ArrayList<>();
    /**
     * Ring of cached grids, indexed by page position modulo 5.
     */
    private GridView[] gridViews = new GridView[5];

    private AdapterView.OnItemClickListener itemClickListener =
            new EmojiconClickListener(this);
    private AdapterView.OnItemLongClickListener itemLongClickListener =
            new EmojiconLongClickListener(this);
    EmojiconSelectListener emojiconSelectListener;


    /**
     * Binary search for the group that contains the given page.
     *
     * @param position index of the page
     * @return index of the group
     */
    private int findGroupIndex(int position, int start, int end) {
        // With at most two candidates left, start is returned if its page range covers the
        // position, otherwise end is assumed. Example: page counts 3 and 2 give starts 0 and 3,
        // and position 4 with start 0, end 1 fails 0+3 > 4, so 1 is returned.
        if (end - start < 2) {
            if (groupStarts[start] + groups.get(start).getPageCount() > position) {
                return start;
            }
            return end;
        }

        // Example: page counts 2, 3, 1 give starts 0, 2, 5; position 3 with range 0..2 picks
        // middle 1, whose pages 2..4 contain 3, so 1 is returned.
        int middle = start + (end - start) / 2;
        // A position before middle's first page belongs to an earlier group.
        if (groupStarts[middle] > position) {
            return findGroupIndex(position, start, middle - 1);
        }

        if (groupStarts[middle] + groups.get(middle).getPageCount() > position) {
            return middle;
        }

        return findGroupIndex(position, middle + 1, end);
    }

    /**
     * Reuses the cached grid for this page slot unless it is still attached to a parent.
     *
     * @param position index of the page
     * @param emojicons emojicons of the group
     * @param offset the inclusive index of emoji to start
     * @param count how many emoji to get
     * @return the grid showing the requested emojicons
     */
    private GridView getGridView(View container, int position, Emojicon[] emojicons, int offset, int count) {
        // Pages 0 and 5 share slot 0.
        int index = position % gridViews.length;
        GridView ret = gridViews[index];
        // A grid still attached to a parent is showing another page, so a fresh grid replaces it
        // in the slot. A new grid needs its own adapter and both listeners.
        if (ret == null || ret.getParent() != null) {
            ret = new GridView(container.getContext());
            gridViews[index] = ret;

            EmojiconGridAdapter adapter = new EmojiconGridAdapter(emojicons, offset, count, false);
            ret.setAdapter(adapter);
            ret.setOnItemClickListener(itemClickListener);
            ret.setOnItemLongClickListener(itemLongClickListener);
            return ret;
        }

        // A detached cached grid already has its listeners and is only refilled with this page's
        // slice.
        EmojiconGridAdapter adapter = (EmojiconGridAdapter)ret.getAdapter();
        adapter.update(emojicons, offset, count);
        adapter.notifyDataSetChanged();
        return ret;
    }

    private void checkGroupLimit() {
        // Adding an eleventh group throws, because groupStarts has room for only 10 entries.
        if (groups.size() == groupStarts.length) {
            throw new IllegalStateException("cannot contain more than 10 groups");
        }
    }

    public void updateIndicator(DotIndicator indicator, int position) {
        int groupIndex = findGroupIndex(position, 0, groups.size());
        // Position inside the group, used as the highlighted dot; for example, global page 4 in a
        // group starting at 3 is dot 1.
        int pageIndex = position - groupStarts[groupIndex];
        indicator.setDots(groups.get(groupIndex).getPageCount(), pageIndex);
        indicator.invalidate();
    }

    public void addGroup(EmojiconGroup group) {
        checkGroupLimit();
        int pageCount = group.getPageCount();
        int groupCount = groups.size();
        // Each group starts right after the previous group's last page: groups of 3 and 2 pages
        // start at 0 and 3.
        groupStarts[groupCount] = groupCount == 0 ?
                0 :
                groupStarts[groupCount - 1]+groups.get(groupCount - 1).getPageCount();

        // In that example totalPages becomes 3 + 2 = 5.
        totalPages = groupStarts[groupCount] + pageCount;
        groups.add(group);
    }

    public void setEmojiconSelectListener(EmojiconSelectListener listener) {
        emojiconSelectListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object made by instantiateItem is the grid itself, so it can be removed directly.
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return totalPages;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: a group of 60 emojicons starting at page 0 with 28 per page; page 2 gives
        // startIndex 56, endIndex 84 clipped to 60, and count 4.
        int groupIndex = findGroupIndex(position, 0, groups.size() - 1);
        EmojiconGroup group = groups.get(groupIndex);
        int realPosition = position-groupStarts[groupIndex];
        int startIndex = group.itemsPerPage * realPosition;
        int endIndex = startIndex + group.itemsPerPage;
        endIndex = endIndex > group.emojicons.length ? group.emojicons.length : endIndex;
        int count = endIndex - startIndex;

        GridView gridView = getGridView(container, position, group.emojicons, startIndex, count);
        // Set on every page, because a reused grid may last have shown a group with a different
        // column count.
        gridView.setNumColumns(group.columns);
        container.addView(gridView);
        return gridView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
