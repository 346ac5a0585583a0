/*
 * Binds a layout with a ConstraintLayout root holding a header image, a TopbarLayout and a tip
 * text. inflate hands the new tree to bind, which needs all three children present and otherwise
 * throws a NullPointerException that names the first id not found.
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
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Mapping layout layout_empty_margin to layout_empty_margin.xml
 */
public final class EmptyMarginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgEmptyViewHead;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvTip;

  public EmptyMarginBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgEmptyViewHead,
      @NonNull TopbarLayout topbar, @NonNull TextView tvTip) {
    this.root = root;
    this.imgEmptyViewHead = imgEmptyViewHead;
    this.topbar = topbar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root is added to it later, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMarginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block and reports the id that was missing.
    int id;
    missingId: {
      id = R.id.img_emptyView_head;
      ImageView imgEmptyViewHead = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyViewHead == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, so the layout must use that
      // package's tv_tip id for the lookup to succeed.
      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root of another type fails with
      // ClassCastException only once all children were found.
      return new EmptyMarginBinding((ConstraintLayout) rootView, imgEmptyViewHead, topbar, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
