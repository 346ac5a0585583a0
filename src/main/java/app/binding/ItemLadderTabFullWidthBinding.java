/*
 * Binds a full-width ladder tab row with a ConstraintLayout root that holds image, progress, group
 * and text views. The inflate overloads build the row and pass its root to bind. bind looks up
 * twelve required descendants in a fixed order and returns a populated binding, or throws a
 * NullPointerException naming the first ID it could not find. Nothing is cached, so every bind
 * call repeats all the lookups against the given root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class ItemLadderTabFullWidthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  /**
   * A ConstraintLayout Group is not a container: it is a helper in the view tree that applies
   * visibility to the views it references. It is found by ID like the other views.
   */
  @NonNull
  public final Group groupLearned;

  @NonNull
  public final ImageFilterView imgCover;

  @NonNull
  public final ImageFilterView progress;

  /**
   * The field is typed as SimpleOutlineLayout, so the view with ID progressBar must be that class
   * or a subclass. The generic lookup casts its result to the declared type.
   */
  @NonNull
  public final SimpleOutlineLayout progressBar;

  @NonNull
  public final TextView txtExpireTime;

  @NonNull
  public final TextView txtLadderTypeName;

  @NonNull
  public final TextView txtLearned;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTotalLearnedPointNum;

  @NonNull
  public final TextView txtTotalPointNum;

  /**
   * Assigns the resolved views as given and does no validation, so callers that construct the
   * binding directly take on the non-null guarantee that bind otherwise provides.
   */
  public ItemLadderTabFullWidthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull Group groupLearned,
      @NonNull ImageFilterView imgCover, @NonNull ImageFilterView progress,
      @NonNull SimpleOutlineLayout progressBar, @NonNull TextView txtExpireTime,
      @NonNull TextView txtLadderTypeName, @NonNull TextView txtLearned, @NonNull TextView txtName,
      @NonNull TextView txtStatus, @NonNull TextView txtTotalLearnedPointNum,
      @NonNull TextView txtTotalPointNum) {
    this.rootView = rootView;
    this.background = background;
    this.groupLearned = groupLearned;
    this.imgCover = imgCover;
    this.progress = progress;
    this.progressBar = progressBar;
    this.txtExpireTime = txtExpireTime;
    this.txtLadderTypeName = txtLadderTypeName;
    this.txtLearned = txtLearned;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
    this.txtTotalLearnedPointNum = txtTotalLearnedPointNum;
    this.txtTotalPointNum = txtTotalPointNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLadderTabFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row without a parent, so the root gets no layout params from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLadderTabFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the ConstraintLayout itself. A true value would return
    // the parent instead, and the cast in bind would then apply to the parent.
    View root = inflater.inflate(R.layout.item_ladder_tab_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLadderTabFullWidthBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched. A break jumps past the return to the error
    // path with that value intact.
    missingId: {
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.group_learned;
      Group groupLearned = ViewBindings.findChildViewById(rootView, R.id.group_learned);
      if (groupLearned == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageFilterView imgCover = ViewBindings.findChildViewById(rootView, R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.progress;
      ImageFilterView progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SimpleOutlineLayout progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_expireTime;
      TextView txtExpireTime = ViewBindings.findChildViewById(rootView, R.id.txt_expireTime);
      if (txtExpireTime == null) {
        break missingId;
      }

      id = R.id.txt_ladderTypeName;
      TextView txtLadderTypeName = ViewBindings.findChildViewById(rootView, R.id.txt_ladderTypeName);
      if (txtLadderTypeName == null) {
        break missingId;
      }

      id = R.id.txt_learned;
      TextView txtLearned = ViewBindings.findChildViewById(rootView, R.id.txt_learned);
      if (txtLearned == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, R.id.txt_status);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_totalLearnedPointNum;
      // Example: if the first ten lookups succeed and this one returns null, the block exits with
      // id set to R.id.txt_totalLearnedPointNum, and the final txt_totalPointNum lookup never
      // runs.
      TextView txtTotalLearnedPointNum = ViewBindings.findChildViewById(rootView,
          R.id.txt_totalLearnedPointNum);
      if (txtTotalLearnedPointNum == null) {
        break missingId;
      }

      id = R.id.txt_totalPointNum;
      TextView txtTotalPointNum = ViewBindings.findChildViewById(rootView, R.id.txt_totalPointNum);
      if (txtTotalPointNum == null) {
        break missingId;
      }

      return new ItemLadderTabFullWidthBinding((ConstraintLayout) rootView, background, groupLearned,
          imgCover, progress, progressBar, txtExpireTime, txtLadderTypeName, txtLearned, txtName,
          txtStatus, txtTotalLearnedPointNum, txtTotalPointNum);
    }
    // getResourceName resolves the numeric ID to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
