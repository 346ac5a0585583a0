// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.core.render.ui;

import android.view.Surface;

public interface IRenderView {
    void setSurface(Surface surface);

    void surfaceSizeChange(int width, int height);

    void destroy();
}
