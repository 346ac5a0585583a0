/*
 * Click listener that casts its target to MyContentActivity and opens or closes that activity's
 * edit controls according to mode.
 */
package com.brimemex.dls.marble.moudle.user.ui.myContent;

import android.view.View;

public final class ControllerToggleListener implements View.OnClickListener {

  // 0 opens the edit controls, 1 closes them
  public final int mode;
  public final Object target;

  public ControllerToggleListener(int i, Object obj) {
    super();
    this.mode = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0 :
        ((MyContentActivity) target).setControllerVisible(true);
        return;
      case 1 :
        ((MyContentActivity) target).setControllerVisible(false);
        return;
      default :
        // Any other mode raises a NullPointerException, because throwing null does so.
        throw null;
    }
  }
}
