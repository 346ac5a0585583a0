/*
 * Binds a chat-row item layout with a ConstraintLayout root. It holds references to a Lottie audio
 * play button, two constraint Groups, two ImageFilterViews, a UserAvatarView and two text views.
 * The inflate overloads inflate the layout without attaching and pass the result to bind. bind
 * looks up the eight children in field order, stops at the first absent one, and otherwise returns
 * a fully populated binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;

public final class NewsPracticeChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btnAudioPlay;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references; bind
   * still requires it to be present by id like any other child.
   */
  @NonNull
  public final Group groupMe;

  @NonNull
  public final Group groupTeacher;

  @NonNull
  public final UserAvatarView imgMeAvatar;

  @NonNull
  public final ImageFilterView imgTeacherAvatar;

  @NonNull
  public final ImageFilterView imgTeacherBack;

  @NonNull
  public final TextView txtContentMe;

  @NonNull
  public final TextView txtContentTeacher;

  /**
   * Takes nine views and stores them as given; only bind checks that none is null.
   */
  public NewsPracticeChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView btnAudioPlay, @NonNull Group groupMe, @NonNull Group groupTeacher,
      @NonNull UserAvatarView imgMeAvatar, @NonNull ImageFilterView imgTeacherAvatar,
      @NonNull ImageFilterView imgTeacherBack, @NonNull TextView txtContentMe,
      @NonNull TextView txtContentTeacher) {
    this.rootView = rootView;
    this.btnAudioPlay = btnAudioPlay;
    this.groupMe = groupMe;
    this.groupTeacher = groupTeacher;
    this.imgMeAvatar = imgMeAvatar;
    this.imgTeacherAvatar = imgTeacherAvatar;
    this.imgTeacherBack = imgTeacherBack;
    this.txtContentMe = txtContentMe;
    this.txtContentTeacher = txtContentTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPracticeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without parent LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPracticeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_practice_chat, parent, false);
    // Attaching is done here rather than by the inflater; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPracticeChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Labeled block: every failed lookup breaks out past the return to the exception code, so id
    // must be set before each search.
    missingId: {
      id = R.id.btn_audio_play;
      LottieAnimationView btnAudioPlay = ViewBindings.findChildViewById(rootView, R.id.btn_audio_play);
      if (btnAudioPlay == null) {
        break missingId;
      }

      id = R.id.group_me;
      // Removing either Group from the layout makes bind fail here, even though a Group is only a
      // helper.
      Group groupMe = ViewBindings.findChildViewById(rootView, R.id.group_me);
      if (groupMe == null) {
        break missingId;
      }

      id = R.id.group_teacher;
      Group groupTeacher = ViewBindings.findChildViewById(rootView, R.id.group_teacher);
      if (groupTeacher == null) {
        break missingId;
      }

      id = R.id.img_me_avatar;
      UserAvatarView imgMeAvatar = ViewBindings.findChildViewById(rootView, R.id.img_me_avatar);
      if (imgMeAvatar == null) {
        break missingId;
      }

      id = R.id.img_teacher_avatar;
      ImageFilterView imgTeacherAvatar = ViewBindings.findChildViewById(rootView, R.id.img_teacher_avatar);
      if (imgTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.img_teacher_back;
      ImageFilterView imgTeacherBack = ViewBindings.findChildViewById(rootView, R.id.img_teacher_back);
      if (imgTeacherBack == null) {
        break missingId;
      }

      id = R.id.txt_content_me;
      TextView txtContentMe = ViewBindings.findChildViewById(rootView, R.id.txt_content_me);
      if (txtContentMe == null) {
        break missingId;
      }

      id = R.id.txt_content_teacher;
      TextView txtContentTeacher = ViewBindings.findChildViewById(rootView, R.id.txt_content_teacher);
      if (txtContentTeacher == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NewsPracticeChatBinding((ConstraintLayout) rootView, btnAudioPlay, groupMe,
          groupTeacher, imgMeAvatar, imgTeacherAvatar, imgTeacherBack, txtContentMe,
          txtContentTeacher);
    }
    // Example: a layout without img_teacher_back breaks out on the sixth lookup, so id holds
    // R.id.img_teacher_back and the two text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
