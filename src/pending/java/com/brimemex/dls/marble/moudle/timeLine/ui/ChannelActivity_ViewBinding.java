/*
 * Binds three views of the channel activity, a close image, a flow layout and a more-channels
 * container, from a source view and clears them on unbind. No click listeners are set, so unbind
 * only has to null fields.
 */
package com.brimemex.dls.marble.moudle.timeLine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.transpositionFlowLayout.TranspositionFlowLayout;

import butterknife.internal.Utils;

public class ChannelActivity_ViewBinding implements Unbinder {
  public ChannelActivity target;

  /**
   * The lookups run in the order shown, and the first missing or wrongly typed view throws, which
   * leaves the fields after it unset.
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
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_homepage_channel_close = null;
    target.tfl_homepage_channel_myChannels = null;
    target.ll_homepage_channel_more = null;
  }
}
