/*
 * JSON helper built on Gson, not fastjson: Retrofit's converter already brings Gson, so the
 * request params and the cache use the same JSON library as the responses and no second one.
 */
package com.dalmeto.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class FastJSONHelper {
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String serialize(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
