/*
 * Wraps the views of one topic row in a LinearLayout root: a frame, a rounded image and two
 * TextViews. Both inflate overloads end in bind. bind looks up four required child views in order
 * and throws an exception naming the first absent id. getRoot returns the LinearLayout, for
 * example for a list adapter to use as the row view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTimelineTopicListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * From ft_topic. The fields below come from img_topic, tv_new and tv_topic_title.
   */
  @NonNull
  public final FrameLayout topicFrame;

  @NonNull
  public final RoundImageView topicImage;

  @NonNull
  public final TextView newText;

  @NonNull
  public final TextView titleText;

  public ItemTimelineTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout topicFrame, @NonNull RoundImageView topicImage,
      @NonNull TextView newText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.topicFrame = topicFrame;
    this.topicImage = topicImage;
    this.newText = newText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the row the parent's layout params while
    // returning the row root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_timeline_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineTopicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is ft_topic, img_topic, tv_new, tv_topic_title. id is set before each lookup,
    // so at the break it names the missing one.
    missingId: {
      id = R.id.ft_topic;
      FrameLayout ftTopic = ViewBindings.findChildViewById(rootView, id);
      if (ftTopic == null) {
        break missingId;
      }

      id = R.id.img_topic;
      RoundImageView imgTopic = ViewBindings.findChildViewById(rootView, id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Unlike the other row bindings, this root is cast to LinearLayout, so bind fails on any
      // other root type.
      return new ItemTimelineTopicListBinding((LinearLayout) rootView, ftTopic, imgTopic, tvNew,
          tvTopicTitle);
    }
    // Example: if tv_new is absent, id is R.id.tv_new here, and the message ends with its
    // package:id/tv_new name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
