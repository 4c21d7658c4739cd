// Stand-in for the map SDK's SuggestionResult: the list of place suggestions for a keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    private List<SuggestionInfo> suggestionInfo;

    public void setSuggestionInfo(List<SuggestionInfo> suggestionInfo) {
        this.suggestionInfo = suggestionInfo;
    }

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String uid;
        public LatLng pt;
    }
}
