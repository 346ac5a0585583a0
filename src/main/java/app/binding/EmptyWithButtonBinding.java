/*
 * Binds the layout_empty_with_btn layout, a LinearLayout root holding a head image and two text
 * views. Both inflate overloads inflate the layout and pass its root to bind, which looks up each
 * child by id in order. If a child is missing, bind throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyWithButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvTip;

  public EmptyWithButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvEvent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvEvent = tvEvent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned and bound; the view is
    // attached only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_with_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWithButtonBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id naming the missing view, and the code after
    // the block reports that view.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      // The tip view's id is read from the com.folioreader R class, unlike the other two ids.
      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a root of that type.
      return new EmptyWithButtonBinding((LinearLayout) rootView, ivHead, tvEvent, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
