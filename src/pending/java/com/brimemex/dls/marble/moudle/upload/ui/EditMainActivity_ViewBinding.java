/*
 * Connects EditMainActivity's view fields to the inflated layout and sends their clicks to its
 * onClick. The constructor looks up each view by id, casts it to the field's type and assigns it
 * to the target. Six of the views also get a debouncing click listener that calls target.onClick
 * with the tapped view, and they are kept here so the listeners can be removed later. unbind
 * reverses all of this, clearing every field and listener, and it may run only once.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.other.viewgroup.MoreFromRightLayout;
import com.brimemex.dls.marble.other.viewgroup.VerticalProgressImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public EditMainActivity target;

  /**
   * The six clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  public View tvDoneView;

  public View imgCancelView;

  public View uploadRetryView;

  public View editAuthorView;

  public View editLocationView;

  public View editTimeView;

  public EditMainActivity_ViewBinding(EditMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, with the given description, if the id is missing or the
    // view has the wrong type, so the layout must contain every bound id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tv_done' and method 'onClick'");
    target.tv_done = Utils.castView(view, R.id.tv_done, "field 'tv_done'", TextView.class);
    tvDoneView = view;
    // The debouncing listener drops rapid repeat taps, then passes the view to onClick, which
    // chooses its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'img_cancel' and method 'onClick'");
    target.img_cancel = Utils.castView(view, R.id.img_cancel, "field 'img_cancel'", ImageView.class);
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.layout_progress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layout_progress'", ViewGroup.class);
    target.progressImageView = Utils.findRequiredViewAsType(source, R.id.progressImageView, "field 'progressImageView'", VerticalProgressImageView.class);
    // The retry row follows the same pattern: found, cast, stored for unbind and wired to onClick.
    view = Utils.findRequiredView(source, R.id.layout_uploadRetry, "field 'layout_uploadRetry' and method 'onClick'");
    target.layout_uploadRetry = Utils.castView(view, R.id.layout_uploadRetry, "field 'layout_uploadRetry'", ViewGroup.class);
    uploadRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_workInfo = Utils.findRequiredViewAsType(source, R.id.layout_workInfo, "field 'layout_workInfo'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_editAuthor, "field 'layout_editAuthor' and method 'onClick'");
    target.layout_editAuthor = Utils.castView(view, R.id.layout_editAuthor, "field 'layout_editAuthor'", MoreFromRightLayout.class);
    editAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_editLocation, "field 'layout_editLocation' and method 'onClick'");
    target.layout_editLocation = Utils.castView(view, R.id.layout_editLocation, "field 'layout_editLocation'", MoreFromRightLayout.class);
    editLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_editTime, "field 'layout_editTime' and method 'onClick'");
    target.layout_editTime = Utils.castView(view, R.id.layout_editTime, "field 'layout_editTime'", MoreFromRightLayout.class);
    editTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tag strip, tag input and tag icon get no click binding here; EditMainActivity sets their
    // listeners itself in initViews.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.et_addTag = Utils.findRequiredViewAsType(source, R.id.et_addTag, "field 'et_addTag'", EditText.class);
    target.img_tag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'img_tag'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditMainActivity target = this.target;
    // A second call throws here instead of failing later on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree.
    target.tv_title = null;
    target.tv_done = null;
    target.img_cancel = null;
    target.line = null;
    target.scrollView = null;
    target.et_title = null;
    target.et_desc = null;
    target.layout_progress = null;
    target.progressImageView = null;
    target.layout_uploadRetry = null;
    target.layout_workInfo = null;
    target.layout_editAuthor = null;
    target.layout_editLocation = null;
    target.layout_editTime = null;
    target.tagFlowLayout = null;
    target.et_addTag = null;
    target.img_tag = null;

    // Each stored view loses its listener before it is released, so a later tap on it no longer
    // reaches the target's onClick.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
    uploadRetryView.setOnClickListener(null);
    uploadRetryView = null;
    editAuthorView.setOnClickListener(null);
    editAuthorView = null;
    editLocationView.setOnClickListener(null);
    editLocationView = null;
    editTimeView.setOnClickListener(null);
    editTimeView = null;
  }
}
