/*
 * Drives paging for the record list: onScrolled stores the last visible position in the activity,
 * and when scrolling settles with the final row in view, the next page number is derived from how
 * many records are loaded.
 */
package com.elritix.bumblebeeapp.activities.redpacket;

import android.support.v7.widget.RecyclerView;

class PacketRecordScrollListener extends RecyclerView.OnScrollListener {
    final PacketRecordActivity activity;

    PacketRecordScrollListener(PacketRecordActivity context) {
        activity = context;
    }

    /**
     * newState 0 is RecyclerView's idle state; an item count equal to lastPage + 1 means the last
     * adapter row is on screen.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        //判断是否滚动到底部
        if (newState == 0 && activity.adapter.getItemCount() == activity.lastPage + 1) {
            //加载更多功能的代码
            int currentPage = activity.records.size() / 10 + 1;
            // Pages hold ten records, so 20 loaded gives page 3 and 25 also gives 3; a page not
            // above activity.currentPage is never requested from here.
            if (currentPage > activity.currentPage)
                activity.loadRecords(currentPage);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        activity.lastPage = activity.layoutManager.findLastVisibleItemPosition();
    }
}
