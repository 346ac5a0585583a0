/*
 * Binds the img_share_pillar layout: a ConstraintLayout holding a RoundImageView and an ImageView
 * with ids pillar_view and qr_code. inflate builds the tree and delegates to bind. bind casts the
 * root, finds the two children in order, and throws a NullPointerException naming the first one
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SharePillarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Refers to the same ConstraintLayout object as rootLayout; bind fills both from the root view
   * rather than looking contentLayout up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView pillarView;

  @NonNull
  public final ImageView qrCode;

  public SharePillarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView pillarView,
      @NonNull ImageView qrCode) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.pillarView = pillarView;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SharePillarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePillarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_share_pillar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePillarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root doubles as the content layout, so this cast runs before any lookup. A root that
      // is not a ConstraintLayout fails here with a ClassCastException, before either child is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.pillar_view;
      RoundImageView pillarView = ViewBindings.findChildViewById(rootView, R.id.pillar_view);
      if (pillarView == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, R.id.qr_code);
      if (qrCode == null) {
        break missingId;
      }

      return new SharePillarBinding((ConstraintLayout) rootView, contentLayout, pillarView, qrCode);
    }
    // Reached with id set to pillar_view or qr_code, the only ids assigned, since the content
    // layout needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
