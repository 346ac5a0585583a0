package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.question.widget.QuestionView;
import w7.b_2;

/**
 * The layout's root is the QuestionView itself, so rootView and questionView always refer to the
 * same object.
 */
public final class QuestionItemBinding implements b_2 {
  @o0_2
  public final QuestionView rootView;

  @o0_2
  public final QuestionView questionView;

  public QuestionItemBinding(@o0_2 QuestionView rootView,
      @o0_2 QuestionView questionView) {
    this.rootView = rootView;
    this.questionView = questionView;
  }

  @Override
  @o0_2
  public QuestionView getRoot() {
    return rootView;
  }

  @o0_2
  public static QuestionItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static QuestionItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the QuestionView root, not parent.
    View root = inflater.inflate(R.layout.question_item_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static QuestionItemBinding bind(@o0_2 View rootView) {
    // There is no child lookup here, so this explicit check is the only place a null root is
    // reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a QuestionView.
    QuestionView questionView = (QuestionView) rootView;

    return new QuestionItemBinding((QuestionView) rootView, questionView);
  }
}
