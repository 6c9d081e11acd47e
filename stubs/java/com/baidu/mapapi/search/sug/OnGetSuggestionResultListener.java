// Replacement for the Baidu suggestion search (com.baidu.mapapi.search.sug), which is not served.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
