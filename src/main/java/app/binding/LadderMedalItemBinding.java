/*
 * Binds the ladder medal item: a GrayImageView medal image, a RoundCornerRectLinearLayout
 * container and two text views under a ConstraintLayout root. inflate always finishes in bind,
 * which looks the four children up in the order medal, rectangle, got description, title. The
 * first absent one stops the search and is named in the thrown NullPointerException, so no partly
 * filled binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.question.result.ladder.widget.GrayImageView;
import com.brimemex.dls.marble.moudle.question.result.ladder.widget.RoundCornerRectLinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderMedalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GrayImageView ivMedal;

  @NonNull
  public final RoundCornerRectLinearLayout llRect;

  @NonNull
  public final TextView tvGotDesc;

  @NonNull
  public final TextView tvMedalTitle;

  public LadderMedalItemBinding(@NonNull ConstraintLayout root, @NonNull GrayImageView ivMedal,
      @NonNull RoundCornerRectLinearLayout llRect, @NonNull TextView tvGotDesc,
      @NonNull TextView tvMedalTitle) {
    this.root = root;
    this.ivMedal = ivMedal;
    this.llRect = llRect;
    this.tvGotDesc = tvGotDesc;
    this.tvMedalTitle = tvMedalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderMedalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderMedalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned here is the item root itself, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.item_ladder_medal, parent, false);
    // A null parent combined with true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderMedalItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so the code after the block knows which lookup failed;
    // for example a missing ll_rect leaves id equal to R.id.ll_rect, and tv_got_desc and
    // tv_medal_title are never searched.
    missingId: {
      id = R.id.iv_medal;
      GrayImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.ll_rect;
      RoundCornerRectLinearLayout llRect = ViewBindings.findChildViewById(rootView, id);
      if (llRect == null) {
        break missingId;
      }

      id = R.id.tv_got_desc;
      TextView tvGotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGotDesc == null) {
        break missingId;
      }

      id = R.id.tv_medal_title;
      TextView tvMedalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the inflated root has another type.
      return new LadderMedalItemBinding((ConstraintLayout) rootView, ivMedal, llRect, tvGotDesc,
          tvMedalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
