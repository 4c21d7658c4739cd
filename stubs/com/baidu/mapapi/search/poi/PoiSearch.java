// Stand-in for the map SDK's PoiSearch: only destroy(); no place search is made, so there is
// nothing to free.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    public void destroy() {
    }
}
