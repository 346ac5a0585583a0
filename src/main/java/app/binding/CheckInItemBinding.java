/*
 * Binds the item_check_in layout: a ConstraintLayout root holding an icon, a Lottie animation
 * view, a day-index label and a background view. Both inflate overloads end in bind, which looks
 * up each child in a fixed order and stops at the first one that is absent. It turns that id into
 * a readable name for the thrown NullPointerException. The constructor only stores the views, so a
 * binding built by hand skips those checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class CheckInItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field, so the layout has no
   * separate container child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView checkInIcon;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvDayIndex;

  @NonNull
  public final View viewBg;

  public CheckInItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView checkInIcon,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView tvDayIndex,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.container = container;
    this.checkInIcon = checkInIcon;
    this.lottieAnim = lottieAnim;
    this.tvDayIndex = tvDayIndex;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params while
    // still returning the inflated root. A null parent with attachToParent true would throw at
    // addView.
    View root = inflater.inflate(R.layout.item_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so a break leaves it naming the missing view. For
      // example, if lottie_anim_check_in is absent, the icon check passes, id becomes that id, and
      // getResourceName turns it into a package:id/lottie_anim_check_in style name for the
      // message.
      id = R.id.iv_check_in_icon;
      ImageView checkInIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkInIcon == null) {
        break missingId;
      }

      id = R.id.lottie_anim_check_in;
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_day_index;
      TextView tvDayIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvDayIndex == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new CheckInItemBinding((ConstraintLayout) rootView, container, checkInIcon,
          lottieAnim, tvDayIndex, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
