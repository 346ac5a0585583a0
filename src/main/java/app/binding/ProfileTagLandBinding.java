/*
 * Binds a profile tag layout whose root is a SimpleOutlineLayout holding an ImageFilterView, a
 * LinearLayout background and a TextView value. Both inflate methods create the tree and hand its
 * root to bind. bind looks up the three children in declaration order and constructs the binding
 * only when all of them are found; the first missing one is reported by resource name through a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class ProfileTagLandBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout root;

  /**
   * ImageFilterView is a ConstraintLayout image view that adds adjustments such as saturation,
   * contrast and rounded corners on top of a normal ImageView.
   */
  @NonNull
  public final ImageFilterView ivType;

  @NonNull
  public final LinearLayout lltBg;

  @NonNull
  public final TextView tvValue;

  public ProfileTagLandBinding(@NonNull SimpleOutlineLayout root, @NonNull ImageFilterView ivType,
      @NonNull LinearLayout lltBg, @NonNull TextView tvValue) {
    this.root = root;
    this.ivType = ivType;
    this.lltBg = lltBg;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileTagLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileTagLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_tag_land, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileTagLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break skips the constructor and leaves id on the failing lookup; if iv_type is missing,
    // llt_bg and tv_value are not searched.
    missingId: {
      id = R.id.iv_type;
      ImageFilterView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llt_bg;
      LinearLayout lltBg = ViewBindings.findChildViewById(rootView, id);
      if (lltBg == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a SimpleOutlineLayout, even when all
      // three children were found.
      return new ProfileTagLandBinding((SimpleOutlineLayout) rootView, ivType, lltBg, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
