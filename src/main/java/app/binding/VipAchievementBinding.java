/*
 * Holds the views of the cell_medal_wall_v2_vip_achievement layout under a ConstraintLayout root:
 * an ImageFilterView, an ImageView, a SimpleOutlineLayout and three text views. Both inflate
 * methods create the layout and delegate to bind. bind resolves the six children by ID and
 * constructs the binding once all are present. If any lookup returns null, bind stops there and
 * throws a NullPointerException carrying that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class VipAchievementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The fields are filled from IDs that differ from their names: img_back, iv_vip_crown, sol,
   * tv_open_vip, tv_vip_learn_progress and txt_title, in that order.
   */
  @NonNull
  public final ImageFilterView backImage;

  @NonNull
  public final ImageView vipCrownImage;

  @NonNull
  public final SimpleOutlineLayout outlineLayout;

  @NonNull
  public final TextView openVipText;

  @NonNull
  public final TextView learnProgressText;

  @NonNull
  public final TextView titleText;

  public VipAchievementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView backImage, @NonNull ImageView vipCrownImage,
      @NonNull SimpleOutlineLayout outlineLayout, @NonNull TextView openVipText,
      @NonNull TextView learnProgressText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.vipCrownImage = vipCrownImage;
    this.outlineLayout = outlineLayout;
    this.openVipText = openVipText;
    this.learnProgressText = learnProgressText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_medal_wall_v2_vip_achievement, parent, false);
    // Attaching is done by hand after inflating so that bind receives the layout root; with a null
    // parent this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAchievementBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are missing, and img_back is
    // tried first.
    missingId: {
      id = R.id.img_back;
      ImageFilterView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_crown;
      ImageView vipCrownImage = ViewBindings.findChildViewById(rootView, id);
      if (vipCrownImage == null) {
        break missingId;
      }

      id = R.id.sol;
      SimpleOutlineLayout outlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (outlineLayout == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView openVipText = ViewBindings.findChildViewById(rootView, id);
      if (openVipText == null) {
        break missingId;
      }

      id = R.id.tv_vip_learn_progress;
      TextView learnProgressText = ViewBindings.findChildViewById(rootView, id);
      if (learnProgressText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new VipAchievementBinding((ConstraintLayout) rootView, backImage, vipCrownImage,
          outlineLayout, openVipText, learnProgressText, titleText);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
