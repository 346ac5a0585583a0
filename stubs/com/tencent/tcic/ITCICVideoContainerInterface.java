// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic;

import com.tencent.tcic.core.model.params.ui.UserLayoutParams;
import com.tencent.tcic.widgets.TCICTRTCVideoView;

public interface ITCICVideoContainerInterface {
    void addVideoView(TCICTRTCVideoView videoView, UserLayoutParams layoutParams);

    void updateVideoView(UserLayoutParams layoutParams);

    void removeVideoView(TCICTRTCVideoView videoView);

    void onKeyboardHeightChanged(int height);
}
