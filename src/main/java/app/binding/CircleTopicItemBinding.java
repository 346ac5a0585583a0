/*
 * Inflates or wraps a topic-list item layout and holds typed references to its icon, its text view
 * and its ConstraintLayout root. Both inflate overloads end in bind, which fetches each child by
 * id and throws if one is absent, so any instance holds only non-null views.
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

public final class CircleTopicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imTopicIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTopicText;

  /**
   * Stores the views as given; when built by bind, rootView and root are the same object.
   */
  public CircleTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imTopicIcon, @NonNull ConstraintLayout root,
      @NonNull TextView tvTopicText) {
    this.rootView = rootView;
    this.imTopicIcon = imTopicIcon;
    this.root = root;
    this.tvTopicText = tvTopicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; a true attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.circle_list_item_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleTopicItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.im_topic_icon;
      ImageView imTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (imTopicIcon == null) {
        break missingId;
      }

      // The root view itself doubles as the "root" child.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_topic_text;
      TextView tvTopicText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicText == null) {
        break missingId;
      }

      return new CircleTopicItemBinding((ConstraintLayout) rootView, imTopicIcon, root, tvTopicText);
    }
    // id still holds the last id assigned before the break, so a layout missing only tv_topic_text
    // yields a message ending in id/tv_topic_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
