/*
 * Gives typed access to the header image, the TopbarLayout and the tip text in
 * R.layout.layout_empty, whose root is a LinearLayout. Both inflate overloads go through bind,
 * which finds each child by id in a fixed order. bind throws a NullPointerException naming the
 * first absent id, so a binding is returned only when all three views exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgEmptyViewHead;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvTip;

  public EmptyLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView imgEmptyViewHead,
      @NonNull TopbarLayout topbar, @NonNull TextView tvTip) {
    this.root = root;
    this.imgEmptyViewHead = imgEmptyViewHead;
    this.topbar = topbar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent. The root is added
    // manually only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id.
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

      // This id is taken from the com.folioreader R class instead of this app's R. It is still
      // searched for under rootView and reported by name like the others.
      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The layout's root has to be a LinearLayout, otherwise this cast throws ClassCastException.
      return new EmptyLayoutBinding((LinearLayout) rootView, imgEmptyViewHead, topbar, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
