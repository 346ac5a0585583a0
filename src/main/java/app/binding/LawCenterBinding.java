/*
 * Binds the law center screen: a ConstraintLayout root, seven FrameLayout entries and a top bar,
 * all held in final fields. inflate loads activity_law_center and passes its root to bind. bind
 * resolves each child by id in the order written, stops at the first id it cannot find and throws
 * naming it. If every id resolves, it casts the root and builds the object. Nothing is reassigned
 * after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class LawCenterBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout only after all eight lookups succeed, so a root of another
   * class shows up as ClassCastException, not as a missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBehaviorGuide;

  @NonNull
  public final FrameLayout flCircleProtocol;

  @NonNull
  public final FrameLayout flLadderSoundEffectCopyright;

  @NonNull
  public final FrameLayout flLogoutAccount;

  @NonNull
  public final FrameLayout flPrivatePolicy;

  @NonNull
  public final FrameLayout flReportGuide;

  @NonNull
  public final FrameLayout flUserProtocol;

  @NonNull
  public final TopbarLayout topbar;

  /**
   * Seven FrameLayout parameters in a row mean a swapped pair still compiles; bind passes them in
   * field order, and any other caller must keep the same order.
   */
  public LawCenterBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBehaviorGuide,
      @NonNull FrameLayout flCircleProtocol, @NonNull FrameLayout flLadderSoundEffectCopyright,
      @NonNull FrameLayout flLogoutAccount, @NonNull FrameLayout flPrivatePolicy,
      @NonNull FrameLayout flReportGuide, @NonNull FrameLayout flUserProtocol,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.flBehaviorGuide = flBehaviorGuide;
    this.flCircleProtocol = flCircleProtocol;
    this.flLadderSoundEffectCopyright = flLadderSoundEffectCopyright;
    this.flLogoutAccount = flLogoutAccount;
    this.flPrivatePolicy = flPrivatePolicy;
    this.flReportGuide = flReportGuide;
    this.flUserProtocol = flUserProtocol;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LawCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form has no parent, so no layout params are generated for the root and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LawCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView below, so bind still
    // receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_law_center, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LawCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.fl_behavior_guide;
      // A null means no child has this id; the break goes straight to the throw, so the later
      // lookups are never tried and only this first gap is reported.
      FrameLayout flBehaviorGuide = ViewBindings.findChildViewById(rootView, id);
      if (flBehaviorGuide == null) {
        break missingId;
      }

      id = R.id.fl_circle_protocol;
      FrameLayout flCircleProtocol = ViewBindings.findChildViewById(rootView, id);
      if (flCircleProtocol == null) {
        break missingId;
      }

      id = R.id.fl_ladder_sound_effect_copyright;
      FrameLayout flLadderSoundEffectCopyright = ViewBindings.findChildViewById(rootView, id);
      if (flLadderSoundEffectCopyright == null) {
        break missingId;
      }

      id = R.id.fl_logout_account;
      FrameLayout flLogoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (flLogoutAccount == null) {
        break missingId;
      }

      id = R.id.fl_private_policy;
      FrameLayout flPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (flPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.fl_report_guide;
      FrameLayout flReportGuide = ViewBindings.findChildViewById(rootView, id);
      if (flReportGuide == null) {
        break missingId;
      }

      id = R.id.fl_user_protocol;
      FrameLayout flUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (flUserProtocol == null) {
        break missingId;
      }

      id = R.id.topbar;
      // topbar is the only child here that is not a FrameLayout; a view of another class under
      // this id fails the cast on assignment rather than returning null.
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new LawCenterBinding((ConstraintLayout) rootView, flBehaviorGuide, flCircleProtocol,
          flLadderSoundEffectCopyright, flLogoutAccount, flPrivatePolicy, flReportGuide,
          flUserProtocol, topbar);
    }
    // Reached only through a break; the name is the full package:id/entry form of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
