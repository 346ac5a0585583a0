/*
 * Binds the activity_question_all_anls screen, a ConstraintLayout root containing a TopbarLayout,
 * an XTabLayout of question titles, two plain divider views and a ViewPager2. Each inflate
 * overload inflates the layout and passes the root to bind. bind resolves the five children in the
 * order tab, top bar, first divider, second divider, pager. It stops at the first absent id and
 * throws with that id's resource name, so a bound instance has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class QuestionAllAnalysisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final XTabLayout tabQuestionTitle;

  @NonNull
  public final TopbarLayout topbarQuestionAllAnls;

  /**
   * Both dividers are typed as plain View, so any view class under view_divider and view_divider_1
   * satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final ViewPager2 vpQuestion;

  public QuestionAllAnalysisBinding(@NonNull ConstraintLayout root,
      @NonNull XTabLayout tabQuestionTitle, @NonNull TopbarLayout topbarQuestionAllAnls,
      @NonNull View viewDivider, @NonNull View viewDivider1, @NonNull ViewPager2 vpQuestion) {
    this.root = root;
    this.tabQuestionTitle = tabQuestionTitle;
    this.topbarQuestionAllAnls = topbarQuestionAllAnls;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
    this.vpQuestion = vpQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionAllAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the view is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAllAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_all_anls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAllAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The order matters for the error message. If both the tab and the pager are missing, the
    // tab's id is reported because it is checked first.
    missingId: {
      id = R.id.tab_question_title;
      XTabLayout tabQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabQuestionTitle == null) {
        break missingId;
      }

      id = R.id.topbar_question_all_anls;
      TopbarLayout topbarQuestionAllAnls = ViewBindings.findChildViewById(rootView, id);
      if (topbarQuestionAllAnls == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.vp_question;
      ViewPager2 vpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestion == null) {
        break missingId;
      }

      return new QuestionAllAnalysisBinding((ConstraintLayout) rootView, tabQuestionTitle,
          topbarQuestionAllAnls, viewDivider, viewDivider1, vpQuestion);
    }
    // getResourceName gives the package-qualified name in the form package:type/entry, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
