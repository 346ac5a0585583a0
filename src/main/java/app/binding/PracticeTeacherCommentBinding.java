/*
 * Binds the teacher comment item of the practice detail screen to typed fields: a ConstraintLayout
 * root, an ImageFilterView background, the teacher's image, an answer LinearLayout, an
 * AudioPlayerView and three TextViews. inflate creates the layout and hands its root to bind. bind
 * looks up the seven children in declaration order, stops at the first one not found and throws an
 * exception naming its resource, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.stairs.view.AudioPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PracticeTeacherCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final ImageView imgTeacher;

  @NonNull
  public final LinearLayout llTeacherAnswer;

  /**
   * Typed as AudioPlayerView, so the view with this id must be that class or a subclass of it.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AudioPlayerView teacherAudioPlayerView;

  @NonNull
  public final TextView txtCommentTitle;

  @NonNull
  public final TextView txtTeacherName;

  @NonNull
  public final TextView txtTeacherTitle;

  /**
   * Stores the given views without checking them. Only bind ensures that they came from the same
   * inflated layout.
   */
  public PracticeTeacherCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView background, @NonNull ImageView imgTeacher,
      @NonNull LinearLayout llTeacherAnswer, @NonNull AudioPlayerView teacherAudioPlayerView,
      @NonNull TextView txtCommentTitle, @NonNull TextView txtTeacherName,
      @NonNull TextView txtTeacherTitle) {
    this.rootView = rootView;
    this.background = background;
    this.imgTeacher = imgTeacher;
    this.llTeacherAnswer = llTeacherAnswer;
    this.teacherAudioPlayerView = teacherAudioPlayerView;
    this.txtCommentTitle = txtCommentTitle;
    this.txtTeacherName = txtTeacherName;
    this.txtTeacherTitle = txtTeacherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent. If true were passed,
    // bind would receive parent and search the wrong tree.
    View root = inflater.inflate(R.layout.item_practice_detail_teacher_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeTeacherCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, only the first one in this
      // order is reported.
      id = R.id.background;
      ImageFilterView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_teacher;
      ImageView imgTeacher = ViewBindings.findChildViewById(rootView, id);
      if (imgTeacher == null) {
        break missingId;
      }

      id = R.id.ll_teacher_answer;
      LinearLayout llTeacherAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherAnswer == null) {
        break missingId;
      }

      id = R.id.teacher_audio_player_view;
      AudioPlayerView teacherAudioPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAudioPlayerView == null) {
        break missingId;
      }

      id = R.id.txt_comment_title;
      TextView txtCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCommentTitle == null) {
        break missingId;
      }

      id = R.id.txt_teacher_name;
      TextView txtTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherName == null) {
        break missingId;
      }

      id = R.id.txt_teacher_title;
      TextView txtTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTeacherTitle == null) {
        break missingId;
      }

      // The root cast waits until every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new PracticeTeacherCommentBinding((ConstraintLayout) rootView, background, imgTeacher,
          llTeacherAnswer, teacherAudioPlayerView, txtCommentTitle, txtTeacherName,
          txtTeacherTitle);
    }
    // getResourceName gives the id's full package:type/entry name. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
