/*
 * Connects the certificate layout's views to typed final fields, so a screen can use them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a view that already holds that layout. bind finds seven
 * child views by id and passes them to the constructor, together with the root cast to
 * ConstraintLayout, and getRoot then hands that root back. If any id is not found, no binding is
 * made and a NullPointerException names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.CertificationImageView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 证书获取
 */
public final class CertificateGotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bgTips;

  @NonNull
  public final PressEffectButton btnClose;

  @NonNull
  public final PressEffectButton btnRedeem;

  @NonNull
  public final PressEffectButton btnShare;

  @NonNull
  public final CertificationImageView certificationImageView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvDesc;

  /**
   * Stores the given views as they are and checks nothing, so the non-null contract rests on bind
   * or on whoever calls this directly.
   */
  public CertificateGotBinding(@NonNull ConstraintLayout root, @NonNull View bgTips,
      @NonNull PressEffectButton btnClose, @NonNull PressEffectButton btnRedeem,
      @NonNull PressEffectButton btnShare, @NonNull CertificationImageView certificationImageView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvDesc) {
    this.root = root;
    this.bgTips = bgTips;
    this.btnClose = btnClose;
    this.btnRedeem = btnRedeem;
    this.btnShare = btnShare;
    this.certificationImageView = certificationImageView;
    this.lottieView = lottieView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CertificateGotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateGotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is asked for: the parent, if given,
    // only supplies layout params, and the view is added by hand below. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_teen_ladder_certificate_got, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateGotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup leaves this block on the first null, with id still holding that view's id; only
    // a full pass reaches the return. For example, if btn_close is absent, bg_tips is found, id is
    // then set to btn_close's id, and the break carries that id to the message.
    missingId: {
      id = R.id.bg_tips;
      View bgTips = ViewBindings.findChildViewById(rootView, id);
      if (bgTips == null) {
        break missingId;
      }

      id = R.id.btn_close;
      PressEffectButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      PressEffectButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.btn_share;
      PressEffectButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.certificationImageView;
      CertificationImageView certificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (certificationImageView == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CertificateGotBinding((ConstraintLayout) rootView, bgTips, btnClose, btnRedeem,
          btnShare, certificationImageView, lottieView, tvDesc);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
