/*
 * Implements the three SlidingListener callbacks with empty bodies, so a subclass can override
 * only the ones it needs.
 */
package com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel;

/**
 * 所有回调均为空实现的监听器
 */

public class EmptySlidingPanelListener implements SimpleSlidingPanel.SlidingListener {
    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onSwapContent() {

    }

    @Override
    public void onAnimationEnd() {

    }
}
