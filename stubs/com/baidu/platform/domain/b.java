// Stand-in for the search SDK's domain holder com.baidu.platform.domain.b: the URL of a search
// service; d() returns it.
package com.baidu.platform.domain;

public class b {
    private final String url;

    public b(String url) {
        this.url = url;
    }

    public String d() {
        return url;
    }
}
