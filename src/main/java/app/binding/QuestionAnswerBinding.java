/*
 * Binds the answer content and answer title text views of the item_question_anls_answer layout
 * under its ConstraintLayout root. A fresh inflation and an existing view both go through bind,
 * which resolves the content view first, then the title, and throws if either is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerTitle;

  public QuestionAnswerBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvAnswerTitle) {
    this.root = root;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this item's root; attaching, when asked, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_anls_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Content is checked before title, so when both are missing the message names only
      // tv_anls_answer_content.
      id = R.id.tv_anls_answer_content;
      TextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tv_anls_answer_title;
      TextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a wrong root type surfaces as
      // ClassCastException.
      return new QuestionAnswerBinding((ConstraintLayout) rootView, tvAnswerContent, tvAnswerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
