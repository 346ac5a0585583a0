/*
 * Binds the dialog_privacy_setting layout: a LinearLayout root with two icons, two option
 * containers of different layout types and two text views. inflate builds the tree, and bind
 * resolves all six children by id in field order, throwing on the first missing one. Only then
 * does it construct the binding, which just carries those references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PrivacySettingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconPrivate;

  @NonNull
  public final ImageView iconPublic;

  /**
   * The two option containers have different types, ConstraintLayout here and FrameLayout below.
   * Code that handles them alike can only rely on their common ViewGroup type.
   */
  @NonNull
  public final ConstraintLayout opPrivate;

  @NonNull
  public final FrameLayout opPublic;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvTitle;

  public PrivacySettingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPrivate, @NonNull ImageView iconPublic,
      @NonNull ConstraintLayout opPrivate, @NonNull FrameLayout opPublic,
      @NonNull TextView tvDismiss, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconPrivate = iconPrivate;
    this.iconPublic = iconPublic;
    this.opPrivate = opPrivate;
    this.opPublic = opPublic;
    this.tvDismiss = tvDismiss;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens separately, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySettingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_private;
      // The lookups run in field order, so when several views are missing the exception reports
      // the earliest, starting with icon_private.
      ImageView iconPrivate = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivate == null) {
        break missingId;
      }

      id = R.id.icon_public;
      ImageView iconPublic = ViewBindings.findChildViewById(rootView, id);
      if (iconPublic == null) {
        break missingId;
      }

      id = R.id.op_private;
      ConstraintLayout opPrivate = ViewBindings.findChildViewById(rootView, id);
      if (opPrivate == null) {
        break missingId;
      }

      id = R.id.op_public;
      FrameLayout opPublic = ViewBindings.findChildViewById(rootView, id);
      if (opPublic == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from com.folioreader.R instead of the app's R
      // class, so that class's tv_title value must be present on a descendant view.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PrivacySettingDialogBinding((LinearLayout) rootView, iconPrivate, iconPublic,
          opPrivate, opPublic, tvDismiss, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
