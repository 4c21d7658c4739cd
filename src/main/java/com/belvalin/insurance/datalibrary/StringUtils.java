/*
 * Static helpers for null and blank checks, for building image URLs against the base URL held by
 * ApiManager, and for formatting amounts to a fixed number of decimals.
 */
package com.belvalin.insurance.datalibrary;

import java.text.DecimalFormat;

/**
 * stringutils
 */
public class StringUtils {

    /**
     * Returns null for a null argument, and "" only when String.valueOf throws, as from a failing
     * toString.
     */
    public static String getString(Object attribute) {
        try {
            if (attribute != null) {
                return String.valueOf(attribute);
            }
        } catch (Exception e) {
            return "";
        }
        return null;
    }

    public static String makeStringNotNull(String strParam) {
        return makeStringNotNull(strParam, "");
    }

    /**
     * With no arguments the loop never runs, so this returns true; isNotAllNull below returns
     * false in that case.
     */
    public static boolean isNotNull(Object... objs) {
        for (Object obj : objs) {
            if (obj == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotAllNull(Object... objs) {
        for (Object obj : objs) {
            if (obj != null) {
                return true;
            }
        }
        return false;
    }

    public static String makeStringNotNull(String strParam, String defaultValue) {
        return strParam != null ? strParam : defaultValue;
    }

    public static boolean isValidate(String... params) {
        for (int i = 0; i < params.length; i++) {
            // Besides null and empty, the literal texts "null", "[null]" and "[]" also count as
            // invalid; one bad entry makes the whole call false.
            if (params[i] == null || "".equals(params[i]) || "null".equals(params[i]) || "[null]".equals(params[i]) || "[]".equals(params[i])) {
                return false;
            }
        }
        return true;
    }

    public static String getBaseUrl() {
        return ApiManager.getInstance().getBaseUrl();
    }

    public static String getSmallUrl(String url) {
        String newURL = getImageUrl(url);
        return newURL + "?small";
    }

    public static String getImageUrl(String url) {
        String newUrl = url;
        // A url containing "http" anywhere is kept as it is. Any other url, e.g. "a.png", gets the
        // ApiManager base URL prepended, so url must not be null.
        if (!newUrl.contains("http")) {
            newUrl = getBaseUrl() + newUrl;
        }
        return newUrl;
    }


    public static String getFileDir(String dirName) {

        return "/" + dirName + "/";
    }


    /**
     * double保留两位小数
     */
    public static String fullPayPrice(double act) {
        // The pattern keeps at least one integer digit and exactly two decimals: 3.14159 gives
        // "3.14" and 0.5 gives "0.50". DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(act);
    }

    /**
     * 字符double保留两位小数
     */
    public static String fullPayPrice(String act) {
        // Null or empty input counts as zero and yields "0.00". Text that is not a number makes
        // Double.parseDouble throw NumberFormatException.
        if (act == null || act.equals("")) {
            act = "0.00";
        }
        double money = Double.parseDouble(act);
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(money);
    }

    /**
     * float保留一位小数
     */
    public static String fullPayPriceOne(float act) {
        // Keeps exactly one decimal: 2f gives "2.0".
        DecimalFormat df = new DecimalFormat("######0.0");
        return df.format(act);
    }


}
