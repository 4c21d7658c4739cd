/*
 * Builds the query parameters of a place-suggestion request from a SuggestionSearchOption at
 * construction time. It returns the domain's d() value unchanged as the request URL.
 */
package com.baidu.platform.core.f;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.platform.base.f;

/**
 * 建议搜索请求类
 */
public class e extends f {

    /**
     * 构造函数
     */
    public e(SuggestionSearchOption options) {
        a(options);
    }

    private void a(SuggestionSearchOption options) {
        a.a("q", options.mKeyword);
        a.a("region", options.mCity);
        if (options.mLocation != null) {
            // Sent as "latitude,longitude", so 39.9 and 116.4 give "39.9,116.4". The key is left
            // out when no location is set.
            a.a("location", options.mLocation.latitude + "," + options.mLocation.longitude);
        }

        if (!options.mCityLimit) {
            a.a("city_limit", "false");
        } else {
            a.a("city_limit", "true");
        }
        a.a("from", "android_map_sdk");
        a.a("output", "json");
    }

    @Override
	public String a(final com.baidu.platform.domain.b domain) {
        return domain.d();
    }
}
