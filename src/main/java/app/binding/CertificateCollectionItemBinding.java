/*
 * Binds the certificate collection item layout to typed view fields. Both inflate overloads load
 * the layout without attaching it, attach it to a parent only when asked, and then pass the root
 * to bind. bind looks up five required children and builds the holder from them. The fields are
 * final and set once in the constructor, so one holder always refers to views of a single inflated
 * tree. If a child is missing, binding stops with an exception naming that id, and no partly
 * filled holder is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class CertificateCollectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout certificateBadgeLayout;

  @NonNull
  public final RoundImageView certificateCover;

  @NonNull
  public final RoundImageView certificateCoverShadow;

  @NonNull
  public final TextView certificateBadgeText;

  @NonNull
  public final TextView certificateName;

  public CertificateCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout certificateBadgeLayout, @NonNull RoundImageView certificateCover,
      @NonNull RoundImageView certificateCoverShadow, @NonNull TextView certificateBadgeText,
      @NonNull TextView certificateName) {
    this.rootView = rootView;
    this.certificateBadgeLayout = certificateBadgeLayout;
    this.certificateCover = certificateCover;
    this.certificateCoverShadow = certificateCoverShadow;
    this.certificateBadgeText = certificateBadgeText;
    this.certificateName = certificateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificateCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificateCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent,
    // which is what bind needs; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_certificate_collection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificateCollectionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.fl_certificate_badge;
      FrameLayout certificateBadgeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (certificateBadgeLayout == null) {
        break missingId;
      }

      id = R.id.riv_certificate_cover;
      RoundImageView certificateCover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (certificateCover == null) {
        break missingId;
      }

      id = R.id.riv_certificate_cover_shadow;
      RoundImageView certificateCoverShadow = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (certificateCoverShadow == null) {
        break missingId;
      }

      id = R.id.tv_certificate_badge;
      TextView certificateBadgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (certificateBadgeText == null) {
        break missingId;
      }

      id = R.id.tv_certificate_name;
      TextView certificateName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (certificateName == null) {
        break missingId;
      }

      // This cast runs only after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CertificateCollectionItemBinding((ConstraintLayout) rootView, certificateBadgeLayout,
          certificateCover, certificateCoverShadow, certificateBadgeText, certificateName);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // missing tv_certificate_name gives a message ending in <package>:id/tv_certificate_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
