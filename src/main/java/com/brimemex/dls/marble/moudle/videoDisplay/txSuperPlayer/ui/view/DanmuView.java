package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The danmu (bullet comment) layer over the super player's video; this version sends it no comments. */
public class DanmuView extends View {
    public DanmuView(Context context) {
        super(context);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
