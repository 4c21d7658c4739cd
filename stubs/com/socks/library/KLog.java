// Stand-in for KLog: json logs the (JSON) text with android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {
    public static void json(String json) {
        Log.d("KLog", String.valueOf(json));
    }
}
