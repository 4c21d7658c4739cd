/*
 * Turns a short-link sharing response into a ShareUrlResult and hands it to a.a whether parsing
 * succeeded or not. Parsing runs only when the inherited three-argument check returns false. The
 * body is then read as JSON: status_sdk 0 gives the shorturl field and NO_ERROR, and any other
 * status or a JSONException gives RESULT_NOT_FOUND.
 */
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.share.ShareUrlResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短串分享结果解析类
 * 
 */
public class d extends com.baidu.platform.base.e {

    @Override
	public void a(String json) {
        ShareUrlResult result = new ShareUrlResult();

        if (!a(json, result, false)) {
            if (json == null) {
                result.error =
                        SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
            try {
                JSONObject res = new JSONObject(json);
                if (json != null) {
                    // optInt gives 0 when status_sdk is absent, so a body without that key is
                    // treated as success and gets whatever shorturl optString returns.
                    if (res.optInt("status_sdk") == 0) {
                        result.setUrl(res.optString("shorturl"));
                        // The type is stored as the ordinal of the value a() returns, not as the
                        // value itself.
                        result.setType(a().ordinal());
                        result.error =
                                SearchResult.ERRORNO.NO_ERROR;
                    } else {
                        result.error =
                                SearchResult.ERRORNO.RESULT_NOT_FOUND;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                result.error =
                        SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
        }
        a.a(result);
    }
}
