/*
 * Binds the views of the layout_community_detail_part layout to typed fields: a ConstraintLayout
 * root, two ImageViews, two LinearLayouts and three TextViews. An instance comes either from
 * inflate, which builds the layout and passes its root to bind, or from calling bind on a tree
 * that is already inflated. bind resolves all seven children by id and constructs the binding only
 * if each one is found; otherwise it throws, naming the first absent id. Every field is final and
 * set once, so one binding always refers to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Use the {@link #inflate} methods to inflate and bind a new instance of this
 * class.
 *
 * <p>To inflate and bind to an existing view hierarchy, call {@link #bind(View)}
 * with the root {@link View}.
 */
@SuppressWarnings("unused")
public final class CommunityDetailPartBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imCircleIcon;

  @NonNull
  public final ImageView imTopicIcon;

  @NonNull
  public final LinearLayout linCircle;

  @NonNull
  public final LinearLayout linTopic;

  @NonNull
  public final TextView tvCircleText;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTopicText;

  public CommunityDetailPartBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imCircleIcon, @NonNull ImageView imTopicIcon,
      @NonNull LinearLayout linCircle, @NonNull LinearLayout linTopic,
      @NonNull TextView tvCircleText, @NonNull TextView tvLabel, @NonNull TextView tvTopicText) {
    this.rootLayout = rootLayout;
    this.imCircleIcon = imCircleIcon;
    this.imTopicIcon = imTopicIcon;
    this.linCircle = linCircle;
    this.linTopic = linTopic;
    this.tvCircleText = tvCircleText;
    this.tvLabel = tvLabel;
    this.tvTopicText = tvTopicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommunityDetailPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent rather than the inflated root that bind needs; a non-null parent still supplies
    // layout params. Passing attachToParent as true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_community_detail_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailPartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id left at that lookup;
    // reaching the end of the block returns first.
    missingId: {
      id = R.id.im_circle_icon;
      ImageView imCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imCircleIcon == null) {
        break missingId;
      }

      id = R.id.im_topic_icon;
      ImageView imTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (imTopicIcon == null) {
        break missingId;
      }

      id = R.id.lin_circle;
      LinearLayout linCircle = ViewBindings.findChildViewById(rootView, id);
      if (linCircle == null) {
        break missingId;
      }

      id = R.id.lin_topic;
      LinearLayout linTopic = ViewBindings.findChildViewById(rootView, id);
      if (linTopic == null) {
        break missingId;
      }

      id = R.id.tv_circle_text;
      TextView tvCircleText = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_topic_text;
      TextView tvTopicText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicText == null) {
        break missingId;
      }

      return new CommunityDetailPartBinding((ConstraintLayout) rootView, imCircleIcon, imTopicIcon,
          linCircle, linTopic, tvCircleText, tvLabel, tvTopicText);
    }
    // Example: if im_circle_icon resolves but im_topic_icon does not, id still holds
    // R.id.im_topic_icon and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
