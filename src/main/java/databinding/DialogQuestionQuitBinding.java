package databinding;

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

/**
 * Holds dialog_question_quit: title, bold line, and the sure / quit / no-more buttons.
 */
public final class DialogQuestionQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView boldText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView quitText;

  @NonNull
  public final TextView noMoreText;

  private DialogQuestionQuitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView boldText, @NonNull TextView sureText, @NonNull TextView quitText, @NonNull TextView noMoreText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.boldText = boldText;
    this.sureText = sureText;
    this.quitText = quitText;
    this.noMoreText = noMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionQuitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_question_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static DialogQuestionQuitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_bold;
      TextView boldText = ViewBindings.findChildViewById(rootView, id);
      if (boldText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView quitText = ViewBindings.findChildViewById(rootView, id);
      if (quitText == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreText == null) {
        break missingId;
      }

      return new DialogQuestionQuitBinding((ConstraintLayout) rootView, titleText, boldText, sureText, quitText, noMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
