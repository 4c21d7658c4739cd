/*
 * Finds the element before or after a given value in an array, optionally wrapping around at the
 * ends. The int and long overloads reject an empty array, convert it through ObjectUtils and reuse
 * the generic search, which takes the first element equal to currentValue and returns def when
 * none matches.
 */
package com.lz.commonlibrary.utils;

/**
 * 数组工具类
 */
public class ArrayUtils {

  private ArrayUtils() {
    throw new AssertionError();
  }

  public static int getLast(int[] values, int currentValue, int def, boolean recycle) {
    // Unlike the generic overloads, which return def for an empty array, the primitive ones throw.
    if (values.length == 0) {
      throw new IllegalArgumentException("The length of source array must be greater than 0.");
    }
    return getLast(ObjectUtils.transformIntArray(values), currentValue, def, recycle);
  }

  public static long getLast(long[] values, long currentValue, long def, boolean recycle) {
    if (values.length == 0) {
      throw new IllegalArgumentException("The length of source array must be greater than 0.");
    }
    return getLast(ObjectUtils.transformLongArray(values), currentValue, def, recycle);
  }

  public static <V> V getLast(V[] values, V currentValue, V def, boolean recycle) {
    if (isEmpty(values)) {
      return def;
    }
    int index = -1;
    // The first match wins: in {1, 2, 1} with current 1 the index is 0.
    for (int i = 0, len = values.length; i < len; i++) {
      if (ObjectUtils.isEquals(currentValue, values[i])) {
        index = i;
        break;
      }
    }
    if (index == -1) {
      return def;
    }
    if (index == 0) {
      // At the start, recycle wraps to the end, e.g. {1, 2, 3} with current 1 gives 3; otherwise
      // def.
      return recycle ? values[values.length - 1] : def;
    }
    return values[index - 1];
  }

  public static <V> V getLast(V[] values, V currentValue, boolean recycle) {
    return getLast(values, currentValue, null, recycle);
  }

  public static int getNext(int[] values, int currentValue, int def, boolean recycle) {
    if (values.length == 0) {
      throw new IllegalArgumentException("The length of source array must be greater than 0.");
    }
    return getNext(ObjectUtils.transformIntArray(values), currentValue, def, recycle);
  }

  public static long getNext(long[] values, long currentValue, long def, boolean recycle) {
    if (values.length == 0) {
      throw new IllegalArgumentException("The length of source array must be greater than 0.");
    }
    return getNext(ObjectUtils.transformLongArray(values), currentValue, def, recycle);
  }

  public static <V> V getNext(V[] values, V currentValue, V def, boolean recycle) {
    if (isEmpty(values)) {
      return def;
    }
    int index = -1;
    for (int i = 0, len = values.length; i < len; i++) {
      if (ObjectUtils.isEquals(currentValue, values[i])) {
        index = i;
        break;
      }
    }
    if (index == -1) {
      return def;
    }
    if (index == values.length - 1) {
      // At the end, recycle wraps to the start, e.g. {1, 2, 3} with current 3 gives 1; otherwise
      // def.
      return recycle ? values[0] : def;
    }
    return values[index + 1];
  }

  public static <V> V getNext(V[] values, V currentValue, boolean recycle) {
    return getNext(values, currentValue, null, recycle);
  }

  public static <V> boolean isEmpty(V[] values) {
    // Null counts as empty, so the generic lookups return def for a null array.
    return values == null || values.length == 0;
  }
}
