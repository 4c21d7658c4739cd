/*
 * Parses a short-link sharing response whose JSON carries a state string and a url, fills a
 * ShareUrlResult and always passes it to a.a. No inherited pre-check runs here. A null body, a
 * state other than "success" and malformed JSON all end as RESULT_NOT_FOUND.
 */
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.share.ShareUrlResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短串分享解析类
 * 
 */
public class f extends com.baidu.platform.base.e {

    @Override
	public void a(String json) {
        ShareUrlResult result = new ShareUrlResult();
        try {
            JSONObject res = null;
            if (json != null) {
                res = new JSONObject(json);
            }
            if (res != null) {
                // optString returns an empty string for a missing state, so equals never sees
                // null, and such a body counts as not found.
                if (res.optString("state").equals("success")) {
                    result.setUrl(res.optString("url"));
                    result.setType(a().ordinal());
                    result.error =
                            SearchResult.ERRORNO.NO_ERROR;
                } else {
                    result.error =
                            SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
            } else {
                result.error =
                        SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.error =
                    SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        a.a(result);
    }

}
