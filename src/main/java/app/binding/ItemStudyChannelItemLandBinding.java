/*
 * Keeps references to the three children of R.layout.item_study_channel_item_land under a
 * ConstraintLayout root: an ImageFilterView background, an ImageView icon and a TextView title.
 * inflate creates the tree and bind resolves the children by id. bind returns an instance only
 * when all three are present, and otherwise throws with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyChannelItemLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageFilterView imgBg;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  public ItemStudyChannelItemLandBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageFilterView imgBg, @NonNull ImageView imgIcon, @NonNull TextView txtTitle) {
    this.rootLayout = rootLayout;
    this.imgBg = imgBg;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemStudyChannelItemLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyChannelItemLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the item root. With a parent supplied, the root still
    // gets that parent's layout params, and it is added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_study_channel_item_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyChannelItemLandBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the view that was not found.
    int id;
    missingId: {
      // imgBg is cast to ImageFilterView, so the layout must declare that class or a subclass, or
      // the cast throws.
      id = R.id.img_bg;
      ImageFilterView imgBg = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All three views were found at this point, so no field of the result is null.
      return new ItemStudyChannelItemLandBinding((ConstraintLayout) rootView, imgBg, imgIcon,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
