/*
 * Binds the activity_teach_assistant screen, rooted at a ConstraintLayout, to ten child views: an
 * image banner, two found-question items, three question-title items, a top bar, two TextViews and
 * a divider. inflate builds the tree and passes its root to bind, which resolves each child id in
 * field order. The binding is constructed only after all ten lookups succeed. The first id that
 * yields null stops the sequence and is reported by resource name in a NullPointerException, so
 * the views after it are not checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.ImageBanner;
import com.brimemex.dls.marble.moudle.teachassistant.widgets.QuestionFoundItemView;
import com.brimemex.dls.marble.moudle.teachassistant.widgets.QuestionTitleItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeachAssistantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageBanner bannerTeach;

  /**
   * itemFoundQuestionReal and itemFoundQuestionWanted share the QuestionFoundItemView type and
   * differ only by id, so swapping their ids in the layout would swap which field each refers to
   * without any error.
   */
  @NonNull
  public final QuestionFoundItemView itemFoundQuestionReal;

  @NonNull
  public final QuestionFoundItemView itemFoundQuestionWanted;

  /**
   * The three QuestionTitleItemView fields are likewise told apart only by their ids.
   */
  @NonNull
  public final QuestionTitleItemView itemQuestionCollect;

  @NonNull
  public final QuestionTitleItemView itemQuestionRecord;

  @NonNull
  public final QuestionTitleItemView itemQuestionWronged;

  @NonNull
  public final TopbarLayout topbarTeachAssistant;

  @NonNull
  public final TextView tvQuestionFound;

  @NonNull
  public final TextView tvQuestionMine;

  /**
   * viewDivider is a plain View; any view class under that id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  public TeachAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageBanner bannerTeach, @NonNull QuestionFoundItemView itemFoundQuestionReal,
      @NonNull QuestionFoundItemView itemFoundQuestionWanted,
      @NonNull QuestionTitleItemView itemQuestionCollect,
      @NonNull QuestionTitleItemView itemQuestionRecord,
      @NonNull QuestionTitleItemView itemQuestionWronged,
      @NonNull TopbarLayout topbarTeachAssistant, @NonNull TextView tvQuestionFound,
      @NonNull TextView tvQuestionMine, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.bannerTeach = bannerTeach;
    this.itemFoundQuestionReal = itemFoundQuestionReal;
    this.itemFoundQuestionWanted = itemFoundQuestionWanted;
    this.itemQuestionCollect = itemQuestionCollect;
    this.itemQuestionRecord = itemQuestionRecord;
    this.itemQuestionWronged = itemQuestionWronged;
    this.topbarTeachAssistant = topbarTeachAssistant;
    this.tvQuestionFound = tvQuestionFound;
    this.tvQuestionMine = tvQuestionMine;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeachAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeachAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so that bind receives this layout's root;
    // attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_teach_assistant, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeachAssistantBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.banner_teach;
      // Each lookup assigns id before searching, so the label's exit path always holds the id that
      // failed. For example, a missing item_question_record leaves id at that value, and the five
      // checks after it never run.
      ImageBanner bannerTeach = ViewBindings.findChildViewById(rootView, id);
      if (bannerTeach == null) {
        break missingId;
      }

      id = R.id.item_found_question_real;
      QuestionFoundItemView itemFoundQuestionReal = ViewBindings.findChildViewById(rootView, id);
      if (itemFoundQuestionReal == null) {
        break missingId;
      }

      id = R.id.item_found_question_wanted;
      QuestionFoundItemView itemFoundQuestionWanted = ViewBindings.findChildViewById(rootView, id);
      if (itemFoundQuestionWanted == null) {
        break missingId;
      }

      id = R.id.item_question_collect;
      QuestionTitleItemView itemQuestionCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionCollect == null) {
        break missingId;
      }

      id = R.id.item_question_record;
      QuestionTitleItemView itemQuestionRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionRecord == null) {
        break missingId;
      }

      id = R.id.item_question_wronged;
      QuestionTitleItemView itemQuestionWronged = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionWronged == null) {
        break missingId;
      }

      id = R.id.topbar_teach_assistant;
      TopbarLayout topbarTeachAssistant = ViewBindings.findChildViewById(rootView, id);
      if (topbarTeachAssistant == null) {
        break missingId;
      }

      id = R.id.tv_question_found;
      TextView tvQuestionFound = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFound == null) {
        break missingId;
      }

      id = R.id.tv_question_mine;
      TextView tvQuestionMine = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionMine == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Constructed only once all ten references are non-null; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new TeachAssistantBinding((ConstraintLayout) rootView, bannerTeach,
          itemFoundQuestionReal, itemFoundQuestionWanted, itemQuestionCollect, itemQuestionRecord,
          itemQuestionWronged, topbarTeachAssistant, tvQuestionFound, tvQuestionMine, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
