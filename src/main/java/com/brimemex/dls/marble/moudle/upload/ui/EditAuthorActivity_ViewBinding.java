/*
 * Connects EditAuthorActivity's views and click handlers using ButterKnife's Utils helpers. The
 * constructor looks up each required view in source, assigns it to the activity's public fields
 * and routes clicks on the cancel and done views to target.onClick. unbind reverses all of this.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.ObservableScrollView;

public class EditAuthorActivity_ViewBinding implements Unbinder {

  public EditAuthorActivity target;

  public View viewImgCancel;

  public View viewTvDone;

  public EditAuthorActivity_ViewBinding(final EditAuthorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw here, so a layout lacking any of these views fails
    // at binding rather than later with a null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.holdView = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.holdView, "field 'holdView'");
    target.inputContainer = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.inputContainer, "field 'inputContainer'", ViewGroup.class);
    target.cv_sug = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.cv_sug, "field 'cv_sug'", CardView.class);
    target.rv_sug = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.rv_sug, "field 'rv_sug'", RecyclerView.class);
    target.layout_root = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.layout_root, "field 'layout_root'", ViewGroup.class);
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.img_cancel, "method 'onClick'");
    viewImgCancel = view;
    // DebouncingOnClickListener ignores further taps until the main thread has moved on, which
    // limits rapid repeated clicks on cancel or done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.tv_done, "method 'onClick'");
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditAuthorActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.holdView = null;
    target.inputContainer = null;
    target.cv_sug = null;
    target.rv_sug = null;
    target.layout_root = null;

    // Clearing the listeners drops the views' references to the activity held through the
    // anonymous click handlers.
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
  }
}
