/*
 * Adapts PartClickListener callbacks for a PeriodFragment. A left-part click calls the fragment's
 * static onBackClick with the wrapped fragment. Both right-part clicks and onItemRefresh are
 * passed, together with this handler, to ClickActions; onItemRefresh goes to handleLeftClick.
 */
package app.music.ui;

import app.ui.click.ClickActions;
import app.ui.click.PartClickListener;

public final class PartClickHandler implements PartClickListener {
    public final PeriodFragment part;

    public PartClickHandler(PeriodFragment part) {
        this.part = part;
    }

    @Override // app.ui.click.PartClickListener
    public final void onLeftPartClick() {
        PeriodFragment.onBackClick(this.part);
    }

    @Override // app.ui.click.PartClickListener
    public void onRightPartClick() {
        ClickActions.handleRightClick(this);
    }

    @Override // app.ui.click.PartClickListener
    public void onRight2PartClick() {
        ClickActions.handleRight2Click(this);
    }

    @Override // app.ui.click.PartClickListener
    public void onItemRefresh() {
        ClickActions.handleLeftClick(this);
    }
}
