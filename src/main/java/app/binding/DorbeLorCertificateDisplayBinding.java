/*
 * Binds the views of the fragment_teen_ladder_certificate_display layout to typed fields: two
 * PressEffectButtons, a CertificationImageView, an ImageView and three TextViews under a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind; bind can also be
 * called directly on an already inflated tree. The seven children are looked up in field order,
 * and the binding is created only when all of them are present. Otherwise a NullPointerException
 * names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.CertificationImageView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Use the {@link #inflate} methods to inflate and bind a new instance of this
 * class.
 *
 * <p>To inflate and bind to an existing view hierarchy, call {@link #bind(View)}
 * with the root {@link View}.
 */
@SuppressWarnings("unused")
public final class DorbeLorCertificateDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PressEffectButton btnClose;

  @NonNull
  public final PressEffectButton btnRedeem;

  @NonNull
  public final CertificationImageView certificationImageView;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public DorbeLorCertificateDisplayBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PressEffectButton btnClose, @NonNull PressEffectButton btnRedeem,
      @NonNull CertificationImageView certificationImageView, @NonNull ImageView ivTrophy,
      @NonNull TextView tvLevel, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.btnRedeem = btnRedeem;
    this.certificationImageView = certificationImageView;
    this.ivTrophy = ivTrophy;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DorbeLorCertificateDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorCertificateDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by addView so that root stays the
    // inflated view, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teen_ladder_certificate_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorCertificateDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block, so later views are
    // not searched once one is missing.
    missingId: {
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

      id = R.id.certificationImageView;
      CertificationImageView certificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (certificationImageView == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The title id is read from com.folioreader.R rather than the app's R class; the lookup
      // finds the child whose id equals that value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a ConstraintLayout, even when all
      // seven children were found.
      return new DorbeLorCertificateDisplayBinding((ConstraintLayout) rootView, btnClose,
          btnRedeem, certificationImageView, ivTrophy, tvLevel, tvTime, tvTitle);
    }
    // id holds the lookup that failed. For example, a missing btn_redeem after a found btn_close
    // gives a message ending in btn_redeem's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
