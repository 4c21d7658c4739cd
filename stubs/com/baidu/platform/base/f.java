// Stand-in for the search SDK's request base com.baidu.platform.base.f: a subclass puts the query
// parameters into the holder in field a and gives the request URL for a domain in a(b).
package com.baidu.platform.base;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class f {
    public static class Params {
        public final Map<String, String> values = new LinkedHashMap<>();

        public void a(String key, String value) {
            values.put(key, value);
        }
    }

    public final Params a = new Params();

    public abstract String a(com.baidu.platform.domain.b domain);
}
