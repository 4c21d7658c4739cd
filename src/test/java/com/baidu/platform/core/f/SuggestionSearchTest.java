/*
 * Tests request building and response parsing for keyword suggestions. requestParams checks the
 * query map built from a SuggestionSearchOption, including how a null location is handled.
 * responses feeds bodies to the parser through a one-slot capture and checks the error mapping and
 * each suggestion's fields.
 */
package com.baidu.platform.core.f;

import static com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR;
import static com.baidu.mapapi.search.core.SearchResult.ERRORNO.RESULT_NOT_FOUND;
import static com.baidu.mapapi.search.core.SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
import static com.baidu.mapapi.search.core.SearchResult.ERRORNO.SEARCH_SERVER_INTERNAL_ERROR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class SuggestionSearchTest {

    @Test
    public void requestParams() {
        SuggestionSearchOption option = new SuggestionSearchOption();
        option.mKeyword = "曙光路";
        option.mCity = "杭州市";
        option.mLocation = new LatLng(30.26, 120.13);
        option.mCityLimit = true;
        // The whole-map string comparison also pins the key order. Location is written as
        // latitude,longitude, and city_limit as the boolean's text.
        assertEquals("{q=曙光路, region=杭州市, location=30.26,120.13, city_limit=true, from=android_map_sdk, output=json}",
                new e(option).a.values.toString());
        option.mLocation = null;
        option.mCityLimit = false;
        // With no location, the location key is absent rather than empty, and city_limit=false is
        // still sent.
        assertEquals("{q=曙光路, region=杭州市, city_limit=false, from=android_map_sdk, output=json}",
                new e(option).a.values.toString());
    }

    private static SuggestionResult parse(String body) {
        final SearchResult[] got = new SearchResult[1];
        d parser = new d();
        parser.a = result -> got[0] = result;
        parser.a(body);
        return (SuggestionResult) got[0];
    }

    @Test
    public void responses() {
        SuggestionResult result = parse("{\"status\":0,\"result\":[{\"name\":\"曙光路18号\",\"city\":\"杭州市\","
                + "\"district\":\"西湖区\",\"uid\":\"u1\",\"location\":{\"lat\":30.26,\"lng\":120.13}},{\"name\":\"曙光路\"}]}");
        assertEquals(NO_ERROR, result.error);
        List<SuggestionResult.SuggestionInfo> infos = ReflectionHelpers.getField(result, "suggestionInfo");
        assertEquals(2, infos.size());
        SuggestionResult.SuggestionInfo first = infos.get(0);
        assertEquals("曙光路18号 杭州市 西湖区 u1", first.key + " " + first.city + " " + first.district + " " + first.uid);
        assertEquals(30.26, first.pt.latitude, 1e-9);
        assertEquals(120.13, first.pt.longitude, 1e-9);
        // A suggestion without a location object gets a null point rather than 0,0.
        assertNull(infos.get(1).pt);

        // Status 0 with an empty list counts as not found, not as success.
        assertEquals(RESULT_NOT_FOUND, parse("{\"status\":0,\"result\":[]}").error);
        // Status 1 maps to a server error and 2 to an option error; status 3, truncated JSON and a
        // null body all map to not found.
        assertEquals(SEARCH_SERVER_INTERNAL_ERROR, parse("{\"status\":1}").error);
        assertEquals(SEARCH_OPTION_ERROR, parse("{\"status\":2}").error);
        assertEquals(RESULT_NOT_FOUND, parse("{\"status\":3}").error);
        assertEquals(RESULT_NOT_FOUND, parse("{\"status\":").error);
        assertEquals(RESULT_NOT_FOUND, parse(null).error);
    }
}
