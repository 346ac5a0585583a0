/*
 * Inflates dialog_stair_medal and exposes its close button, medal image, three star images, two
 * text views and title as final fields. inflate creates the tree and delegates to bind. bind
 * resolves each id in turn and throws NullPointerException naming the first one absent, so every
 * field of a constructed binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogStairMedalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivStarOne;

  @NonNull
  public final ImageView ivStarThree;

  @NonNull
  public final ImageView ivStarTwo;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvGoExam;

  @NonNull
  public final TextView title;

  public DialogStairMedalBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
      @NonNull ImageView ivMedal, @NonNull ImageView ivStarOne, @NonNull ImageView ivStarThree,
      @NonNull ImageView ivStarTwo, @NonNull TextView tvGetTime, @NonNull TextView tvGoExam,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.ivMedal = ivMedal;
    this.ivStarOne = ivStarOne;
    this.ivStarThree = ivStarThree;
    this.ivStarTwo = ivStarTwo;
    this.tvGetTime = tvGetTime;
    this.tvGoExam = tvGoExam;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStairMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStairMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added to it by hand when attachToParent
    // is true, which means parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_stair_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStairMedalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written here, not the order of the fields. That order decides which
    // id the exception names when several are missing.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // The stars are looked up as one, three, two. The constructor below takes them in that same
      // order, as ivStarOne, ivStarThree, ivStarTwo.
      id = R.id.iv_star_one;
      ImageView ivStarOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStarOne == null) {
        break missingId;
      }

      id = R.id.iv_star_three;
      ImageView ivStarThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStarThree == null) {
        break missingId;
      }

      id = R.id.iv_star_two;
      ImageView ivStarTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStarTwo == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_go_exam;
      TextView tvGoExam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoExam == null) {
        break missingId;
      }

      // The title uses com.folioreader.R.id.tv_title, so it is matched by that constant's int
      // value in this layout.
      id = com.folioreader.R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The three star arguments share one type, so swapping two of them still compiles but binds
      // the wrong image to a field. Keep this call in step with the constructor's parameter order.
      return new DialogStairMedalBinding((LinearLayout) rootView, dialogClose, ivMedal, ivStarOne,
          ivStarThree, ivStarTwo, tvGetTime, tvGoExam, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
