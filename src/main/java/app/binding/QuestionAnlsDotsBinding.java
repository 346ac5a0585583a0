/*
 * Binds a question-analysis item whose LinearLayout root holds a dots container and a top divider.
 * inflate creates the root and passes it to bind. bind requires both children and throws a
 * NullPointerException naming the first missing one.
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

import com.brimemex.dls.marble.R;

/** A binding-compatible implementation of {@link com.brimemex.dls.marble.R.layout#item_question_anls_dots}. */
public final class QuestionAnlsDotsBinding implements ViewBinding {

  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout dotsContainer;

  @NonNull public final View topDivider;

  public QuestionAnlsDotsBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout dotsContainer,
      @NonNull View topDivider
) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
    this.topDivider = topDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnlsDotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnlsDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_anls_dots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnlsDotsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Two lookups run in order. If ll_dots_container is absent, view_top_divider is never
    // searched, and the message names ll_dots_container.
    missingId: {
      id = R.id.ll_dots_container;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new QuestionAnlsDotsBinding((LinearLayout) rootView, dotsContainer, topDivider);
    }
    // id still holds the id that failed; getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
