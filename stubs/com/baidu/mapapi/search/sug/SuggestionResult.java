// Stand-in for the Baidu Map search SDK (not served by any registry): the places suggested for a
// keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiChildrenInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * SuggestionInfo here carries fewer fields than the SDK's, which also has a uid and a tag.
 */
public class SuggestionResult extends SearchResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String address;
        public LatLng pt;
        public List<PoiChildrenInfo> poiChildrenInfoList;

        public LatLng getPt() {
            return pt;
        }

        public String getKey() {
            return key;
        }

        public String getAddress() {
            return address;
        }
    }

    List<SuggestionInfo> suggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
