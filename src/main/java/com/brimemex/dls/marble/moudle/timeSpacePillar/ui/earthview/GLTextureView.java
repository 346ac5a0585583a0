package com.brimemex.dls.marble.moudle.timeSpacePillar.ui.earthview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The texture-backed surface that pillar_body_view places under the pillar for the earth. Nothing
 * sets a renderer on it, so it stays clear; SphereSurfaceView draws the earth where one is shown.
 */
public class GLTextureView extends TextureView {

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
