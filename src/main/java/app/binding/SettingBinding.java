/*
 * Binds the activity_setting layout to typed references for its ConstraintLayout root and
 * thirty-one required children: twenty FrameLayouts, an ImageView, a ProgressBar, a TopbarLayout,
 * seven TextViews and one plain View. Callers get a binding through inflate or bind, and both end
 * in bind. There each child is looked up once in a fixed order, and the constructor runs only
 * after all thirty-one are found. One absent id aborts the whole bind with a NullPointerException
 * naming it, so adding or removing a view means changing the fields, the constructor and bind
 * together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class SettingBinding implements ViewBinding {
  /**
   * Held under the name rootView, which the static bind parameter also uses; because bind is
   * static the two never clash, and getRoot is the accessor for this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every field is final and assigned only by the constructor, so to follow a newly inflated view
   * tree a new binding must be made with inflate or bind.
   */
  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flAccount;

  @NonNull
  public final FrameLayout flBlacklist;

  @NonNull
  public final FrameLayout flClearCache;

  @NonNull
  public final FrameLayout flContentReport;

  @NonNull
  public final FrameLayout flDevice;

  @NonNull
  public final FrameLayout flHelp;

  @NonNull
  public final FrameLayout flHistory;

  @NonNull
  public final FrameLayout flLaw;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final FrameLayout flLogout;

  @NonNull
  public final FrameLayout flMyFavor;

  @NonNull
  public final FrameLayout flMyLiking;

  @NonNull
  public final FrameLayout flMyOrders;

  @NonNull
  public final FrameLayout flMyWallet;

  @NonNull
  public final FrameLayout flNetDoc;

  @NonNull
  public final FrameLayout flPresent;

  @NonNull
  public final FrameLayout flSwitch;

  @NonNull
  public final FrameLayout flSystemPermission;

  @NonNull
  public final FrameLayout flTeenMode;

  /**
   * Typed as ImageView, which the assignment cast in bind checks like every other field's type.
   */
  @NonNull
  public final ImageView ivArrowNetDoc;

  /**
   * The ProgressBar type is checked at bind time by the cast on assignment, so pb_clear_cache must
   * be a ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar pbClearCache;

  /**
   * TopbarLayout is a library view; the id topbar must resolve to that class, or bind fails with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvStatusFavor;

  @NonNull
  public final TextView tvStatusLike;

  @NonNull
  public final TextView tvTeenModeStatus;

  @NonNull
  public final TextView tvTitleNetDoc;

  /**
   * A plain View type, so a view of any class with id view_divider_account_center is accepted.
   */
  @NonNull
  public final View viewDividerAccountCenter;

  /**
   * Parameters follow the same order as the lookups in bind. Many of them share the FrameLayout
   * type, so swapping two compiles but attaches views to the wrong fields; keep the call in bind
   * aligned with this list.
   */
  public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAbout,
      @NonNull FrameLayout flAccount, @NonNull FrameLayout flBlacklist,
      @NonNull FrameLayout flClearCache, @NonNull FrameLayout flContentReport,
      @NonNull FrameLayout flDevice, @NonNull FrameLayout flHelp, @NonNull FrameLayout flHistory,
      @NonNull FrameLayout flLaw, @NonNull FrameLayout flLogin, @NonNull FrameLayout flLogout,
      @NonNull FrameLayout flMyFavor, @NonNull FrameLayout flMyLiking,
      @NonNull FrameLayout flMyOrders, @NonNull FrameLayout flMyWallet,
      @NonNull FrameLayout flNetDoc, @NonNull FrameLayout flPresent, @NonNull FrameLayout flSwitch,
      @NonNull FrameLayout flSystemPermission, @NonNull FrameLayout flTeenMode,
      @NonNull ImageView ivArrowNetDoc, @NonNull ProgressBar pbClearCache,
      @NonNull TopbarLayout topbar, @NonNull TextView tvCache, @NonNull TextView tvCopyright,
      @NonNull TextView tvLogout, @NonNull TextView tvStatusFavor, @NonNull TextView tvStatusLike,
      @NonNull TextView tvTeenModeStatus, @NonNull TextView tvTitleNetDoc,
      @NonNull View viewDividerAccountCenter) {
    this.rootView = rootView;
    this.flAbout = flAbout;
    this.flAccount = flAccount;
    this.flBlacklist = flBlacklist;
    this.flClearCache = flClearCache;
    this.flContentReport = flContentReport;
    this.flDevice = flDevice;
    this.flHelp = flHelp;
    this.flHistory = flHistory;
    this.flLaw = flLaw;
    this.flLogin = flLogin;
    this.flLogout = flLogout;
    this.flMyFavor = flMyFavor;
    this.flMyLiking = flMyLiking;
    this.flMyOrders = flMyOrders;
    this.flMyWallet = flMyWallet;
    this.flNetDoc = flNetDoc;
    this.flPresent = flPresent;
    this.flSwitch = flSwitch;
    this.flSystemPermission = flSystemPermission;
    this.flTeenMode = flTeenMode;
    this.ivArrowNetDoc = ivArrowNetDoc;
    this.pbClearCache = pbClearCache;
    this.topbar = topbar;
    this.tvCache = tvCache;
    this.tvCopyright = tvCopyright;
    this.tvLogout = tvLogout;
    this.tvStatusFavor = tvStatusFavor;
    this.tvStatusLike = tvStatusLike;
    this.tvTeenModeStatus = tvTeenModeStatus;
    this.tvTitleNetDoc = tvTitleNetDoc;
    this.viewDividerAccountCenter = viewDividerAccountCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes yield no LayoutParams, which
   * matters if the result is later added to a container.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attachToParent is true, because attaching at inflate time would
    // make inflate return parent, and bind would then search parent for the settings views.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fl_about;
      // The lookup searches rootView's descendants, and the generic result is cast to FrameLayout
      // at this assignment, so a child of another class with id fl_about throws ClassCastException
      // instead of reaching the break.
      FrameLayout flAbout = ViewBindings.findChildViewById(rootView, id);
      if (flAbout == null) {
        break missingId;
      }

      id = R.id.fl_account;
      FrameLayout flAccount = ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
        break missingId;
      }

      id = R.id.fl_blacklist;
      FrameLayout flBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (flBlacklist == null) {
        break missingId;
      }

      id = R.id.fl_clear_cache;
      FrameLayout flClearCache = ViewBindings.findChildViewById(rootView, id);
      if (flClearCache == null) {
        break missingId;
      }

      id = R.id.fl_content_report;
      FrameLayout flContentReport = ViewBindings.findChildViewById(rootView, id);
      if (flContentReport == null) {
        break missingId;
      }

      id = R.id.fl_device;
      FrameLayout flDevice = ViewBindings.findChildViewById(rootView, id);
      if (flDevice == null) {
        break missingId;
      }

      // This id is spelled fl_Help with a capital H, matching the generated constant; renaming it
      // in the layout means changing this reference too, or compilation fails.
      id = R.id.fl_Help;
      FrameLayout flHelp = ViewBindings.findChildViewById(rootView, id);
      if (flHelp == null) {
        break missingId;
      }

      id = R.id.fl_history;
      FrameLayout flHistory = ViewBindings.findChildViewById(rootView, id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.fl_law;
      FrameLayout flLaw = ViewBindings.findChildViewById(rootView, id);
      if (flLaw == null) {
        break missingId;
      }

      id = R.id.fl_login;
      FrameLayout flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.fl_logout;
      FrameLayout flLogout = ViewBindings.findChildViewById(rootView, id);
      if (flLogout == null) {
        break missingId;
      }

      id = R.id.fl_my_favor;
      FrameLayout flMyFavor = ViewBindings.findChildViewById(rootView, id);
      if (flMyFavor == null) {
        break missingId;
      }

      id = R.id.fl_my_liking;
      FrameLayout flMyLiking = ViewBindings.findChildViewById(rootView, id);
      if (flMyLiking == null) {
        break missingId;
      }

      id = R.id.fl_my_orders;
      FrameLayout flMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (flMyOrders == null) {
        break missingId;
      }

      id = R.id.fl_my_wallet;
      FrameLayout flMyWallet = ViewBindings.findChildViewById(rootView, id);
      if (flMyWallet == null) {
        break missingId;
      }

      id = R.id.fl_net_doc;
      FrameLayout flNetDoc = ViewBindings.findChildViewById(rootView, id);
      if (flNetDoc == null) {
        break missingId;
      }

      id = R.id.fl_present;
      FrameLayout flPresent = ViewBindings.findChildViewById(rootView, id);
      if (flPresent == null) {
        break missingId;
      }

      id = R.id.fl_switch;
      FrameLayout flSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flSwitch == null) {
        break missingId;
      }

      id = R.id.fl_system_permission;
      FrameLayout flSystemPermission = ViewBindings.findChildViewById(rootView, id);
      if (flSystemPermission == null) {
        break missingId;
      }

      id = R.id.fl_teen_mode;
      FrameLayout flTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (flTeenMode == null) {
        break missingId;
      }

      id = R.id.iv_arrow_net_doc;
      ImageView ivArrowNetDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNetDoc == null) {
        break missingId;
      }

      id = R.id.pb_clear_cache;
      ProgressBar pbClearCache = ViewBindings.findChildViewById(rootView, id);
      if (pbClearCache == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_status_favor;
      TextView tvStatusFavor = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFavor == null) {
        break missingId;
      }

      id = R.id.tv_status_like;
      TextView tvStatusLike = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLike == null) {
        break missingId;
      }

      id = R.id.tv_teen_mode_status;
      TextView tvTeenModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenModeStatus == null) {
        break missingId;
      }

      id = R.id.tv_title_net_doc;
      TextView tvTitleNetDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNetDoc == null) {
        break missingId;
      }

      id = R.id.view_divider_account_center;
      View viewDividerAccountCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAccountCenter == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed; the cast also requires the layout root
      // to be a ConstraintLayout.
      return new SettingBinding((ConstraintLayout) rootView, flAbout, flAccount, flBlacklist,
          flClearCache, flContentReport, flDevice, flHelp, flHistory, flLaw, flLogin, flLogout,
          flMyFavor, flMyLiking, flMyOrders, flMyWallet, flNetDoc, flPresent, flSwitch,
          flSystemPermission, flTeenMode, ivArrowNetDoc, pbClearCache, topbar, tvCache, tvCopyright,
          tvLogout, tvStatusFavor, tvStatusLike, tvTeenModeStatus, tvTitleNetDoc,
          viewDividerAccountCenter);
    }
    // Example: if fl_about through fl_device are found but fl_Help is absent, id equals
    // R.id.fl_Help at the break and the message ends with that resource's package:type/entry name.
    // Lookups after it, such as fl_history, are never tried, so any further gaps show up only
    // after this one is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
