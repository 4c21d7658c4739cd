// Stand-in for the map SDK's ReverseGeoCodeResult: named by the geocode listener only (GeoCoder here
// does no reverse lookups).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
