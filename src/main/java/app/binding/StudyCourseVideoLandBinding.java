/*
 * Binds a course video item whose root is a SimpleOutlineLayout, exposing its cover image, title
 * and subtitle. inflate builds the item from its layout and passes it to bind. bind finds three
 * children in order and throws a NullPointerException naming the first missing one. outlineLayout
 * is not looked up: it is the root cast again, so it and root refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudyCourseVideoLandBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout root;

  @NonNull
  public final ImageView imgCover;

  /**
   * Same object as root; bind sets it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final SimpleOutlineLayout outlineLayout;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  public StudyCourseVideoLandBinding(@NonNull SimpleOutlineLayout root,
      @NonNull ImageView imgCover, @NonNull SimpleOutlineLayout outlineLayout,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.root = root;
    this.imgCover = imgCover;
    this.outlineLayout = outlineLayout;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyCourseVideoLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCourseVideoLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item itself, not the parent, because attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_study_course_video_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCourseVideoLandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // No id check is needed here because the root is reused. A root of another type throws
      // ClassCastException at this cast, before the subtitle and title are looked up.
      SimpleOutlineLayout outlineLayout = (SimpleOutlineLayout) rootView;

      id = R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as outlineLayout.
      return new StudyCourseVideoLandBinding((SimpleOutlineLayout) rootView, imgCover, outlineLayout,
          txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
