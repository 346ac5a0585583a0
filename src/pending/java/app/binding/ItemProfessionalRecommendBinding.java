package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;

/**
 * References to the views of item_professional_recommend. Both text views are required.
 */
public final class ItemProfessionalRecommendBinding implements w7.b_2 {
  @d.o0_2
  public final ConstraintLayout rootView;

  @d.o0_2
  public final TextView tvTag;

  @d.o0_2
  public final TextView tvTitle;

  public ItemProfessionalRecommendBinding(@d.o0_2 ConstraintLayout rootView,
      @d.o0_2 TextView tvTag, @d.o0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @d.o0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view with no parent.
   */
  @d.o0_2
  public static ItemProfessionalRecommendBinding inflate(@d.o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d.o0_2
  public static ItemProfessionalRecommendBinding inflate(@d.o0_2 LayoutInflater inflater,
      @d.q0_2 ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens below, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_professional_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d.o0_2
  public static ItemProfessionalRecommendBinding bind(@d.o0_2 View rootView) {
    // Holds the ID of the view being looked up, so a missing one can be reported.
    int id;
    // Stops at the first missing view and reports only that one.
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = w7.c_2.a(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // tv_title is resolved through com.folioreader.R. The layout must use a view with that ID
      // value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = w7.c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemProfessionalRecommendBinding((ConstraintLayout) rootView, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
