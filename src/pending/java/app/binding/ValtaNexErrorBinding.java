package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Binds R.layout.item_chinese_history_error: a ConstraintLayout root with two ImageViews and two
 * TextViews, all required.
 */
public final class ValtaNexErrorBinding implements b_2 {
  @o0_2
  public final ConstraintLayout rootView;

  @o0_2
  public final ImageView ivExpandIcon;

  @o0_2
  public final ImageView ivLoading;

  @o0_2
  public final TextView tvReload;

  @o0_2
  public final TextView tvTip;

  public ValtaNexErrorBinding(@o0_2 ConstraintLayout rootView,
      @o0_2 ImageView ivExpandIcon, @o0_2 ImageView ivLoading, @o0_2 TextView tvReload,
      @o0_2 TextView tvTip) {
    this.rootView = rootView;
    this.ivExpandIcon = ivExpandIcon;
    this.ivLoading = ivLoading;
    this.tvReload = tvReload;
    this.tvTip = tvTip;
  }

  @Override
  @o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ValtaNexErrorBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ValtaNexErrorBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.item_chinese_history_error, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ValtaNexErrorBinding bind(@o0_2 View rootView) {
    // Each lookup records its id so that the first missing child can be reported below.
    int id;
    missingId: {
      id = R.id.iv_expandIcon;
      ImageView ivExpandIcon = (ImageView) c_2.a(rootView, id);
      if (ivExpandIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) c_2.a(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = (TextView) c_2.a(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // This id comes from the com.folioreader R class, not the app's own. The lookup only
      // succeeds if the view in the layout carries that same id value.
      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = (TextView) c_2.a(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ValtaNexErrorBinding((ConstraintLayout) rootView, ivExpandIcon, ivLoading,
          tvReload, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
