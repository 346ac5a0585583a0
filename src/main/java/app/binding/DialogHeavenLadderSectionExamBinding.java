/*
 * Holds typed references to the views of the dialog_heaven_ladder_section_exam layout: a
 * ConstraintLayout root, a star Group, three star images, three star-light images and three text
 * views. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each required child by id and
 * builds the binding only if all ten are found. Once built, every field is final and points at a
 * view inside the same tree that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHeavenLadderSectionExamBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references rather than
   * holding them as children.
   */
  @NonNull
  public final Group groupStar;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView starLight1;

  @NonNull
  public final ImageView starLight2;

  @NonNull
  public final ImageView starLight3;

  @NonNull
  public final TextView tvSectionExamOk;

  @NonNull
  public final TextView tvSectionExamStudyDesc;

  @NonNull
  public final TextView tvSectionExamSuccessDesc;

  /**
   * Stores the views as given, without checking them; bind is the path that ensures none is null.
   */
  public DialogHeavenLadderSectionExamBinding(@NonNull ConstraintLayout root,
      @NonNull Group groupStar, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView starLight1, @NonNull ImageView starLight2,
      @NonNull ImageView starLight3, @NonNull TextView tvSectionExamOk,
      @NonNull TextView tvSectionExamStudyDesc, @NonNull TextView tvSectionExamSuccessDesc) {
    this.root = root;
    this.groupStar = groupStar;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.starLight1 = starLight1;
    this.starLight2 = starLight2;
    this.starLight3 = starLight3;
    this.tvSectionExamOk = tvSectionExamOk;
    this.tvSectionExamStudyDesc = tvSectionExamStudyDesc;
    this.tvSectionExamSuccessDesc = tvSectionExamSuccessDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogHeavenLadderSectionExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeavenLadderSectionExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. When a parent is given, the inflater still uses it to build layout params.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_heaven_ladder_section_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeavenLadderSectionExamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the first view not found.
    // For example, if star_2 is absent, group_star and star_1 succeed, id holds R.id.star_2, and
    // control jumps past the block to the throw.
    missingId: {
      id = R.id.group_star;
      Group groupStar = ViewBindings.findChildViewById(rootView, id);
      if (groupStar == null) {
        break missingId;
      }

      id = R.id.star_1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_light_1;
      ImageView starLight1 = ViewBindings.findChildViewById(rootView, id);
      if (starLight1 == null) {
        break missingId;
      }

      id = R.id.star_light_2;
      ImageView starLight2 = ViewBindings.findChildViewById(rootView, id);
      if (starLight2 == null) {
        break missingId;
      }

      id = R.id.star_light_3;
      ImageView starLight3 = ViewBindings.findChildViewById(rootView, id);
      if (starLight3 == null) {
        break missingId;
      }

      id = R.id.tv_section_exam_ok;
      TextView tvSectionExamOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionExamOk == null) {
        break missingId;
      }

      id = R.id.tv_section_exam_study_desc;
      TextView tvSectionExamStudyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionExamStudyDesc == null) {
        break missingId;
      }

      id = R.id.tv_section_exam_success_desc;
      TextView tvSectionExamSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionExamSuccessDesc == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new DialogHeavenLadderSectionExamBinding((ConstraintLayout) rootView, groupStar, star1,
          star2, star3, starLight1, starLight2, starLight3, tvSectionExamOk, tvSectionExamStudyDesc,
          tvSectionExamSuccessDesc);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
