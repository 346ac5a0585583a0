/*
 * Binds item_ws_ladder_live_class: a ConstraintLayout root containing a nested ConstraintLayout, a
 * ShapeableImageView and five TextViews. inflate builds the tree and passes it to bind. bind
 * resolves the seven children in constructor order and returns the binding, or throws an exception
 * that names the first missing ID. The title ID is taken from the R class of another package,
 * while every other ID uses the imported R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;

public final class WsLadderLiveClassItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bottomBar is a separate ConstraintLayout found by the bottom_bar ID; it is not the root, even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ShapeableImageView ivClass;

  @NonNull
  public final TextView tvTeacherLabel;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores the views as given without checks; only bind verifies each lookup.
   */
  public WsLadderLiveClassItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ShapeableImageView ivClass,
      @NonNull TextView tvTeacherLabel, @NonNull TextView tvTeacherName, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivClass = ivClass;
    this.tvTeacherLabel = tvTeacherLabel;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WsLadderLiveClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no parent LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderLiveClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ws_ladder_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderLiveClassItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // bottom_bar is checked first, so if it is missing the message names it, even when every
      // later ID is also missing.
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ShapeableImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.tv_teacher_label;
      TextView tvTeacherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherLabel == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // With tv_time present and both tv_time_label and tv_title missing, the exception names
      // tv_time_label, since that check fails first.
      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // Only the int value of this other package's tv_title constant reaches the lookup, so it
      // must equal the ID the layout assigns to the title view.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all seven lookups succeed.
      return new WsLadderLiveClassItemBinding((ConstraintLayout) rootView, bottomBar, ivClass,
          tvTeacherLabel, tvTeacherName, tvTime, tvTimeLabel, tvTitle);
    }
    // id holds the ID of whichever check broke out of the block, and getResourceName turns it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
