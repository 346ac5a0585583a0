/*
 * Binds the item_course_panel_topic layout, whose LinearLayout root holds a divider view and a
 * title text view, into an object that keeps both children as non-null fields. inflate creates the
 * tree and delegates to bind, which checks divider first and then tv_title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

public final class CoursePanelTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvTitle;

  public CoursePanelTopicBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePanelTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePanelTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from the fully qualified R class, whereas bind takes the divider and
    // tv_title ids from the imported R class.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_course_panel_topic, parent,
        false);
    // parent only supplies layout params to the inflater; if attachToParent is true and parent is
    // null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePanelTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CoursePanelTopicBinding((LinearLayout) rootView, divider, tvTitle);
    }
    // id names whichever lookup broke out of the block; divider is checked before tv_title, so it
    // is reported when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
