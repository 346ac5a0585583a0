// Stand-in for the Tencent TCIC classroom SDK (com.tencent.tcic), which no registry serves: only the members this
// app calls. The SDK's activity, containers and render views are in the project; the classroom runs in a web
// page that this stand-in does not load.
package com.tencent.tcic.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.tcic.core.render.ui.ITCICVideoView;

/** The frame a user's video is drawn in, tagged with its user and layout key. */
public class TCICTRTCVideoView extends FrameLayout implements ITCICVideoView {
    private String userId;
    private String key;

    public TCICTRTCVideoView(Context context) {
        super(context);
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }

    /** Takes the view out of its container and drops what it shows. */
    @Override
    public void destroy() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
