/*
 * Holds direct references to the views of the certificate share layout so that callers avoid
 * repeated id lookups. Callers get an instance through inflate, which inflates the layout and
 * hands the result to bind, or they call bind on a view already inflated from that layout. bind
 * finds each of the fifteen child views by id in a fixed order and builds the object only when all
 * of them are present. If any is absent, it throws an exception naming the first id it could not
 * find. Every field is final and set once in the constructor, and getRoot returns the same root
 * view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.CertificationImageView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class CertificateShareBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view given to bind; every other field is found
   * beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnClose;

  @NonNull
  public final LinearLayout btnQq;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout btnWeibo;

  @NonNull
  public final LinearLayout btnWx;

  @NonNull
  public final LinearLayout btnWxCircle;

  @NonNull
  public final CertificationImageView certificationImageView;

  /**
   * A ConstraintLayout nested inside the root, found by a child lookup, so it is a different
   * object from rootView although both have the same type.
   */
  @NonNull
  public final ConstraintLayout clCertificateShare;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none of them
   * is null.
   */
  public CertificateShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnClose, @NonNull LinearLayout btnQq,
      @NonNull LinearLayout btnSave, @NonNull LinearLayout btnWeibo, @NonNull LinearLayout btnWx,
      @NonNull LinearLayout btnWxCircle, @NonNull CertificationImageView certificationImageView,
      @NonNull ConstraintLayout clCertificateShare, @NonNull ImageView ivBg,
      @NonNull ImageView ivBgBottom, @NonNull ImageView ivDivider, @NonNull NestedScrollView nsv,
      @NonNull ImageView qrCode, @NonNull TextView tvBottom, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnQq = btnQq;
    this.btnSave = btnSave;
    this.btnWeibo = btnWeibo;
    this.btnWx = btnWx;
    this.btnWxCircle = btnWxCircle;
    this.certificationImageView = certificationImageView;
    this.clCertificateShare = clCertificateShare;
    this.ivBg = ivBg;
    this.ivBgBottom = ivBgBottom;
    this.ivDivider = ivDivider;
    this.nsv = nsv;
    this.qrCode = qrCode;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CertificateShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is false in every case, so a non-null parent only supplies
    // layout params. Attaching is done by hand below, so bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_teen_ladder_certificate_share, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateShareBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found and can be
    // named in the exception.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches below rootView and casts the match to the declared type; a view
      // with this id but a different class fails with ClassCastException instead of being reported
      // as missing.
      PressEffectButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      LinearLayout btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      LinearLayout btnWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      LinearLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.btn_wx_circle;
      LinearLayout btnWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnWxCircle == null) {
        break missingId;
      }

      id = R.id.certificationImageView;
      CertificationImageView certificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (certificationImageView == null) {
        break missingId;
      }

      id = R.id.cl_certificate_share;
      ConstraintLayout clCertificateShare = ViewBindings.findChildViewById(rootView, id);
      if (clCertificateShare == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_bottom;
      ImageView ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails if the layout's root is not a
      // ConstraintLayout.
      return new CertificateShareBinding((ConstraintLayout) rootView, btnClose, btnQq, btnSave,
          btnWeibo, btnWx, btnWxCircle, certificationImageView, clCertificateShare, ivBg,
          ivBgBottom, ivDivider, nsv, qrCode, tvBottom, tvTop);
    }
    // Lookups run in the order above, so when several views are missing only the first one is
    // reported, for example btn_close before btn_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
