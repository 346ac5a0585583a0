/*
 * Binds the activity_feedback layout, a LinearLayout root holding a question-feedback LinearLayout
 * and a TopbarLayout, into one object with a field per view. inflate creates the view tree and
 * hands it to bind. bind resolves both children in order and throws NullPointerException naming
 * the first id it cannot find, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionFeedback;

  @NonNull
  public final TopbarLayout topbar;

  public FeedbackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionFeedback, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.llQuestionFeedback = llQuestionFeedback;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root, which bind needs; parent, when given,
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its id.
    int id;
    missingId: {
      id = R.id.ll_question_feedback;
      LinearLayout llQuestionFeedback = ViewBindings.findChildViewById(rootView, R.id.ll_question_feedback);
      if (llQuestionFeedback == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded; the root itself must be a LinearLayout
      // or the cast throws.
      return new FeedbackActivityBinding((LinearLayout) rootView, llQuestionFeedback, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
