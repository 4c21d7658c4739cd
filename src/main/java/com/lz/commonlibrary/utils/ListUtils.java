/*
 * Null-tolerant emptiness check for lists: null counts as empty.
 */
package com.lz.commonlibrary.utils;

import java.util.List;

/**
 * 列表工具类
 */
public class ListUtils {

    /**
     * null 或没有元素
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
