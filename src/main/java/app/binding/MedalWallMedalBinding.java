/*
 * Gives typed access to item_medal_wall_medal, whose root is a SimpleOutlineLayout holding a
 * background View, a medal ImageView and a name TextView. inflate builds the view tree and passes
 * it to bind, which resolves the three children by id and either returns a filled holder or throws
 * naming the first absent id.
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

public final class MedalWallMedalBinding implements ViewBinding {
  /**
   * getRoot returns this field with its narrower SimpleOutlineLayout type, so callers need no
   * cast.
   */
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final TextView txtMedalName;

  public MedalWallMedalBinding(@NonNull SimpleOutlineLayout rootView, @NonNull View background,
      @NonNull ImageView imgMedal, @NonNull TextView txtMedalName) {
    this.rootView = rootView;
    this.background = background;
    this.imgMedal = imgMedal;
    this.txtMedalName = txtMedalName;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalWallMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalWallMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only supplies LayoutParams during inflation; attaching happens
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_medal_wall_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalWallMedalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_medal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.txt_medal_name;
      TextView txtMedalName = ViewBindings.findChildViewById(rootView, id);
      if (txtMedalName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind gets a view of another type.
      return new MedalWallMedalBinding((SimpleOutlineLayout) rootView, background, imgMedal,
          txtMedalName);
    }
    // id holds the last id assigned before the break, so a layout with background present but
    // img_medal absent reports img_medal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
