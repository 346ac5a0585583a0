/*
 * Connects ChannelActivity to its layout. The constructor looks up the close button, the user's
 * channel flow layout and the container for further channel groups in the source view, each as a
 * required view of its expected type, and stores them in the activity's fields. unbind sets those
 * three fields back to null and clears its own target.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.transpositionFlowLayout.TranspositionFlowLayout;

public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  /**
   * Each lookup is of a required view, and the error message names the activity field for that
   * view.
   */
  public ChannelActivity_ViewBinding(ChannelActivity target, View source) {
    this.target = target;

    target.img_homepage_channel_close = Utils.findRequiredViewAsType(source, R.id.img_homepage_channel_close, "field 'img_homepage_channel_close'", ImageView.class);
    target.tfl_homepage_channel_myChannels = Utils.findRequiredViewAsType(source, R.id.tfl_homepage_channel_myChannels, "field 'tfl_homepage_channel_myChannels'", TranspositionFlowLayout.class);
    target.ll_homepage_channel_more = Utils.findRequiredViewAsType(source, R.id.ll_homepage_channel_more, "field 'll_homepage_channel_more'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChannelActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_homepage_channel_close = null;
    target.tfl_homepage_channel_myChannels = null;
    target.ll_homepage_channel_more = null;
  }
}
