/*
 * Binds the result-without-header layout: a LinearLayout root with a flexbox of question numbers,
 * a RecyclerView of questions with results, an answer text and a result count text. Callers reach
 * bind through one of the inflate overloads, or pass an existing view to it directly. bind
 * resolves the four children in a fixed order and throws a NullPointerException naming the first
 * one missing. When all four are present, the constructor stores them alongside the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;

public final class ResultWithoutHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Refers to the same object as root, because bind fills it by casting the root view itself
   * instead of looking up a child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final FlexboxLayout questionNumberContainer;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView resultCountText;

  public ResultWithoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull FlexboxLayout questionNumberContainer,
      @NonNull RecyclerView resultRecyclerView, @NonNull TextView answerText,
      @NonNull TextView resultCountText) {
    this.root = rootView;
    this.rootContainer = rootContainer;
    this.questionNumberContainer = questionNumberContainer;
    this.resultRecyclerView = resultRecyclerView;
    this.answerText = answerText;
    this.resultCountText = resultCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResultWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result_without_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultWithoutHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.ll_question_number_container;
      FlexboxLayout questionNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberContainer == null) {
        break missingId;
      }

      id = R.id.rcv_question_with_result;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
      if (resultCountText == null) {
        break missingId;
      }

      return new ResultWithoutHeaderBinding((LinearLayout) rootView, rootContainer,
          questionNumberContainer, resultRecyclerView, answerText, resultCountText);
    }
    // id still holds the last value assigned before the break; for example, if the answer text is
    // missing, the message names the resource for tv_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
