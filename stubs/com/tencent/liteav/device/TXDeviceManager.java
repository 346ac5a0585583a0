// Stand-in for the Tencent LiteAV SDK (com.tencent.liteav), which no registry serves at a version whose API the
// app calls: only the members this app calls.
package com.tencent.liteav.device;

public interface TXDeviceManager {
    boolean isFrontCamera();
}
