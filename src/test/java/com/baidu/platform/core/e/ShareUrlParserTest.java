/*
 * Checks two body shapes. A status_sdk body with shorturl and a state body with url each yield
 * NO_ERROR and carry the URL. A non-zero status_sdk, a fail state, truncated JSON or a null body
 * each yield RESULT_NOT_FOUND. parse captures the result in a one-slot array because a lambda can
 * only write through an effectively final local. It reads that slot right after the call, so it
 * expects the listener to be called before a(body) returns.
 */
package com.baidu.platform.core.e;

import static com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR;
import static com.baidu.mapapi.search.core.SearchResult.ERRORNO.RESULT_NOT_FOUND;
import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.search.core.SearchResult;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ShareUrlParserTest {

    private static SearchResult parse(com.baidu.platform.base.e parser, String body) {
        final SearchResult[] got = new SearchResult[1];
        parser.a = result -> got[0] = result;
        parser.a(body);
        return got[0];
    }

    @Test
    public void bothResponseForms() {
        SearchResult sdk = parse(new d(), "{\"status_sdk\":0,\"shorturl\":\"http://j.map/abc\"}");
        assertEquals(NO_ERROR, sdk.error);
        assertEquals("http://j.map/abc", ReflectionHelpers.getField(sdk, "url"));
        SearchResult state = parse(new f(), "{\"state\":\"success\",\"url\":\"http://j.map/def\"}");
        assertEquals(NO_ERROR, state.error);
        assertEquals("http://j.map/def", ReflectionHelpers.getField(state, "url"));

        assertEquals(RESULT_NOT_FOUND, parse(new d(), "{\"status_sdk\":1}").error);
        assertEquals(RESULT_NOT_FOUND, parse(new f(), "{\"state\":\"fail\"}").error);
        for (com.baidu.platform.base.e parser : new com.baidu.platform.base.e[]{new d(), new f()}) {
            assertEquals(RESULT_NOT_FOUND, parse(parser, "{\"shorturl").error);
            assertEquals(RESULT_NOT_FOUND, parse(parser, null).error);
        }
    }
}
