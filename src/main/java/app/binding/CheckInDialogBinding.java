/*
 * Binds the dialog_check_in layout to a holder of its ConstraintLayout root and eight child views.
 * Inflation goes through the same path each time: inflate the layout unattached, optionally add it
 * to the parent, then pass the root to bind. bind either returns a fully populated holder or
 * throws for the first absent id, so a holder never has a null view. The holder keeps no state
 * beyond these final references, and every one of them points into the same view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CheckInDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBigIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddSign;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewBg;

  /**
   * Assigns the references unchecked. The usual route is bind, which has already confirmed that
   * each view exists.
   */
  public CheckInDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBigIcon,
      @NonNull ImageView ivClose, @NonNull TextView tvAddSign, @NonNull TextView tvAmount,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvUnit,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBigIcon = ivBigIcon;
    this.ivClose = ivClose;
    this.tvAddSign = tvAddSign;
    this.tvAmount = tvAmount;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvUnit = tvUnit;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested, so the parent only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.dialog_check_in, parent, false);
    // Attaching needs a non-null parent, because otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from dialog_check_in, or one with the same ids and a ConstraintLayout
   * root.
   */
  @NonNull
  public static CheckInDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run from iv_big_icon to view_bg. If, say, tv_amount is missing, the block exits
    // with id set to tv_amount, and tv_desc_1 onward are never searched.
    missingId: {
      id = R.id.iv_big_icon;
      ImageView ivBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBigIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_add_sign;
      TextView tvAddSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSign == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only once all eight children are found, so a root of another type
      // surfaces here as ClassCastException.
      return new CheckInDialogBinding((ConstraintLayout) rootView, ivBigIcon, ivClose, tvAddSign,
          tvAmount, tvDesc1, tvDesc2, tvUnit, viewBg);
    }
    // The id left over from the failed lookup is turned into its resource name, so the
    // NullPointerException message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
