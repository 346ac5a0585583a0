/*
 * Wraps the item_view_product_introduction_problem layout: a ConstraintLayout root containing a
 * plain View, a TextView and a TrimmedTextView. inflate produces the view tree and passes its root
 * to bind, which resolves the three children by id before calling the constructor. If any child is
 * absent, bind throws instead of returning a partly filled binding.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.TrimmedTextView;

public final class ProductIntroductionProblemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held only as a View; bind does not check for any subclass type.
   */
  @NonNull
  public final View span;

  @NonNull
  public final TextView tvProductProblem;

  /**
   * A TrimmedTextView, so bind's lookup returns it under that type rather than as a plain
   * TextView.
   */
  @NonNull
  public final TrimmedTextView tvProductProblemCategory;

  public ProductIntroductionProblemBinding(@NonNull ConstraintLayout rootView, @NonNull View span,
      @NonNull TextView tvProductProblem,
      @NonNull TrimmedTextView tvProductProblemCategory) {
    this.rootView = rootView;
    this.span = span;
    this.tvProductProblem = tvProductProblem;
    this.tvProductProblemCategory = tvProductProblemCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductIntroductionProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductIntroductionProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching is done separately below and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_product_introduction_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductIntroductionProblemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run span, tv_product_problem, tv_product_problem_category, and the first missing one
    // breaks out.
    missingId: {
      id = R.id.span;
      View span = ViewBindings.findChildViewById(rootView, id);
      if (span == null) {
        break missingId;
      }

      id = R.id.tv_product_problem;
      TextView tvProductProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProductProblem == null) {
        break missingId;
      }

      id = R.id.tv_product_problem_category;
      TrimmedTextView tvProductProblemCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductProblemCategory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ProductIntroductionProblemBinding((ConstraintLayout) rootView, span,
          tvProductProblem, tvProductProblemCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
