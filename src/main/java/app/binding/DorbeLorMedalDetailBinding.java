/*
 * Binds the dialog_teen_ladder_medal_detail layout, whose LinearLayout root holds a Lottie
 * animation view, two images, a RelativeLayout and three text views. inflate produces the tree,
 * and bind checks the seven children in a fixed order before building the instance. A caller
 * therefore gets either every view non-null or an exception. The binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class DorbeLorMedalDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is named background but typed as a LottieAnimationView, while the audio record
   * binding finds a plain View under the same R.id.background. Here the view with that id must be
   * a LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView background;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMedalImage;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvTime;

  public DorbeLorMedalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView background, @NonNull ImageView ivClose,
      @NonNull ImageView ivMedalImage, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvContent, @NonNull TextView tvMedalName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.background = background;
    this.ivClose = ivClose;
    this.ivMedalImage = ivMedalImage;
    this.rlContainer = rlContainer;
    this.tvContent = tvContent;
    this.tvMedalName = tvMedalName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DorbeLorMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_teen_ladder_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorMedalDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // throws ClassCastException at this assignment rather than returning null.
      LottieAnimationView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_medal_image;
      ImageView ivMedalImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalImage == null) {
        break missingId;
      }

      id = R.id.rl_container;
      // rlContainer is looked up like the leaf views, so it may sit at any depth below the root,
      // not only as a direct child.
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The three TextViews share a
      // type, so swapping two would still compile but bind the wrong views.
      return new DorbeLorMedalDetailBinding((LinearLayout) rootView, background, ivClose,
          ivMedalImage, rlContainer, tvContent, tvMedalName, tvTime);
    }
    // The message uses the resource name so the failure says which of the seven views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
