/*
 * Gives typed access to the item_ladder_dot_level_exam_result layout through six final fields: two
 * ImageFilterView images, a RecyclerView and three TextViews. Both inflate overloads inflate that
 * layout and call bind. bind checks the six children in declaration order and builds the binding
 * only when every one is found. Otherwise it ends in a NullPointerException whose message carries
 * the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderDotLevelResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgCorrect;

  @NonNull
  public final ImageFilterView imgError;

  /**
   * Only the RecyclerView instance is held; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvDotLevelNum;

  @NonNull
  public final TextView txtAnswerSituation;

  @NonNull
  public final TextView txtCorrect;

  @NonNull
  public final TextView txtError;

  /**
   * Assigns fields without validation; only bind ensures the arguments were really found.
   */
  public LadderDotLevelResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgCorrect, @NonNull ImageFilterView imgError,
      @NonNull RecyclerView rvDotLevelNum, @NonNull TextView txtAnswerSituation,
      @NonNull TextView txtCorrect, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.imgCorrect = imgCorrect;
    this.imgError = imgError;
    this.rvDotLevelNum = rvDotLevelNum;
    this.txtAnswerSituation = txtAnswerSituation;
    this.txtCorrect = txtCorrect;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static LadderDotLevelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderDotLevelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ladder_dot_level_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderDotLevelResultBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can read the id that failed.
    int id;
    missingId: {
      id = R.id.img_correct;
      ImageFilterView imgCorrect = ViewBindings.findChildViewById(rootView, id);
      if (imgCorrect == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageFilterView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      // If both images resolve but rv_dot_level_num does not, id stays R.id.rv_dot_level_num and
      // the three TextViews are never searched.
      id = R.id.rv_dot_level_num;
      RecyclerView rvDotLevelNum = ViewBindings.findChildViewById(rootView, id);
      if (rvDotLevelNum == null) {
        break missingId;
      }

      id = R.id.txt_answer_situation;
      TextView txtAnswerSituation = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerSituation == null) {
        break missingId;
      }

      id = R.id.txt_correct;
      TextView txtCorrect = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrect == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Runs only after all six lookups pass; the root must be a ConstraintLayout or the cast
      // throws.
      return new LadderDotLevelResultBinding((ConstraintLayout) rootView, imgCorrect, imgError,
          rvDotLevelNum, txtAnswerSituation, txtCorrect, txtError);
    }
    // getResourceName throws its own exception if id is not a known resource, which would replace
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
