/*
 * Gives typed access to the views of the item_religion_feed_no_image layout: a time container, dot
 * and level icons, description, time and title texts, a background layout and a line view. inflate
 * builds the tree from that layout and passes its root to bind. bind looks up the eight children
 * in a fixed order and builds the binding, or throws naming the first id it failed to find. A
 * missing view is therefore reported when binding, not when a field is first used.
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

public final class ReligionFeedNoImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * timeLayout and backgroundLayout are both ConstraintLayout children, separate from the
   * ConstraintLayout root.
   */
  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final ImageView dotImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  /**
   * lineView is typed as plain View, so its lookup accepts any view class.
   */
  @NonNull
  public final View lineView;

  public ReligionFeedNoImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout timeLayout, @NonNull ImageView dotImage,
      @NonNull ImageView levelImage, @NonNull TextView descText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull ConstraintLayout backgroundLayout,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.timeLayout = timeLayout;
    this.dotImage = dotImage;
    this.levelImage = levelImage;
    this.descText = descText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.backgroundLayout = backgroundLayout;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReligionFeedNoImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReligionFeedNoImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.item_religion_feed_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReligionFeedNoImageItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.cl_time;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Title is the one id here drawn from com.folioreader.R.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // view_bg must be a ConstraintLayout in the layout, or this assignment throws
      // ClassCastException instead of a missing-id error.
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ReligionFeedNoImageItemBinding((ConstraintLayout) rootView, timeLayout, dotImage,
          levelImage, descText, timeText, titleText, backgroundLayout, lineView);
    }
    // If iv_level and tv_desc were both missing, only iv_level would be named, since it is looked
    // up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
