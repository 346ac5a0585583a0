// Stand-in for the Tencent LiteAV SDK (com.tencent.liteav), which no registry serves at a version whose API the
// app calls: only the members this app calls.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
