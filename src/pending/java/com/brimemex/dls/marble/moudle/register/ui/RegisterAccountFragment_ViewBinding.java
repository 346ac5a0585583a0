/*
 * Binds RegisterAccountFragment's view fields to the fragment's layout and connects its three icon
 * views to the fragment's onClick. The constructor finds each view by id with Butter Knife's
 * Utils, casts it to the field's type and stores it in the fragment. For the clickable icons it
 * also keeps the view in a field of its own. unbind later uses those kept views to clear the
 * listeners, and it sets every fragment field back to null.
 */
package com.brimemex.dls.marble.moudle.register.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class RegisterAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a null value here marks the bindings as already cleared.
   */
  private RegisterAccountFragment target;

  /**
   * These three fields hold the clickable views so unbind can detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View viewDeleteAccount;

  private View viewDeletePassword;

  private View viewShowPassword;

  public RegisterAccountFragment_ViewBinding(final RegisterAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted description names the field in that exception's message.
    target.et_account = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.et_account, "field 'et_account'", EditText.class);
    // The same local view is reused for each clickable icon: it is looked up once, cast into the
    // fragment field, stored for unbind, then given a click listener.
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.img_deleteAccount, "field 'img_deleteAccount' and method 'onClick'");
    target.img_deleteAccount = Utils.castView(view, com.bratelor.dls.marble.R.id.img_deleteAccount, "field 'img_deleteAccount'", ImageView.class);
    viewDeleteAccount = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to the fragment's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are bound as plain View with no type cast, since the fragment only
    // changes their background colour.
    target.line_account = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.line_account, "field 'line_account'");
    target.tv_errorInfo_account = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.tv_errorInfo_account, "field 'tv_errorInfo_account'", TextView.class);
    target.layout_errorInfo_account = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.layout_errorInfo_account, "field 'layout_errorInfo_account'", ViewGroup.class);
    target.et_password = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.img_deletePassword, "field 'img_deletePassword' and method 'onClick'");
    target.img_deletePassword = Utils.castView(view, com.bratelor.dls.marble.R.id.img_deletePassword, "field 'img_deletePassword'", ImageView.class);
    viewDeletePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_password = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.line_password, "field 'line_password'");
    target.layout_errorInfo_password = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.layout_errorInfo_password, "field 'layout_errorInfo_password'", ViewGroup.class);
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.img_showPassword, "field 'img_showPassword' and method 'onClick'");
    target.img_showPassword = Utils.castView(view, com.bratelor.dls.marble.R.id.img_showPassword, "field 'img_showPassword'", ImageView.class);
    viewShowPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAccountFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and cleared first, so the check above works even if the rest of
    // this method throws.
    this.target = null;

    target.et_account = null;
    target.img_deleteAccount = null;
    target.line_account = null;
    target.tv_errorInfo_account = null;
    target.layout_errorInfo_account = null;
    target.et_password = null;
    target.img_deletePassword = null;
    target.line_password = null;
    target.layout_errorInfo_password = null;
    target.img_showPassword = null;

    // The click listeners are removed before the view references are dropped, so the views no
    // longer point back into the fragment.
    viewDeleteAccount.setOnClickListener(null);
    viewDeleteAccount = null;
    viewDeletePassword.setOnClickListener(null);
    viewDeletePassword = null;
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;
  }
}
