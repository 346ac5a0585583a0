// Stand-in for the Tencent TRTC SDK (com.tencent.trtc), which no registry serves at a version whose API the app
// calls: only the members this app uses. No camera is opened here.
package com.tencent.trtc;

import com.tencent.liteav.device.TXDeviceManager;

public class TRTCCloud {
    private boolean frontCamera = true;

    private final TXDeviceManager deviceManager = () -> frontCamera;

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }
}
