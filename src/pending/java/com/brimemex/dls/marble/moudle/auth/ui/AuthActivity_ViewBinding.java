/*
 * Binds AuthActivity's login screen views from a root view. These include the phone and
 * third-party sections, the title, the phone and account inputs, the progress views and six
 * clickable controls. Every clickable control is routed through a debounced listener to the
 * activity's onViewClicked, and each is also held in a field of this binding. unbind clears the
 * seventeen activity fields first, then uses those held views to detach the listeners. A second
 * unbind call throws.
 */
package com.brimemex.dls.marble.moudle.auth.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.BlurOutsideView;

public class AuthActivity_ViewBinding implements Unbinder {
  public AuthActivity target;

  /**
   * Each view* field holds the same object as the matching activity field. It is kept here so
   * unbind can still remove the listener after that activity field is nulled.
   */
  public View viewImgClose;

  public View viewImgBack;

  public View viewNationCode;

  public View viewImgDelete;

  public View viewBtnNext;

  public View viewImgWechat;

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    // One local variable is reused for every clickable view. It is found as a plain View, cast
    // into the activity's field, saved in this binding and given its listener.
    View view;
    target.layout_phoneAuth = Utils.findRequiredViewAsType(source, R.id.layout_phoneAuth, "field 'layout_phoneAuth'", ConstraintLayout.class);
    target.layout_thirdAuth = Utils.findRequiredViewAsType(source, R.id.layout_thirdAuth, "field 'layout_thirdAuth'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onViewClicked'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The nation-code label is clickable, and onViewClicked receives it like any other control, so
    // the handler must branch on the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_nationCode, "field 'tv_nationCode' and method 'onViewClicked'");
    target.tv_nationCode = Utils.castView(view, R.id.tv_nationCode, "field 'tv_nationCode'", TextView.class);
    viewNationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onViewClicked'");
    target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line is bound as a plain View, so any view type is accepted at that id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    // btn_next must be a BlurOutsideView; any other type at that id makes the cast throw with this
    // field's name.
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", BlurOutsideView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    viewImgWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two ConstraintLayout Group fields control the visibility of their referenced views
    // together. They get no listeners.
    target.groupPhone = Utils.findRequiredViewAsType(source, R.id.group_phone, "field 'groupPhone'", Group.class);
    target.groupAccount = Utils.findRequiredViewAsType(source, R.id.group_account, "field 'groupAccount'", Group.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind throw here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_phoneAuth = null;
    target.layout_thirdAuth = null;
    target.img_close = null;
    target.img_back = null;
    target.tv_title = null;
    target.tv_nationCode = null;
    target.et_phoneNum = null;
    target.img_delete = null;
    target.line = null;
    target.btn_next = null;
    target.tv_next = null;
    target.progressBar = null;
    target.imgWechat = null;
    target.groupPhone = null;
    target.groupAccount = null;
    target.etAccount = null;
    target.etPassword = null;

    // Listeners are detached after the fields are cleared. This works because the views are
    // reached through this binding's own fields, not the activity's.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewNationCode.setOnClickListener(null);
    viewNationCode = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewImgWechat.setOnClickListener(null);
    viewImgWechat = null;
  }
}
