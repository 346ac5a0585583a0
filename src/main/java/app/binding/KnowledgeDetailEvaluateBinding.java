/*
 * Wraps one inflated rating cell: a rating bar, a tag flow layout and two text views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds each view by id in a
 * fixed order. It returns a binding with all four views plus the cast root, or else throws, naming
 * the first id it could not find. The ids come from two resource classes, the imported R and a
 * fully qualified one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.stairs.view.ratingbar.ScaleAnimationRatingBar;

public final class KnowledgeDetailEvaluateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScaleAnimationRatingBar ratingBar;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView title;

  public KnowledgeDetailEvaluateBinding(@NonNull ConstraintLayout root,
      @NonNull ScaleAnimationRatingBar ratingBar, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView starText, @NonNull TextView title) {
    this.root = root;
    this.ratingBar = ratingBar;
    this.tagFlowLayout = tagFlowLayout;
    this.starText = starText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowledgeDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view, which is added by hand below only when asked. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cell_knowledge_detail_evaluate_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeDetailEvaluateBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // Any break jumps past the return to the error lines, with id still holding the lookup that
    // failed. For example, if tv_star_text is absent, the first two lookups succeed and the
    // message names tv_star_text.
    missingId: {
      id = R.id.rating_bar;
      ScaleAnimationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tag_flow_layout_rate_content;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_star_text;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KnowledgeDetailEvaluateBinding((ConstraintLayout) rootView, ratingBar,
          tagFlowLayout, starText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
