/*
 * Wraps the item_chinese_history_loading layout in final fields: an expand icon, an
 * AutoRotateImageView and a tip text view under a ConstraintLayout root. inflate builds the tree
 * and delegates to bind. bind checks the three ids in order and throws with the resource name of
 * the first absent one. Otherwise it casts the root and stores the views.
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
import com.brimemex.dls.marble.moudle.drareTecNative.view.AutoRotateImageView;

public final class ValtaNexLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivExpandIcon;

  /**
   * Typed as AutoRotateImageView, so a plain ImageView under iv_loading fails the typed assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final AutoRotateImageView ivLoading;

  @NonNull
  public final TextView tvTip;

  public ValtaNexLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivExpandIcon, @NonNull AutoRotateImageView ivLoading,
      @NonNull TextView tvTip) {
    this.root = root;
    this.ivExpandIcon = ivExpandIcon;
    this.ivLoading = ivLoading;
    this.tvTip = tvTip;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ValtaNexLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtaNexLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A given parent only supplies layout params, and attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chinese_history_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtaNexLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.iv_expandIcon;
      ImageView ivExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      AutoRotateImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // Only this id comes from com.folioreader.R; the other two use the app's R class.
      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires a ConstraintLayout root.
      return new ValtaNexLoadingBinding((ConstraintLayout) rootView, ivExpandIcon, ivLoading,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
