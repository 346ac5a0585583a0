/*
 * Binds activity_question_pick, a ConstraintLayout screen with a RecyclerView, a TopbarLayout and
 * five TextViews. Their ids name pick-way chapter, description, random and title entries, plus a
 * start text. Both inflate overloads finish in bind, which resolves the seven ids in declaration
 * order, stops at the first null and throws, naming that id. When all seven resolve, bind wraps
 * them with the cast root in a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class QuestionPickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView randomText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView startText;

  public QuestionPickBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView questionList,
      @NonNull TopbarLayout topbar, @NonNull TextView chapterText, @NonNull TextView descText,
      @NonNull TextView randomText, @NonNull TextView titleText, @NonNull TextView startText) {
    this.root = root;
    this.questionList = questionList;
    this.topbar = topbar;
    this.chapterText = chapterText;
    this.descText = descText;
    this.randomText = randomText;
    this.titleText = titleText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_pick, parent, false);
    // The inflate call above never attaches, so this is the only attachment step. attachToParent
    // true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPickBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup writes its constant to id before searching, which keeps the exception message
      // in step with the lookup that failed.
      id = R.id.rv_question_pick_content;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.topbar_question_pick;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_pick_way_chapter;
      TextView chapterText = ViewBindings.findChildViewById(rootView, id);
      if (chapterText == null) {
        break missingId;
      }

      id = R.id.tv_pick_way_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_pick_way_random;
      TextView randomText = ViewBindings.findChildViewById(rootView, id);
      if (randomText == null) {
        break missingId;
      }

      id = R.id.tv_pick_way_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type only throws after all seven children
      // were found. Argument order must match the constructor's parameter order: five of them
      // share the TextView type, so the compiler would not catch a swap.
      return new QuestionPickBinding((ConstraintLayout) rootView, questionList, topbar, chapterText,
          descText, randomText, titleText, startText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved name, e.g. the name of tv_start
    // when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
