/*
 * Binds the views of a SingleImageFragment and makes the HD state text start the high-definition
 * load when tapped. The click handler reads target.imageInfo at click time. If the item has an HD
 * URL, it disables the text so further taps do nothing, then loads that URL into the photo view
 * with a ConfirmDialog as the load listener. unbind only detaches that click listener and drops
 * the stored view; the fragment's view fields are not cleared here.
 */
package com.brimemex.dls.marble.moudle.browseImage;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.CircleProgressView;

import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.main.lib.core.module.browse.ConfirmDialog;

public class SingleImageFragment_ViewBinding implements Unbinder {

  /**
   * Held so unbind can remove the click listener; null after unbind.
   */
  public View tvHDStateView;

  public SingleImageFragment_ViewBinding(final SingleImageFragment target, View source) {

    target.img_browseImage = Utils.findRequiredViewAsType(source, R.id.img_browseImage, "field 'img_browseImage'", TransPhotoView.class);
    target.progressBar_browseImage = Utils.findRequiredViewAsType(source, R.id.progressBar_browseImage, "field 'progressBar_browseImage'", CircleProgressView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_browseImageHDState, "field 'tvHDState' and method 'downLoadHD'");
    target.tvHDState = Utils.castView(view, R.id.tv_browseImageHDState, "field 'tvHDState'", TextView.class);
    tvHDStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // 加载高清图
        if (!TextUtils.isEmpty(target.imageInfo.getHDUrl())) {
          target.tvHDState.setEnabled(false);
          ImageRequestBuilder builder = ImageLoader.newRequest(target.getContext());
          builder.url(target.imageInfo.getHDUrl());
          builder.listener = new ConfirmDialog(target);
          builder.target = target.img_browseImage;
          builder.load();
        }
      }
    });
    target.layout_titleDesc = Utils.findRequiredViewAsType(source, R.id.layout_titleDesc, "field 'layout_titleDesc'", ViewGroup.class);
    target.tv_imageTitle = Utils.findRequiredViewAsType(source, R.id.tv_browseImageTitle, "field 'tv_imageTitle'", TextView.class);
    target.tv_imageDesc = Utils.findRequiredViewAsType(source, R.id.tv_browseImageDesc, "field 'tv_imageDesc'", TextView.class);
    target.layout_viewmore = Utils.findRequiredView(source, R.id.layout_viewmore, "field 'layout_viewmore'");
  }

  @Override
  @CallSuper
  public void unbind() {

    tvHDStateView.setOnClickListener(null);
    tvHDStateView = null;
  }
}
