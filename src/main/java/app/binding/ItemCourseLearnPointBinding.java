/*
 * Binds the learn-point item layout, whose root is a SimpleOutlineLayout, to fields for its seven
 * child views. inflate creates the tree, optionally attaches it, and calls bind. bind resolves the
 * children one by one in declaration order and throws a NullPointerException naming the first id
 * it cannot find. The layout resource is item_course_panel_learn_point, not a name that matches
 * the class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.RoundImageView2;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCourseLearnPointBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View divider;

  @NonNull
  public final View iconRect;

  @NonNull
  public final RoundImageView2 img;

  @NonNull
  public final LinearLayout learnedPointLayout;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTitle;

  public ItemCourseLearnPointBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull View background, @NonNull View divider, @NonNull View iconRect,
      @NonNull RoundImageView2 img, @NonNull LinearLayout learnedPointLayout,
      @NonNull TextView txtStatus, @NonNull TextView txtTitle) {
    // rootView is the same object bind received and getRoot returns; the constructor does no
    // checking of its own.
    this.rootView = rootView;
    this.background = background;
    this.divider = divider;
    this.iconRect = iconRect;
    this.img = img;
    this.learnedPointLayout = learnedPointLayout;
    this.txtStatus = txtStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLearnPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLearnPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterwards through addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_course_panel_learn_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLearnPointBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // divider's id is read from com.folioreader.R, unlike the rest, which come from this
      // module's R.
      id = com.folioreader.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_rect;
      View iconRect = ViewBindings.findChildViewById(rootView, id);
      if (iconRect == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.learned_point_layout;
      LinearLayout learnedPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnedPointLayout == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to SimpleOutlineLayout throws ClassCastException if bind gets a root of another
      // type.
      return new ItemCourseLearnPointBinding((SimpleOutlineLayout) rootView, background, divider,
          iconRect, img, learnedPointLayout, txtStatus, txtTitle);
    }
    // For example, a layout that has background, divider and icon_rect but lacks img ends here
    // with id set to img, so the message names img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
