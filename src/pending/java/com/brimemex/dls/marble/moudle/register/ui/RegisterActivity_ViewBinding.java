/*
 * Binds RegisterActivity's view fields to its layout and sends clicks from three views to the
 * activity's onClick. The view with id tv_registerButton is stored in the field tv_nextButton.
 * tv_login and img_back have no field and are looked up only to attach listeners. The constructor
 * keeps each clickable view so that unbind can detach its listener after clearing the activity's
 * fields. unbind throws if it is called a second time.
 */
package com.brimemex.dls.marble.moudle.register.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These three fields hold the clickable views so unbind can remove their listeners, including
   * those of tv_login and img_back, which the activity does not hold itself.
   */
  private View viewRegisterButton;

  private View viewLogin;

  private View viewBack;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.vp_register = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.vp_register, "field 'vp_register'", ViewPager.class);
    // The description names both the field and the method, so a missing view is reported for both
    // bindings in one exception message.
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.tv_registerButton, "field 'tv_nextButton' and method 'onClick'");
    target.tv_nextButton = Utils.castView(view, com.bratelor.dls.marble.R.id.tv_registerButton, "field 'tv_nextButton'", TextView.class);
    viewRegisterButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to the activity's
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_editArea = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.layout_editArea, "field 'layout_editArea'", ViewGroup.class);
    target.tv_userAgreement = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.tv_userAgreement, "field 'tv_userAgreement'", TextView.class);
    // The description names only the method, because this view is bound for clicks and is not
    // stored on the activity.
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.tv_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // After the first call target is null, so a repeat call stops here before touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tv_title = null;
    target.vp_register = null;
    target.tv_nextButton = null;
    target.layout_editArea = null;
    target.tv_userAgreement = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    viewRegisterButton.setOnClickListener(null);
    viewRegisterButton = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
