package com.brimemex.dls.marble.common.view.simpleSlidingPanel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The base UI's sliding panel under the app's view package, as the history map layout names it.
 */
public class SimpleSlidingPanel extends com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel {

    public SimpleSlidingPanel(Context context) {
        super(context);
    }

    public SimpleSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
