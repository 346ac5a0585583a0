/*
 * Keeps references to the image and two text views of the item_ladder_my_achievement_topic layout,
 * whose root is a FrameLayout. inflate builds the layout and hands its root to bind. bind finds
 * each child by ID and only then creates the object.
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

import com.brimemex.dls.marble.R;

public final class ItemLadderMyAchievementTopicBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProgress;

  /**
   * Assigns the views as given; no checks happen here.
   */
  public ItemLadderMyAchievementTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView img, @NonNull TextView txtName, @NonNull TextView txtProgress) {
    this.rootView = rootView;
    this.img = img;
    this.txtName = txtName;
    this.txtProgress = txtProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderMyAchievementTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderMyAchievementTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ladder_my_achievement_topic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderMyAchievementTopicBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // The lookups run in the order img, txt_name, txt_progress, and the first one not found is the
    // one reported.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemLadderMyAchievementTopicBinding((FrameLayout) rootView, img, txtName,
          txtProgress);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
