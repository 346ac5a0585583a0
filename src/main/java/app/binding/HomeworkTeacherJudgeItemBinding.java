/*
 * Binds the item_homework_teacher_judge layout, which has a ConstraintLayout root, to six typed
 * children: a ConstraintLayout called background, a ShapeableImageView, a LinearLayout and three
 * TextViews. inflate creates the tree and passes its root to bind. bind looks up the six ids one
 * at a time. It either builds the binding or throws NullPointerException naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeworkTeacherJudgeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * background is found by its own id among the root's descendants and is stored apart from
   * rootView, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayout llTeacher;

  @NonNull
  public final TextView tvJudgeAll;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTitle;

  public HomeworkTeacherJudgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayout llTeacher, @NonNull TextView tvJudgeAll, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTeacherTitle) {
    this.rootView = rootView;
    this.background = background;
    this.ivAvatar = ivAvatar;
    this.llTeacher = llTeacher;
    this.tvJudgeAll = tvJudgeAll;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTitle = tvTeacherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkTeacherJudgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkTeacherJudgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the inflater build layout params for
    // the root from parent without adding the root to it. The flag is then applied by hand below,
    // so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homework_teacher_judge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkTeacherJudgeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order background, iv_avatar, ll_teacher, tv_judge_all, tv_teacher_name,
    // tv_teacher_title. If several views are absent, only the earliest one in this order is
    // reported, because id is overwritten just before each lookup.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.tv_judge_all;
      TextView tvJudgeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvJudgeAll == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_title;
      TextView tvTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTitle == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; a root of another class throws
      // ClassCastException here.
      return new HomeworkTeacherJudgeItemBinding((ConstraintLayout) rootView, background, ivAvatar,
          llTeacher, tvJudgeAll, tvTeacherName, tvTeacherTitle);
    }
    // For example, a missing tv_teacher_title makes the message end with that id's full resource
    // name, of the form package:id/tv_teacher_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
