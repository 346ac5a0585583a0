/*
 * Connects SettingActivity's layout to its fields and its click handler. The constructor looks up
 * each required view in source and writes it into the target's fields. It also sets a debouncing
 * listener that forwards every click on the eight tappable views to target.onClick. Those
 * clickable views are kept in this object so unbind can remove their listeners. unbind may run
 * only once: it clears the target's bound fields, detaches every listener and drops the stored
 * views.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.other.viewgroup.MoreFromRightLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SettingActivity target;

  /**
   * These view references exist so unbind can clear their click listeners. The last four have no
   * matching field on the activity.
   */
  public View accountAndSecurityView;

  public View cleanCacheView;

  public View loginLayoutView;

  public View appUpgradeView;

  public View logoutView;

  public View blockSettingsView;

  public View modifyingPersonalDataView;

  public View userAgreementView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if the layout lacks an id or the view has the wrong
    // type. The quoted text names the field or method in that error.
    target.tv_cacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'tv_cacheSize'", TextView.class);
    target.tv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_versionName'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // layout_login is a plain View field, so no cast is needed here, unlike the TextView and
    // MoreFromRightLayout fields below.
    view = Utils.findRequiredView(source, R.id.layout_login, "field 'layout_login' and method 'onClick'");
    target.layout_login = view;
    loginLayoutView = view;
    // Every listener forwards to the single onClick method, which branches on the view id. Rapid
    // repeat clicks on these views are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_app_upgrade, "field 'appUpgradeLayout' and method 'onClick'");
    target.appUpgradeLayout = Utils.castView(view, R.id.layout_app_upgrade, "field 'appUpgradeLayout'", MoreFromRightLayout.class);
    appUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_modifyingPersonalData, "field 'modifyingPersonalData' and method 'onClick'");
    target.modifyingPersonalData = Utils.castView(view, R.id.layout_modifyingPersonalData, "field 'modifyingPersonalData'", MoreFromRightLayout.class);
    modifyingPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four ids are bound only for the click method, so only the listener and the stored view
    // are set.
    view = Utils.findRequiredView(source, R.id.layout_accountAndSecurity, "method 'onClick'");
    accountAndSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_blockSettings, "method 'onClick'");
    blockSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cleanCache, "method 'onClick'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_userAgreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cacheSize = null;
    target.tv_versionName = null;
    target.progressBar = null;
    target.layout_login = null;
    target.tv_logout = null;
    target.appUpgradeLayout = null;
    target.tvCopyright = null;
    target.modifyingPersonalData = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // activity.
    loginLayoutView.setOnClickListener(null);
    loginLayoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    appUpgradeView.setOnClickListener(null);
    appUpgradeView = null;
    modifyingPersonalDataView.setOnClickListener(null);
    modifyingPersonalDataView = null;
    accountAndSecurityView.setOnClickListener(null);
    accountAndSecurityView = null;
    blockSettingsView.setOnClickListener(null);
    blockSettingsView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
