/*
 * Holds direct references to the four child views of one homepage entrance item: an image, a tag
 * image, a spacer and a label. It inflates item_homepage_entrance_land, or wraps a root that is
 * already inflated, and bind checks the children in order before it builds the binding. Every id
 * comes from the marble R class except text, which comes from another package's R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HomepageEntranceItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView text;

  public HomepageEntranceItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView tag, @NonNull Space space,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.tag = tag;
    this.space = space;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageEntranceItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageEntranceItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent only supplies layout params.
    // Attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.item_homepage_entrance_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageEntranceItemBinding2 bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.space;
      // Space is looked up like any other view. If the layout lacks it, bind fails even though the
      // spacer draws nothing.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // findChildViewById compares only int values, so this id from another R class works only if
      // the layout's label uses that same id.
      id = com.lihang.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast throws ClassCastException for any other
      // top-level type.
      return new HomepageEntranceItemBinding2((ConstraintLayout) rootView, image, tag, space, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
