/*
 * Binds the item_study_course_audio_land layout, whose root is a SimpleOutlineLayout with a cover
 * image and two text views. bind resolves the image and the texts by id and reuses the root as the
 * outline field, so rootView and outline are the same object. inflate builds the tree and hands it
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class StudyCourseAudioLandBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final ImageView imgCover;

  /**
   * This is set from rootView in bind, not from a lookup, so it is never a separate child view.
   */
  @NonNull
  public final SimpleOutlineLayout outline;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  public StudyCourseAudioLandBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull ImageView imgCover, @NonNull SimpleOutlineLayout outline,
      @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.outline = outline;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCourseAudioLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCourseAudioLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_course_audio_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCourseAudioLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the cover and the two texts are looked up. findChildViewById searches below the root,
      // so the outline, being the root itself, is taken by a cast instead.
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The root view itself is the outline layout
      SimpleOutlineLayout outline = (SimpleOutlineLayout) rootView;

      // The id is txt_subTitle with a capital T. Resource ids are case-sensitive, so the layout
      // must use that exact spelling.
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

      // The root is cast twice, here and for outline above, so a root of another type fails at the
      // first cast.
      return new StudyCourseAudioLandBinding((SimpleOutlineLayout) rootView, imgCover, outline,
          txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
