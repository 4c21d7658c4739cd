// Stand-in for the location SDK's HandlerProvider: a handler on the main thread.
package com.baidu.location.common;

import android.os.Handler;
import android.os.Looper;

public class HandlerProvider {
    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
