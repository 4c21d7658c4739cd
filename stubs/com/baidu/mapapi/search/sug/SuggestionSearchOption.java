// Stand-in for the map SDK's SuggestionSearchOption: keyword, city, location and city limit of a
// place-suggestion request.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearchOption {
    public String mKeyword;
    public String mCity;
    public LatLng mLocation;
    public boolean mCityLimit;
}
