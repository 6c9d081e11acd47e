/*
 * Loads the order list page by page and hands each response to the host activity. refresh and
 * loadMore start an OrderLoadTask with a LoadType. handleResult then updates loadedCount, sets
 * hasMore and calls the callback with the current sortType. The instance is retained, and the
 * callback follows whichever activity is attached.
 */
package com.elritix.supergina.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.elritix.supergina.api.model.ApiResponse;
import com.elritix.supergina.api.model.OrderPage;
import com.elritix.supergina.utils.DebugLogger;

public class OrderListTaskFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach; results that arrive while it is null are dropped.
     */
    private OrderListCallback callback;
    int loadedCount = 0;
    int sortType = 0;

    private void loadData(final LoadType loadType) {
        OrderLoadTask loadTask = new OrderLoadTask(this, getActivity(), loadType);
        loadTask.execute();
    }


    /**
     * Example with total_count 45: a refresh returning 20 items gives loadedCount 20 and hasMore
     * true; later pages of 20 and 5 reach 45 and hasMore false. A null or empty result changes
     * neither, but is still forwarded.
     */
    final void handleResult(final LoadType loadType, ApiResponse<OrderPage> apiResponse) {
        if (apiResponse.result != null && apiResponse.result.items != null && !apiResponse.result.items.isEmpty())
        {
            if (loadType == LoadType.REFRESH)
                loadedCount = apiResponse.result.items.size();
            else
                loadedCount += apiResponse.result.items.size();
            if (apiResponse.isSuccess())
                apiResponse.result.hasMore = loadedCount < apiResponse.result.total_count;
        }
        if (callback != null)
            callback.onOrderListLoaded(loadType, apiResponse, sortType);
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        // Only a real change restarts paging from the first page.
        if (this.sortType != sortType) {
            this.sortType = sortType;
            loadedCount = 0;
            refresh();
        }
    }

    public void refresh() {
        loadedCount = 0;
        loadData(LoadType.REFRESH);
    }

    public void loadMore() {
        loadData(LoadType.REQUEST_NEXT);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OrderListCallback, or this cast throws.
        callback = (OrderListCallback) activity;
        DebugLogger.log("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained, so this onCreate and its initial refresh are not repeated on configuration
        // changes.
        setRetainInstance(true);
        refresh();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
        DebugLogger.log("onDetach");
    }
}
