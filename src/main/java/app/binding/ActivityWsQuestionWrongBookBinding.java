/*
 * Binds the nine required children of R.layout.activity_ws_question_wrong_book under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind can also be used on a
 * tree inflated elsewhere, provided every id it checks exists below the given root. The lookups
 * run in a fixed order and stop at the first miss, so only one missing id is reported even when
 * several are absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWsQuestionWrongBookBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final FragmentContainerView containerFullscreen;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView ivGradeSelect;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ViewPager2 viewpager2;

  public ActivityWsQuestionWrongBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaEffectButton btnBack, @NonNull FragmentContainerView containerFullscreen,
      @NonNull ImageView imgBackground, @NonNull ImageView ivGradeSelect,
      @NonNull XTabLayout tabLayout, @NonNull TextView tvGrade, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.containerFullscreen = containerFullscreen;
    this.imgBackground = imgBackground;
    this.ivGradeSelect = ivGradeSelect;
    this.tabLayout = tabLayout;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWsQuestionWrongBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps only the layout params the inflater can build on its own,
    // and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWsQuestionWrongBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; any adding happens on the next lines.
    View root = inflater.inflate(R.layout.activity_ws_question_wrong_book, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if a required id is missing the exception is
      // thrown with root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWsQuestionWrongBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // findChildViewById looks below rootView, through its children and their descendants, so
      // each id may sit at any depth in the tree.
      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container_fullscreen;
      FragmentContainerView containerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (containerFullscreen == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.iv_grade_select;
      ImageView ivGradeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGradeSelect == null) {
        break missingId;
      }

      // This id is spelled tabLayout in camelCase, unlike the snake_case ids around it; a rename
      // in the layout must keep this exact spelling or the lookup returns null.
      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // tv_title is taken from com.folioreader.R while the layout and every other id here come
      // from com.brimemex.dls.marble.R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the arguments follow the
      // constructor's parameter order.
      return new ActivityWsQuestionWrongBookBinding((ConstraintLayout) rootView, btnBack,
          containerFullscreen, imgBackground, ivGradeSelect, tabLayout, tvGrade, tvTitle, tvTotal,
          viewpager2);
    }
    // Because id was overwritten before each lookup, it names exactly the view that was null; the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
