/*
 * Binds a free-study card: three plain background views, a countdown view, a cover image, a type
 * icon and five text views under a ConstraintLayout root. inflate produces the card and passes its
 * root to bind. bind resolves all eleven children in the same order as the fields are declared. It
 * returns a binding only when each child is found, and otherwise throws with the first missing ID.
 * The three background views are kept as plain View references and are checked only for presence.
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
import com.brimemex.dls.marble.moudle.study.HandleStopCountDownView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomBack;

  @NonNull
  public final View goBack;

  @NonNull
  public final View topBack;

  /**
   * Countdown widget from the study module. bind casts the view found under the countdownView ID
   * to this class, so the layout must declare that class there.
   */
  @NonNull
  public final HandleStopCountDownView countdownView;

  /**
   * ImageFilterView from ConstraintLayout's utils package. The cast in bind needs the layout to
   * use this widget or a subclass under img_cover.
   */
  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView goText;

  @NonNull
  public final TextView limitedTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ItemStudyFreeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBack,
      @NonNull View goBack, @NonNull View topBack,
      @NonNull HandleStopCountDownView countdownView, @NonNull ImageFilterView coverImage,
      @NonNull ImageView typeImage, @NonNull TextView goText,
      @NonNull TextView limitedTimeText, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomBack = bottomBack;
    this.goBack = goBack;
    this.topBack = topBack;
    this.countdownView = countdownView;
    this.coverImage = coverImage;
    this.typeImage = typeImage;
    this.goText = goText;
    this.limitedTimeText = limitedTimeText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the card root, not the parent, reaches bind. A true attachToParent adds
    // the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_study_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three back_ views are looked up first and only tested for null, so any View subclass
      // satisfies them.
      id = R.id.back_bottom;
      View bottomBack = ViewBindings.findChildViewById(rootView, id);
      if (bottomBack == null) {
        break missingId;
      }

      id = R.id.back_go;
      View goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.back_top;
      View topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.countdownView;
      // From this lookup on, each found view is cast. A view of the wrong class under one of these
      // IDs throws ClassCastException instead of the missing-view error.
      HandleStopCountDownView countdownView = (HandleStopCountDownView) ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageFilterView coverImage = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView typeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.txt_go;
      TextView goText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.txt_limited_time;
      TextView limitedTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitedTimeText == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.txt_subTitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The root cast then requires a
      // ConstraintLayout top element.
      return new ItemStudyFreeBinding((ConstraintLayout) rootView, bottomBack, goBack, topBack,
          countdownView, coverImage, typeImage, goText, limitedTimeText, nameText, subtitleText,
          titleText);
    }
    // Example: if the layout lacks txt_limited_time and txt_title, the first failed check is
    // txt_limited_time, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
