/*
 * Looks up the FrameLayout with id fragmentContainer under the given root view and stores it in
 * the activity's field at construction. unbind() later clears that field so the activity stops
 * holding the view.
 */
package com.brimemex.dls.marble.moudle.music.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class MusicActivity_ViewBinding implements Unbinder {
  public MusicActivity target;

  public MusicActivity_ViewBinding(MusicActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // A second unbind() call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
