// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.core;

import com.tencent.tcic.core.render.ui.ITCICVideoView;

import java.util.HashMap;
import java.util.Map;

/** The video views of the class, one per user and stream, as the page's embedded widgets ask for them. */
public class TCICUIManager {
    private final Map<String, ITCICVideoView> videoViews = new HashMap<>();

    /** The view made for this user and stream, or null when none was added: no engine makes one here. */
    public ITCICVideoView getOrCreateVideoView(String userId, int streamType) {
        return videoViews.get(userId + "_" + streamType);
    }

    public void addVideoView(String userId, int streamType, ITCICVideoView view) {
        videoViews.put(userId + "_" + streamType, view);
    }

    public void reset() {
        for (ITCICVideoView view : videoViews.values()) view.destroy();
        videoViews.clear();
    }
}
