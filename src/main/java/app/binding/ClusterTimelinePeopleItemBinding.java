/*
 * Turns one inflated people-item layout into a holder of its root FrameLayout and three child
 * views. Callers either call inflate, which builds the view tree and then hands it to bind, or
 * call bind directly on a tree they already have. bind looks up each required child in a fixed
 * order and stops at the first one it cannot find. It then throws with that child's resource name,
 * so a caller gets a complete binding or an exception, never a partial one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.textRelated.StrokeTextView;
import com.brimemex.dls.marble.R;

public final class ClusterTimelinePeopleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as StrokeTextView, so the tv_time element in the layout must be that type or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvTime;

  public ClusterTimelinePeopleItemBinding(@NonNull FrameLayout root, @NonNull ImageView imgIcon,
      @NonNull TextView tvName, @NonNull StrokeTextView tvTime) {
    this.root = root;
    this.imgIcon = imgIcon;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClusterTimelinePeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's own
    // layout_* attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterTimelinePeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only supplies layout params; attaching is then done
    // by hand. Passing true for attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_clustertimeline_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterTimelinePeopleItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, which after a break is exactly the one that failed.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      StrokeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new ClusterTimelinePeopleItemBinding((FrameLayout) rootView, imgIcon, tvName, tvTime);
    }
    // Reached only through a break; turns the numeric ID into its "package:id/name" resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
