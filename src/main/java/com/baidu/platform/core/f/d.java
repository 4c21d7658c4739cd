/*
 * Parses a place-suggestion response into a SuggestionResult. The instance method a(String) first
 * consults the inherited three-argument a. When that returns false, the static a(String,
 * SuggestionResult) reads the top-level status, and for status 0 the private a(JSONObject,
 * SuggestionResult) turns each entry of the result array into a SuggestionInfo. The result is
 * always handed to this.a.a at the end.
 */
package com.baidu.platform.core.f;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 建议搜索解析类
 *
 */
public class d extends com.baidu.platform.base.e {

    /**
     * 获取sug查询的结果
     *
     * @param result
     *            sug查询的详细结果
     * @param response
     *            服务器反馈的查询结果
     */
    public static boolean a(String response, SuggestionResult result) {
        try {
            JSONObject res = new JSONObject(response);
            if (res == null) {
                return false;
            }
            // A missing status reads as 0 through optInt, so it is handled like a success and goes
            // on to the list parse.
            int errCode = res.optInt("status");
            switch (errCode) {
                case 0:
                    // 解析建议列表
                    a(res, result);
                    break;
                case 1:
                    // 服务器内部错误
                    result.error =
                            SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
                    break;
                case 2:
                    // 参数错误
                    result.error =
                            SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
                    break;
                default:
                    // 未找到结果
                    result.error =
                            SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }

        } catch (JSONException e) {
            // Malformed JSON ends here as RESULT_NOT_FOUND, so the caller still receives a result
            // object with an error set.
            e.printStackTrace();
            result.error =
                    SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        return false;
    }

    /**
     * 检索返回结果的建议列表
     *
     * @param json
     *            服务器返回的查询列表结果jsonObject
     * @param result
     *            查询结果
     */
    private static boolean a(JSONObject json, SuggestionResult result) {
        if (json != null) {
            // NO_ERROR is set before the array is checked, so a missing or empty result array
            // overwrites it with RESULT_NOT_FOUND and still returns true.
            result.error =
                    SearchResult.ERRORNO.NO_ERROR;
            JSONArray resArr = json.optJSONArray("result");
            if (resArr == null || resArr.length() == 0) {
                result.error =
                        SearchResult.ERRORNO.RESULT_NOT_FOUND;
                return true;
            }

            ArrayList<SuggestionResult.SuggestionInfo> infos =
                    new ArrayList<>();

            for (int i = 0; i < resArr.length(); i++) {
                JSONObject subJSON = (JSONObject) resArr.opt(i);
                // Entries for which opt returns null are skipped, so the final list can be shorter
                // than the array.
                if (subJSON == null) {
                    continue;
                }

                SuggestionResult.SuggestionInfo info =
                        new SuggestionResult.SuggestionInfo();

                // 解析keyword
                String value = subJSON.optString("name");
                if (value != null) {
                    info.key = value;
                }
                // 解析city
                value = subJSON.optString("city");
                if (value != null) {
                    info.city = value;
                }
                // 解析district
                value = subJSON.optString("district");
                if (value != null) {
                    info.district = value;
                }
                // 解析uid
                value = subJSON.optString("uid");
                if (value != null) {
                    info.uid = value;
                }
                // 解析pt
                JSONObject pt = subJSON.optJSONObject("location");
                if (pt != null) {
                    // Latitude comes first: location {"lat":39.9,"lng":116.4} becomes LatLng(39.9,
                    // 116.4). A missing coordinate reads as NaN through optDouble.
                    info.pt =
                            new LatLng(pt.optDouble("lat"),
                                    pt.optDouble("lng"));
                }

                infos.add(info);
            }
            // The list is attached once, after every entry has been read.
            result.setSuggestionInfo(infos);
            return true;
        }
        return false;
    }

    @Override
	public void a(String json) {
        SuggestionResult result = new SuggestionResult();

        // The list parse runs only when the inherited check returns false. Otherwise the result
        // goes to this.a.a as that check left it.
        if (!a(json, result, true)) {
            a(json, result);
        }
        this.a.a(result);
    }

}
