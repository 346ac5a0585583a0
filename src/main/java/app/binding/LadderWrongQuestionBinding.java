/*
 * Binds the wrong-question screen layout, a LinearLayout root, to typed fields for its nine
 * required children, among them a QuestionView, a FrameLayout container and a ConstraintLayout
 * panel. The layout comes from one R class while the child IDs come from several, so bind depends
 * on each of those IDs matching a view in this layout. Lookups run in a fixed order, and the first
 * missing one ends bind with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lihang.R;
import com.brimemex.dls.marble.moudle.question.widget.QuestionView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderWrongQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Space bottom;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout coursePanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final QuestionView questionView;

  @NonNull
  public final TextView tvRelatedPoint;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView txtResolution;

  @NonNull
  public final TextView txtSubject;

  public LadderWrongQuestionBinding(@NonNull LinearLayout rootView, @NonNull Space bottom,
      @NonNull FrameLayout container, @NonNull ConstraintLayout coursePanel,
      @NonNull ImageView ivBack, @NonNull QuestionView questionView,
      @NonNull TextView tvRelatedPoint, @NonNull TextView tvSubjectName,
      @NonNull TextView txtResolution, @NonNull TextView txtSubject) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.container = container;
    this.coursePanel = coursePanel;
    this.ivBack = ivBack;
    this.questionView = questionView;
    this.tvRelatedPoint = tvRelatedPoint;
    this.tvSubjectName = tvSubjectName;
    this.txtResolution = txtResolution;
    this.txtSubject = txtSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Qualified with its full package because the unqualified R in this file is the imported one,
    // which is used only for the bottom ID.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_ladder_wrong_question,
        parent, false);
    // With attachToParent true, parent must be non-null; the root is added by addView after
    // inflate returns it detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderWrongQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Of the IDs below, only bottom comes from the imported R; container, tv_title and the rest
      // each name their R class in full, and the value used is whatever that class holds.
      id = R.id.bottom;
      Space bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = com.brimemex.dls.marble.R.id.course_panel;
      ConstraintLayout coursePanel = ViewBindings.findChildViewById(rootView, id);
      if (coursePanel == null) {
        break missingId;
      }
      id = com.brimemex.dls.marble.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.brimemex.dls.marble.R.id.question_view;
      QuestionView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }
      id = com.brimemex.dls.marble.R.id.tv_related_point;
      TextView tvRelatedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedPoint == null) {
        break missingId;
      }
      // tvSubjectName is found by the tv_title ID, not by an ID matching its field name, so the
      // layout's subject-name view must carry tv_title.
      id = com.folioreader.R.id.tv_title;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }
      id = com.brimemex.dls.marble.R.id.txt_resolution;
      TextView txtResolution = ViewBindings.findChildViewById(rootView, id);
      if (txtResolution == null) {
        break missingId;
      }
      id = com.brimemex.dls.marble.R.id.txt_subject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout and runs only after all nine children were found.
      return new LadderWrongQuestionBinding((LinearLayout) rootView, bottom, container, coursePanel,
          ivBack, questionView, tvRelatedPoint, tvSubjectName, txtResolution, txtSubject);
    }
    // A required child view was not found.
    String missingId =
          rootView.getResources().getResourceName(id);
      // Reports the first absent view in lookup order, so a missing bottom is reported before a
      // missing container, since bind stops at the first break.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
