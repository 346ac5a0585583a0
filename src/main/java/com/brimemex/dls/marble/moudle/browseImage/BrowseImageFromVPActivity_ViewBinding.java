/*
 * Extends the base image-browser binding with four more views for a BrowseImageFromVPActivity. The
 * subclass keeps its own typed reference, targetFromVP, so it can reach the extra fields, while
 * the super constructor binds the shared views first.
 */
package com.brimemex.dls.marble.moudle.browseImage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class BrowseImageFromVPActivity_ViewBinding extends BrowseImageActivity_ViewBinding {
  public BrowseImageFromVPActivity targetFromVP;

  @UiThread
  public BrowseImageFromVPActivity_ViewBinding(BrowseImageFromVPActivity target, View source) {
    super(target, source);
    this.targetFromVP = target;

    target.shadowView = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.contentBackground = Utils.findRequiredView(source, R.id.view_content_background, "field 'viewContentBackground'");
    target.panel = Utils.findRequiredViewAsType(source, R.id.layout_panel, "field 'layout_panel'", LinearLayout.class);
    target.summaryText = Utils.findRequiredViewAsType(source, R.id.tv_browseimage_summary, "field 'tvBrowseimageSummary'", TextView.class);
  }

  @Override
  public void unbind() {
    BrowseImageFromVPActivity target = this.targetFromVP;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetFromVP = null;

    target.shadowView = null;
    target.contentBackground = null;
    target.panel = null;
    target.summaryText = null;

    // Runs after the subclass fields are cleared so the base class still checks and nulls
    // viewPager, backgroundView and indexText. Skipping it would leave those fields holding views.
    super.unbind();
  }
}
