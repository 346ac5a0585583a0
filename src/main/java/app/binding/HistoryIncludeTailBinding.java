package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * This class wraps the view {@link R.layout#history_include_tail}. It contains
 * direct references to the view hierarchy it represents.
 */
@SuppressWarnings("unused")
public final class HistoryIncludeTailBinding implements ViewBinding {
  /** Root view corresponding to the view hierarchy represented in this ViewBinding. */
  @NonNull
  public final ConstraintLayout root;

  // view references
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView rightArrowImage;

  @NonNull
  public final TextView tailText;

  public HistoryIncludeTailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView rightArrowImage,
      @NonNull TextView tailText) {
    this.root = rootView;
    this.avatarImage = avatarImage;
    this.rightArrowImage = rightArrowImage;
    this.tailText = tailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryIncludeTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource and adds it to {@code parent}
   * if {@code attachToParent} is set.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static HistoryIncludeTailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned binding wraps the inflated view, not parent. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.history_include_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryIncludeTailBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Any ImageView under circleImageView is accepted, because avatarImage is declared with that
      // type rather than a narrower one.
      id = R.id.circleImageView;
      @SuppressWarnings("ConstantConditions")
      @NonNull ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      @SuppressWarnings("ConstantConditions")
      @NonNull ImageView rightArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImage == null) {
        break missingId;
      }

      id = R.id.tv_tail;
      @SuppressWarnings("ConstantConditions")
      @NonNull TextView tailText = ViewBindings.findChildViewById(rootView, id);
      if (tailText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another class throws ClassCastException here, only
      // after all three children were found.
      return new HistoryIncludeTailBinding((ConstraintLayout) rootView, avatarImage,
          rightArrowImage, tailText);
    }
    // getResourceName throws Resources.NotFoundException for an id without a name, which would
    // replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
