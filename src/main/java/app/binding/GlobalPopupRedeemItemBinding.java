/*
 * Holds direct references to the views of one redeem item in a popup, including two Lottie
 * animation views and a plain tick view. inflate builds the layout without attaching it, attaches
 * it to the parent only on request, and then calls bind. bind checks seven children in turn and
 * stops at the first one that is missing. The views come from two R classes: one id comes from the
 * imported R, and the layout and the other ids use the fully qualified marble R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lihang.R;

/**
 * Imports com.lihang.R, so an unqualified R refers to that class. The layout and every id except
 * content are qualified with com.brimemex.dls.marble.R.
 */
public final class GlobalPopupRedeemItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView rocket;

  @NonNull
  public final LottieAnimationView tickAnimation;

  @NonNull
  public final View tick;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public GlobalPopupRedeemItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView icon,
      @NonNull LottieAnimationView rocket, @NonNull LottieAnimationView tickAnimation,
      @NonNull View tick, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.rocket = rocket;
    this.tickAnimation = tickAnimation;
    this.tick = tick;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalPopupRedeemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalPopupRedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is qualified because the unqualified R in this file points to the other package's
    // R class.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_global_popup_redeem, parent,
        false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalPopupRedeemItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // findChildViewById matches the int value alone, so this imported id must be the same one
      // set on the content view in this layout. If that view has a different id, the lookup
      // returns null and bind fails on content.
      id = R.id.content;
      // The lookup is generic, so the type check happens at this assignment: a view with this id
      // that is not a ConstraintLayout throws ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.lottie_rocket;
      LottieAnimationView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.lottie_tick;
      LottieAnimationView tickAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tickAnimation == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tick;
      // tick is typed as a plain View, so any view class in the layout satisfies it. Only its
      // presence is checked.
      View tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_subTitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout. A different top-level type throws ClassCastException even
      // when all seven children exist.
      return new GlobalPopupRedeemItemBinding((FrameLayout) rootView, content, icon, rocket,
          tickAnimation, tick, subtitle, title);
    }
    // At this point id holds the first id in the check order that was not found. For example, if
    // lottie_rocket and txt_title are both missing, the error names lottie_rocket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
