/*
 * Binds three views of the image-browsing layout to fields of a BrowseImageActivity and clears
 * them again in unbind. Each lookup fails with an exception that names the field if the view is
 * missing or has the wrong type. unbind may run only once.
 */
package com.brimemex.dls.marble.moudle.browseImage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.viewpagerRelated.BounceBackViewPager;

public class BrowseImageActivity_ViewBinding implements Unbinder {
  public BrowseImageActivity target;

  @UiThread
  public BrowseImageActivity_ViewBinding(BrowseImageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_bigImage, "field 'vp_bigImage'", BounceBackViewPager.class);
    target.backgroundView = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.indexText = Utils.findRequiredViewAsType(source, R.id.tv_imageIndex, "field 'tv_imageIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseImageActivity target = this.target;
    // The first unbind set target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.backgroundView = null;
    target.indexText = null;
  }
}
