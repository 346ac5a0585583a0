/*
 * Connects the item_ws_question_wrong_book layout, whose root is a SimpleOutlineLayout, to typed
 * fields for eight child views. inflate creates the tree and passes its root to bind, which looks
 * up each child by id in a fixed order. bind returns a filled binding only if every lookup
 * succeeds; otherwise it throws and names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

/**
 * Its getRoot and root field are typed as SimpleOutlineLayout, not ConstraintLayout, so callers
 * get that view type without a cast.
 */
public final class ItemWsQuestionWrongBookBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llLevelStars;

  @NonNull
  public final TextView tvCheckQuestion;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCover;

  /**
   * The parameters include five TextViews in a row, so passing them in the wrong order would
   * compile but mix up the level, tag, time and title views.
   */
  public ItemWsQuestionWrongBookBinding(@NonNull SimpleOutlineLayout root,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llLevelStars,
      @NonNull TextView tvCheckQuestion, @NonNull TextView tvLevel, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView txtTitle, @NonNull View vCover) {
    this.root = root;
    this.ivArrow = ivArrow;
    this.llLevelStars = llLevelStars;
    this.tvCheckQuestion = tvCheckQuestion;
    this.tvLevel = tvLevel;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.txtTitle = txtTitle;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWsQuestionWrongBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWsQuestionWrongBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_ws_question_wrong_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWsQuestionWrongBookBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, and a miss breaks out of this labeled
    // block, so the code after it can name the failing id.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_level_stars;
      // Each found view is cast to its declared type on assignment, so a view of another kind
      // under this id throws ClassCastException instead of taking the null path.
      LinearLayout llLevelStars = ViewBindings.findChildViewById(rootView, id);
      if (llLevelStars == null) {
        break missingId;
      }

      id = R.id.tv_check_question;
      TextView tvCheckQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckQuestion == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed; the cast expects the layout root to be a
      // SimpleOutlineLayout.
      return new ItemWsQuestionWrongBookBinding((SimpleOutlineLayout) rootView, ivArrow,
          llLevelStars, tvCheckQuestion, tvLevel, tvTag, tvTime, txtTitle, vCover);
    }
    // Checks stop at the first miss, so if tv_time and v_cover are both absent, only tv_time
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
