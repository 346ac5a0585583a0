/*
 * Binds ChosePhotoActivity's views from a root view and routes clicks on four of them to the
 * activity's single onViewClicked handler. Each clickable view is also kept in a field of this
 * binding, so unbind can detach its listener after the activity's own fields are nulled. The
 * constructor must run before the activity uses those fields, and unbind succeeds only once.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class ChosePhotoActivity_ViewBinding implements Unbinder {
  public com.brimemex.dls.marble.moudle.allPainting.searchimage.ChosePhotoActivity target;

  /**
   * Kept apart from the activity field so that unbind can still reach the view to remove its
   * listener.
   */
  public View viewTakePic;

  public View viewChooseFromAlbum;

  public View viewCancel;

  public View viewRelaContent;

  public ChosePhotoActivity_ViewBinding(final ChosePhotoActivity target, View source) {
    this.target = target;

    // Each clickable view is fetched once as a plain View, then cast into the activity field and
    // reused for the listener, so both refer to the same object.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_takePic, "field 'tvTakePic' and method 'onViewClicked'");
    target.tvTakePic = Utils.castView(view, R.id.tv_takePic, "field 'tvTakePic'", TextView.class);
    viewTakePic = view;
    // The debouncing listener filters rapid repeat taps. All four clickable views call the same
    // onViewClicked, which has to tell them apart by the view passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chooseFromAlbum, "field 'tvChooseFromAlbum' and method 'onViewClicked'");
    target.tvChooseFromAlbum = Utils.castView(view, R.id.tv_chooseFromAlbum, "field 'tvChooseFromAlbum'", TextView.class);
    viewChooseFromAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_content, "field 'relaContent' and method 'onViewClicked'");
    target.relaContent = Utils.castView(view, R.id.rela_content, "field 'relaContent'", RelativeLayout.class);
    viewRelaContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // linContent has no click handler, so this binding keeps no listener field for it.
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    com.brimemex.dls.marble.moudle.allPainting.searchimage.ChosePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePic = null;
    target.tvChooseFromAlbum = null;
    target.btnCancel = null;
    target.relaContent = null;
    target.linContent = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    viewTakePic.setOnClickListener(null);
    viewTakePic = null;
    viewChooseFromAlbum.setOnClickListener(null);
    viewChooseFromAlbum = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewRelaContent.setOnClickListener(null);
    viewRelaContent = null;
  }
}
