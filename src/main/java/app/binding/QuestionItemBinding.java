/*
 * Binds R.layout.question_item_vp, whose root is itself a QuestionView with no child lookups. bind
 * does no id search: it casts the root and stores it twice, once as rootView and once as
 * questionView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.question.widget.QuestionView;
import androidx.viewbinding.ViewBinding;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  public final QuestionView rootView;

  @NonNull
  public final QuestionView questionView;

  public QuestionItemBinding(@NonNull QuestionView rootView,
      @NonNull QuestionView questionView) {
    this.rootView = rootView;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public QuestionView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_item_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same object, so rootView == questionView. A root of any other type
    // throws ClassCastException here.
    QuestionView questionView = (QuestionView) rootView;

    return new QuestionItemBinding((QuestionView) rootView, questionView);
  }
}
