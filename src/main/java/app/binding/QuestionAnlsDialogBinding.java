/*
 * Binds the question analysis dialog layout to typed fields for its close icon, list, title and
 * divider. inflate creates R.layout.question_anls_dialog, optionally adds it to a parent, and
 * passes it to bind. bind checks the four children in declaration order. The first one absent from
 * the tree aborts with a NullPointerException carrying its resource name, so construction only
 * happens when all four exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class QuestionAnlsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivQuestionFeedBackClose;

  @NonNull
  public final RecyclerView rvAnls;

  @NonNull
  public final TextView tvAnlsTitle;

  /**
   * Typed as plain View, so any view class carrying view_divider satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  public QuestionAnlsDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivQuestionFeedBackClose, @NonNull RecyclerView rvAnls,
      @NonNull TextView tvAnlsTitle, @NonNull View viewDivider) {
    this.root = root;
    this.ivQuestionFeedBackClose = ivQuestionFeedBackClose;
    this.rvAnls = rvAnls;
    this.tvAnlsTitle = tvAnlsTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionAnlsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false; no layout params
    // are taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnlsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here; attaching is left to the check below,
    // which needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.question_anls_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnlsDialogBinding bind(@NonNull View rootView) {
    // Records the ID being searched so the code after the labeled block can report which view
    // failed.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss; if both rv_anls and tv_anls_title
      // were missing, only rv_anls would be reported.
      id = R.id.iv_question_feed_back_close;
      ImageView ivQuestionFeedBackClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionFeedBackClose == null) {
        break missingId;
      }

      id = R.id.rv_anls;
      // The list is returned bare; adapter and layout manager are not set here.
      RecyclerView rvAnls = ViewBindings.findChildViewById(rootView, id);
      if (rvAnls == null) {
        break missingId;
      }

      id = R.id.tv_anls_title;
      TextView tvAnlsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnlsTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new QuestionAnlsDialogBinding((ConstraintLayout) rootView, ivQuestionFeedBackClose,
          rvAnls, tvAnlsTitle, viewDivider);
    }
    // Only reachable via break missingId; the resolved name goes into the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
