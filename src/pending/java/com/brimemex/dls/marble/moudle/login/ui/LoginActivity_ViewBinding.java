/*
 * Connects LoginActivity to its inflated layout. The constructor fills the scroll view, tab
 * layout, pager and button fields by id, and installs debounced listeners on the back icon, login
 * button and register text, each forwarding to the activity's onClick. unbind can run once: it
 * nulls the fields, detaches the three listeners, and throws if called again.
 */
package com.brimemex.dls.marble.moudle.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View backView;

  private View loginButtonView;

  private View registerView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, com.bratelor.dls.marble.R.id.img_back, "field 'img_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp_login = Utils.findRequiredViewAsType(source, com.bratelor.dls.marble.R.id.vp_login, "field 'vp_login'", ViewPager.class);
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.tv_loginButton, "field 'tv_loginButton' and method 'onClick'");
    target.tv_loginButton = Utils.castView(view, com.bratelor.dls.marble.R.id.tv_loginButton, "field 'tv_loginButton'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_register has no field on the activity; only its click listener is bound, so this
    // reference exists just for unbind.
    view = Utils.findRequiredView(source, com.bratelor.dls.marble.R.id.tv_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.img_back = null;
    target.tabLayout = null;
    target.vp_login = null;
    target.tv_loginButton = null;

    // Detaching the listeners drops their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
