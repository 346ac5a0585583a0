/*
 * Binds the popupwindow_study_test layout: a ConstraintLayout root with a close image and three
 * text views. inflate creates the tree and passes it to bind, or a caller passes an existing view
 * to bind directly. bind resolves the four views in order and throws on the first one missing.
 */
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

public final class PopupStudyTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id iv_close_test, not iv_close, so renaming that id in the layout means
   * changing the lookup in bind.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvStudyCourseWords;

  @NonNull
  public final TextView tvStudyStartTest;

  @NonNull
  public final TextView tvStudyTest;

  public PopupStudyTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvStudyCourseWords, @NonNull TextView tvStudyStartTest,
      @NonNull TextView tvStudyTest) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvStudyCourseWords = tvStudyCourseWords;
    this.tvStudyStartTest = tvStudyStartTest;
    this.tvStudyTest = tvStudyTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStudyTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStudyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind and getRoot rely
    // on; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.popupwindow_study_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStudyTestBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the value of the lookup that failed once a break leaves this block.
    missingId: {
      // findChildViewById searches below rootView only, so the root itself can never satisfy this
      // lookup.
      id = R.id.iv_close_test;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_study_course_words;
      TextView tvStudyCourseWords = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCourseWords == null) {
        break missingId;
      }

      id = R.id.tv_study_start_test;
      TextView tvStudyStartTest = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyStartTest == null) {
        break missingId;
      }

      id = R.id.tv_study_test;
      TextView tvStudyTest = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTest == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root must still be a ConstraintLayout
      // for this cast to pass.
      return new PopupStudyTestBinding((ConstraintLayout) rootView, ivClose, tvStudyCourseWords,
          tvStudyStartTest, tvStudyTest);
    }
    // For example, if the start-test text is missing, id holds R.id.tv_study_start_test and the
    // message ends with id/tv_study_start_test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
