/*
 * Keeps a map of headers and adds them to every request that passes through this OkHttp
 * interceptor. addHeader and removeHeader change the map. intercept copies the current request,
 * appends each stored header to the copy and sends the copy down the chain.
 */
package com.belvalin.insurance.datalibrary.Interceptor;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * Keyed by header name. Putting a name that is already stored replaces its value, so this map
     * supplies at most one value per name.
     */
    HashMap<String, String> headMap = new HashMap<String, String>();

    public void addHeader(String key,String value){
        headMap.put(key,value);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        Request.Builder builder = originRequest.newBuilder();
        if(headMap!=null && headMap.size()>0){
            // Builder.addHeader appends rather than replaces, so a header the request already
            // carries keeps its old value alongside this one; the order follows HashMap iteration.
            for (String key : headMap.keySet()){
                builder.addHeader(key,headMap.get(key)).build();
            }
        }
        return chain.proceed(builder.build());
    }

    public void removeHeader(String key) {
        headMap.remove(key);
    }
}
