/*
 * Gives typed access to the views of the item_question_test_record layout. inflate builds the tree
 * and passes the root to bind. bind looks up four text views and a divider in order and builds a
 * binding, or throws naming the first id not found. rootLayout is not searched for: bind takes it
 * from the root view itself, so in a binding made by bind, rootLayout and rootView are the same
 * ConstraintLayout.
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

import com.brimemex.dls.marble.R;

public final class QuestionTestRecordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * When built by bind, this is the same object as rootView, since both come from the one root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView answerDetailText;

  @NonNull
  public final TextView answerTotalText;

  @NonNull
  public final TextView recordTimeText;

  @NonNull
  public final TextView recordTitleText;

  @NonNull
  public final View dividerView;

  public QuestionTestRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView answerDetailText,
      @NonNull TextView answerTotalText, @NonNull TextView recordTimeText,
      @NonNull TextView recordTitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.answerDetailText = answerDetailText;
    this.answerTotalText = answerTotalText;
    this.recordTimeText = recordTimeText;
    this.recordTitleText = recordTitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTestRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTestRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs
    // for its casts.
    View root = inflater.inflate(R.layout.item_question_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTestRecordItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id is present. It needs no null check because
      // rootView is required non-null.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_record_answer_detail;
      TextView answerDetailText = ViewBindings.findChildViewById(rootView, id);
      if (answerDetailText == null) {
        break missingId;
      }

      id = R.id.tv_record_answer_total;
      TextView answerTotalText = ViewBindings.findChildViewById(rootView, id);
      if (answerTotalText == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView recordTimeText = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeText == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView recordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recordTitleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Typed as plain View, so any view class with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new QuestionTestRecordItemBinding((ConstraintLayout) rootView, rootLayout,
          answerDetailText, answerTotalText, recordTimeText, recordTitleText, dividerView);
    }
    // If only view_divider were missing, id would still hold R.id.view_divider here after the four
    // text lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
