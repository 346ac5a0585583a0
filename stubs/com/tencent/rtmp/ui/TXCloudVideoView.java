// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves at a version whose API
// the app calls (Maven Central has only LiteAVSDK_Professional 9.1, without startVodPlay and TXPlayInfoParams):
// only the members this app calls.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

/** The view a player draws into: a frame holding a texture view. */
public class TXCloudVideoView extends FrameLayout {
    private final TextureView textureView;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public TextureView getVideoView() {
        return textureView;
    }

    public void onDestroy() {
        removeAllViews();
    }
}
