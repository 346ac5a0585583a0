/*
 * Connects LoginAccountFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it into the fragment's bound field, and puts debounced click listeners on the
 * two delete icons and the eye icon, each forwarding to the fragment's onClick. The three
 * clickable views are kept so unbind can detach their listeners. unbind also nulls every bound
 * field on the fragment. It can run only once: target is cleared on the first call, so a second
 * call throws.
 */
package com.brimemex.dls.marble.moudle.login.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class LoginAccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. Setting it to null in unbind also marks the binding
   * as released.
   */
  private LoginAccountFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View deleteAccountView;

  private View deletePasswordView;

  private View showPasswordView;

  public LoginAccountFragment_ViewBinding(final LoginAccountFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout or
    // the view has the wrong type.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_deleteAccount, "field 'img_deleteAccount' and method 'onClick'");
    target.img_deleteAccount = Utils.castView(view, R.id.img_deleteAccount, "field 'img_deleteAccount'", ImageView.class);
    deleteAccountView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after the previous one, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast is needed because line_account is declared as a plain View.
    target.line_account = Utils.findRequiredView(source, R.id.line_account, "field 'line_account'");
    target.layout_errorInfo_account = Utils.findRequiredViewAsType(source, R.id.layout_errorInfo_account, "field 'layout_errorInfo_account'", ViewGroup.class);
    target.tv_errorInfo_account = Utils.findRequiredViewAsType(source, R.id.tv_errorInfo_account, "field 'tv_errorInfo_account'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_deletePassword, "field 'img_deletePassword' and method 'onClick'");
    target.img_deletePassword = Utils.castView(view, R.id.img_deletePassword, "field 'img_deletePassword'", ImageView.class);
    deletePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_password = Utils.findRequiredView(source, R.id.line_password, "field 'line_password'");
    target.layout_errorInfo_password = Utils.findRequiredViewAsType(source, R.id.layout_errorInfo_password, "field 'layout_errorInfo_password'", ViewGroup.class);
    target.tv_errorInfo_password = Utils.findRequiredViewAsType(source, R.id.tv_errorInfo_password, "field 'tv_errorInfo_password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_showPassword, "field 'img_showPassword' and method 'onClick'");
    target.img_showPassword = Utils.castView(view, R.id.img_showPassword, "field 'img_showPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAccountFragment target = this.target;
    // Rejects a second unbind instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.img_deleteAccount = null;
    target.line_account = null;
    target.layout_errorInfo_account = null;
    target.tv_errorInfo_account = null;
    target.et_password = null;
    target.img_deletePassword = null;
    target.line_password = null;
    target.layout_errorInfo_password = null;
    target.tv_errorInfo_password = null;
    target.img_showPassword = null;

    // Removing the listeners drops the anonymous classes' references to the fragment before the
    // views are released.
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    deletePasswordView.setOnClickListener(null);
    deletePasswordView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
