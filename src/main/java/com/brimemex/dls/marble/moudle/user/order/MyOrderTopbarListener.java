/*
 * Handles taps on the order screen's top bar for a given MyOrderActivity: the left part closes
 * that activity, while refresh and both right parts are handed, with this listener, to
 * ClickActions helpers.
 */
package com.brimemex.dls.marble.moudle.user.order;

import app.ui.click.ClickActions;
import app.ui.click.PartClickListener;

public final class MyOrderTopbarListener implements PartClickListener {
    public final MyOrderActivity activity;

    public MyOrderTopbarListener(MyOrderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemRefresh() {
        ClickActions.handleLeftClick(this);
    }

    @Override
    public final void onLeftPartClick() {
        // Closing is the whole back action, and no result is set before finishing.
        activity.finish();
    }

    @Override
    public void onRight2PartClick() {
        ClickActions.handleRight2Click(this);
    }

    @Override
    public void onRightPartClick() {
        ClickActions.handleRightClick(this);
    }
}
