/*
 * Binds the views of the second hard insert search item style, a ConstraintLayout container, a
 * shapeable image and tag and title labels, into one holder. Both inflate overloads build
 * item_search_hard_insert_style_2 and pass its root to bind, which can also wrap a view inflated
 * elsewhere. Lookups run in field order; the first absent id ends bind with an exception, and the
 * root must be a FrameLayout for the final cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HardInsertStyleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout itemHardInsert;

  @NonNull
  public final ShapeableImageView ivHardInsertStyle;

  @NonNull
  public final TextView tvHardInsertTag;

  @NonNull
  public final TextView tvHardInsertTitle;

  public HardInsertStyleBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout itemHardInsert, @NonNull ShapeableImageView ivHardInsertStyle,
      @NonNull TextView tvHardInsertTag, @NonNull TextView tvHardInsertTitle) {
    this.root = root;
    this.itemHardInsert = itemHardInsert;
    this.ivHardInsertStyle = ivHardInsertStyle;
    this.tvHardInsertTag = tvHardInsertTag;
    this.tvHardInsertTitle = tvHardInsertTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HardInsertStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardInsertStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding separately keeps the returned view the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_hard_insert_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardInsertStyleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every id here carries the 2 suffix, so a root whose layout lacks item_hard_insert_2 stops
      // at this first lookup.
      id = R.id.item_hard_insert_2;
      ConstraintLayout itemHardInsert = ViewBindings.findChildViewById(rootView, id);
      if (itemHardInsert == null) {
        break missingId;
      }

      id = R.id.iv_hard_insert_style_2;
      ShapeableImageView ivHardInsertStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivHardInsertStyle == null) {
        break missingId;
      }

      id = R.id.tv_hard_insert_2_tag;
      TextView tvHardInsertTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHardInsertTag == null) {
        break missingId;
      }

      id = R.id.tv_hard_insert_title_2;
      TextView tvHardInsertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHardInsertTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new HardInsertStyleBinding((FrameLayout) rootView, itemHardInsert, ivHardInsertStyle,
          tvHardInsertTag, tvHardInsertTitle);
    }
    // id still holds the value of the lookup that failed, e.g. tv_hard_insert_2_tag when the tag
    // label is absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
