/*
 * Forwards PartClickListener callbacks: a left-part click goes to the host's static
 * handleBackClick, and the other callbacks pass this delegate to ClickActions helpers.
 */
package app.music.ui2;

import app.ui.click.ClickActions;
import app.ui.click.PartClickListener;

public final class ClickDelegate implements PartClickListener {

    public final BaseMusicInstrumentFragment host;

    public ClickDelegate(
            BaseMusicInstrumentFragment host
    ) {
        this.host = host;
    }

    @Override
    public void onItemRefresh() {
        // A refresh is routed to ClickActions.handleLeftClick, the same helper name as a left-part
        // click.
        ClickActions.handleLeftClick(this);
    }

    @Override
    public final void onLeftPartClick() {
        BaseMusicInstrumentFragment.handleBackClick(host);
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
