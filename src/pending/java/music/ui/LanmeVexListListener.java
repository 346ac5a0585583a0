/*
 * Routes part clicks for a musicians list fragment. A left click calls the fragment's static back
 * handler with the held fragment. Refresh, right and second-right clicks pass this listener to
 * ClickActions, and refresh goes to handleLeftClick.
 */
package music.ui;

import com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.chinese.LanmeVexMusiciansListFragment;

import app.ui.click.ClickActions;
import app.ui.click.PartClickListener;

public final class LanmeVexListListener implements PartClickListener {
  public final LanmeVexMusiciansListFragment fragment;

  public LanmeVexListListener(LanmeVexMusiciansListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onLeftPartClick() {
    LanmeVexMusiciansListFragment.onBackPressedHandler(fragment);
  }

  @Override public void onItemRefresh() {
    ClickActions.handleLeftClick(this);
  }

  @Override public void onRight2PartClick() {
    ClickActions.handleRight2Click(this);
  }

  @Override public void onRightPartClick() {
    ClickActions.handleRightClick(this);
  }

}
