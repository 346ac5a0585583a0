/*
 * Reports and resets the vertical scroll of the entry fragment's description view for a
 * SimpleSlidingPanel, reading the fragment's field on each call, so that view must still be bound.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;

public class PanelCallback implements SimpleSlidingPanel.ScrollCallback {

    public final NodeEntryFragment fragment;

    public PanelCallback(NodeEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public float getScrollOffset() {
        return this.fragment.scrollview_entryDesc.getScrollY();
    }

    @Override
    public void scrollToTop() {
        this.fragment.scrollview_entryDesc.scrollTo(0, 0);
    }
}
