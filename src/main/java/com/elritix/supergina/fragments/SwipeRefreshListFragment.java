/*
 * Wraps the standard ListFragment view in a SwipeRefresh layout so subclasses get pull-to-refresh.
 * setRefreshListener and setRefreshing only work after onCreateView has built that layout.
 */
package com.elritix.supergina.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elritix.supergina.utils.Devices;

public class SwipeRefreshListFragment extends ListFragment {
    /**
     * Reports whether the list can still scroll toward its top. On older systems it checks the
     * first visible position and whether the first child sits above the top padding, and an empty
     * list gives false.
     */
    private static boolean canScrollUp(ListView listView) {
        boolean canScroll = false;
        if (Devices.hasIceCreamSandwich()) {
            canScroll = ViewCompat.canScrollVertically(listView, -1);
        } else {
            if (listView.getChildCount() > 0) {
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                canScroll = firstVisiblePosition > 0 || listView.getChildAt(0).getTop() < listView.getPaddingTop();
            }
        }
        return canScroll;
    }

    private SwipeRefreshLayout swipeLayout;

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean e) {
        swipeLayout.setRefreshing(e);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        swipeLayout = new SwipeRefresh(this, getActivity());
        // -1 is MATCH_PARENT, so the list and its wrapper both fill their parent.
        swipeLayout.addView(view, -1, -1);
        swipeLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return swipeLayout;
    }
}
