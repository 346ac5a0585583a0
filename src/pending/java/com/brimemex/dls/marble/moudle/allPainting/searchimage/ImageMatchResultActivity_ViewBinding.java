/*
 * Binds ImageMatchResultActivity's result image, crop container, toolbar and crop icon from a root
 * view. Clicks on the last three go through debounced listeners to the activity's one
 * onViewClicked method. This binding keeps its own reference to each clicked view, so unbind can
 * null the activity fields first and still detach the listeners afterwards. unbind throws if it is
 * called again.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class ImageMatchResultActivity_ViewBinding implements Unbinder {
  public ImageMatchResultActivity target;

  public View viewRelaUcropImage;

  public View viewToolbar;

  public View viewImCrop;

  public ImageMatchResultActivity_ViewBinding(final ImageMatchResultActivity target, View source) {
    this.target = target;

    View view;
    // imResultImg gets no click listener, unlike the other three views.
    target.imResultImg = Utils.findRequiredViewAsType(source, R.id.im_result_img, "field 'imResultImg'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_ucrop_image, "field 'relaUcropImage' and method 'onViewClicked'");
    target.relaUcropImage = Utils.castView(view, R.id.rela_ucrop_image, "field 'relaUcropImage'", RelativeLayout.class);
    viewRelaUcropImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The toolbar itself is clickable here, and its clicks reach the same onViewClicked as the
    // crop container and crop icon, so the handler has to branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar' and method 'onViewClicked'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    viewToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_crop, "field 'imCrop' and method 'onViewClicked'");
    target.imCrop = Utils.castView(view, R.id.im_crop, "field 'imCrop'", AppCompatImageView.class);
    viewImCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ImageMatchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imResultImg = null;
    target.relaUcropImage = null;
    target.toolbar = null;
    target.imCrop = null;

    // The view fields kept by this binding still hold the views after the activity's fields are
    // cleared, which is why listener removal can come last.
    viewRelaUcropImage.setOnClickListener(null);
    viewRelaUcropImage = null;
    viewToolbar.setOnClickListener(null);
    viewToolbar = null;
    viewImCrop.setOnClickListener(null);
    viewImCrop = null;
  }
}
