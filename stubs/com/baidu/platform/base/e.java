// Stand-in for the search SDK's parser base com.baidu.platform.base.e: a subclass parses a response
// body in a(String) and hands the result to the listener in field a. a(String, SearchResult,
// boolean) is the pre-check: true, with RESULT_NOT_FOUND set, for a null or empty body (the flag is
// the caller's; the check does not depend on it). a() names the kind of search: SHARE_URL.
package com.baidu.platform.base;

import com.baidu.mapapi.search.core.SearchResult;

public abstract class e {
    public interface ResultListener {
        void a(SearchResult result);
    }

    public enum SearchType {
        SHARE_URL
    }

    public ResultListener a;

    public abstract void a(String body);

    protected boolean a(String body, SearchResult result, boolean flag) {
        if (body == null || body.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return true;
        }
        return false;
    }

    public SearchType a() {
        return SearchType.SHARE_URL;
    }
}
