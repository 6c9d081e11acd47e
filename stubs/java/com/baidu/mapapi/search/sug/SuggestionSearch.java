// Replacement for the Baidu suggestion search (com.baidu.mapapi.search.sug), which is not served:
// a working search over the place list in Places. A request answers, on the main thread as the SDK
// does, with the places whose names contain the keyword, those of the option's city first.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option.keyword == null || option.keyword.isEmpty()) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<>();
        List<SuggestionResult.SuggestionInfo> others = new ArrayList<>();
        for (String[] place : Places.LIST) {
            if (place[0].contains(option.keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo(place[0], place[1], place[2]);
                (place[1].equals(option.city) ? inCity : others).add(info);
            }
        }
        inCity.addAll(others);
        final SuggestionResult result = new SuggestionResult(inCity.isEmpty() ? null : inCity);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
