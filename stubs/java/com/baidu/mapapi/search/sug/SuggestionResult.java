// Replacement for the Baidu suggestion search (com.baidu.mapapi.search.sug), which is not served:
// the answer to one request; like the SDK's not-found answer, it has no list when nothing matched.
package com.baidu.mapapi.search.sug;

import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;

        SuggestionInfo(String key, String city, String district) {
            this.key = key;
            this.city = city;
            this.district = district;
        }
    }
}
