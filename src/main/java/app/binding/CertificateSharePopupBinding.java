/*
 * Inflates the study-certificate share popup layout and holds typed references to its root and
 * fifteen named views, among them an avatar, cover and QR code images, a scroll view, a
 * RecyclerView and several TextViews. Either inflate overload creates the root without attaching
 * it, optionally adds it to the parent, then calls bind. bind runs fourteen id lookups in a fixed
 * order and aliases the root as one more field, then passes everything to the constructor. The
 * first id that is not found stops the sequence and is reported by its resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CertificateSharePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUserAvatar;

  /**
   * This is the root view itself, filled by a cast in bind rather than an id lookup, so it always
   * equals rootView.
   */
  @NonNull
  public final ConstraintLayout clCertificateShare;

  @NonNull
  public final ConstraintLayout clUserCertificate;

  @NonNull
  public final ImageView ivCertificateCover;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llCertificateShare;

  @NonNull
  public final NestedScrollView nsvCertificateShare;

  @NonNull
  public final RecyclerView rvCertificateShare;

  @NonNull
  public final SimpleOutlineLayout solCertificateShare;

  /**
   * This is typed only as View, so any widget class carrying this id in the layout is accepted.
   */
  @NonNull
  public final View span;

  @NonNull
  public final TextView tvCertificateClose;

  @NonNull
  public final TextView tvCodeTips;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Parameter order must match the argument order in bind's constructor call, because several
   * parameters share a type. Swapping two TextViews or two ConstraintLayouts would still compile
   * but bind the wrong views.
   */
  public CertificateSharePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUserAvatar, @NonNull ConstraintLayout clCertificateShare,
      @NonNull ConstraintLayout clUserCertificate, @NonNull ImageView ivCertificateCover,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llCertificateShare,
      @NonNull NestedScrollView nsvCertificateShare, @NonNull RecyclerView rvCertificateShare,
      @NonNull SimpleOutlineLayout solCertificateShare, @NonNull View span,
      @NonNull TextView tvCertificateClose, @NonNull TextView tvCodeTips,
      @NonNull TextView tvDownloadTips, @NonNull TextView tvShareContent,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.clCertificateShare = clCertificateShare;
    this.clUserCertificate = clUserCertificate;
    this.ivCertificateCover = ivCertificateCover;
    this.ivQrCode = ivQrCode;
    this.llCertificateShare = llCertificateShare;
    this.nsvCertificateShare = nsvCertificateShare;
    this.rvCertificateShare = rvCertificateShare;
    this.solCertificateShare = solCertificateShare;
    this.span = span;
    this.tvCertificateClose = tvCertificateClose;
    this.tvCodeTips = tvCodeTips;
    this.tvDownloadTips = tvDownloadTips;
    this.tvShareContent = tvShareContent;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the popup's own root, not the
    // parent; attaching is then done by hand. When attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.popupwindow_study_certificate_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateSharePopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every break leaves id holding the view that was not found, and later lookups are skipped. If
    // both iv_qr_code and tv_code_tips are missing, only iv_qr_code is reported.
    missingId: {
      id = R.id.civ_user_avatar;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this id
      // but a different class throws ClassCastException here instead of taking the missing-id
      // path.
      CircleImageView civUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUserAvatar == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById searches only the root's descendants
      // and would not return the root. A root of another type fails here, after the avatar lookup
      // has already succeeded.
      ConstraintLayout clCertificateShare = (ConstraintLayout) rootView;

      id = R.id.cl_user_certificate;
      ConstraintLayout clUserCertificate = ViewBindings.findChildViewById(rootView, id);
      if (clUserCertificate == null) {
        break missingId;
      }

      id = R.id.iv_certificate_cover;
      ImageView ivCertificateCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateCover == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_certificate_share;
      LinearLayout llCertificateShare = ViewBindings.findChildViewById(rootView, id);
      if (llCertificateShare == null) {
        break missingId;
      }

      id = R.id.nsv_certificate_share;
      NestedScrollView nsvCertificateShare = ViewBindings.findChildViewById(rootView, id);
      if (nsvCertificateShare == null) {
        break missingId;
      }

      id = R.id.rv_certificate_share;
      RecyclerView rvCertificateShare = ViewBindings.findChildViewById(rootView, id);
      if (rvCertificateShare == null) {
        break missingId;
      }

      id = R.id.sol_certificate_share;
      SimpleOutlineLayout solCertificateShare = ViewBindings.findChildViewById(rootView, id);
      if (solCertificateShare == null) {
        break missingId;
      }

      id = R.id.span;
      View span = ViewBindings.findChildViewById(rootView, id);
      if (span == null) {
        break missingId;
      }

      id = R.id.tv_certificate_close;
      TextView tvCertificateClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateClose == null) {
        break missingId;
      }

      id = R.id.tv_code_tips;
      TextView tvCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_download_tips;
      TextView tvDownloadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTips == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      return new CertificateSharePopupBinding((ConstraintLayout) rootView, civUserAvatar,
          clCertificateShare, clUserCertificate, ivCertificateCover, ivQrCode, llCertificateShare,
          nsvCertificateShare, rvCertificateShare, solCertificateShare, span, tvCertificateClose,
          tvCodeTips, tvDownloadTips, tvShareContent, tvUserNickname);
    }
    // The id left from the failed lookup is turned into its full resource name, of the form
    // package:id/entry, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
