/*
 * Binds a layout that is inflated straight into a caller-supplied parent. The parent itself
 * becomes the binding's root, and the only child tracked is a RecyclerView of question choices.
 * inflate adds the layout's views to the parent before bind looks up that RecyclerView beneath it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class QuestionViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvQuestionChoices;

  public QuestionViewBinding(@NonNull View rootView, @NonNull RecyclerView rvQuestionChoices) {
    this.rootView = rootView;
    this.rvQuestionChoices = rvQuestionChoices;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so bind is given parent
    // rather than the returned view. The lookup then searches the parent's descendants for
    // rv_question_chocies.
    inflater.inflate(R.layout.view_question, parent);
    return bind(parent);
  }

  @NonNull
  public static QuestionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rv_question_chocies;
      RecyclerView rvQuestionChoices = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionChoices == null) {
        break missingId;
      }

      // rootView is not cast, so any View type is accepted as the root, including the caller's
      // parent.
      return new QuestionViewBinding(rootView, rvQuestionChoices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
