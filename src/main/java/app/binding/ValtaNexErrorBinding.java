/*
 * Binds R.layout.item_chinese_history_error to typed fields: a ConstraintLayout root with two
 * ImageViews and two TextViews. inflate builds the hierarchy and delegates to bind. bind finds the
 * four children in a fixed order and throws, naming the first missing id, so a returned instance
 * has all fields non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ValtaNexErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpandIcon;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvTip;

  public ValtaNexErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExpandIcon, @NonNull ImageView ivLoading, @NonNull TextView tvReload,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivExpandIcon = ivExpandIcon;
    this.ivLoading = ivLoading;
    this.tvReload = tvReload;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValtaNexErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtaNexErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the parent only supplies layout parameters. With
    // attachToParent true, addView attaches it, and a null parent throws.
    View root = inflater.inflate(R.layout.item_chinese_history_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtaNexErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    missingId: {
      id = R.id.iv_expandIcon;
      ImageView ivExpandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpandIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // Unlike the other three, this id comes from com.folioreader.R, so it must match the id that
      // the layout gives the tip text view.
      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new ValtaNexErrorBinding((ConstraintLayout) rootView, ivExpandIcon, ivLoading,
          tvReload, tvTip);
    }
    // For example, when only tv_reload is missing, id holds R.id.tv_reload here, because the later
    // tv_tip lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
