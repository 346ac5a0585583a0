/*
 * Binds the item_news_practice_chat_ai_ladder layout, whose ConstraintLayout root holds eight
 * required children. The children include an audio play LottieAnimationView, two ConstraintLayout
 * Group helpers, avatar views and two content TextViews. inflate creates the layout and bind looks
 * up the children in field order, building the binding only when every one is found. A child that
 * is not found ends the lookups and is named in a NullPointerException.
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

public final class ItemNewsPracticeChatAiLadderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView btnAudioPlay;

  /**
   * A ConstraintLayout Group is itself a child view with an ID, so bind finds it like the others;
   * this field holds the Group, not the views it references.
   */
  @NonNull
  public final Group groupMe;

  @NonNull
  public final Group groupTeacher;

  /**
   * Typed as UserAvatarView; bind casts the found view to that class.
   */
  @NonNull
  public final UserAvatarView imgMeAvatar;

  /**
   * ImageFilterView from ConstraintLayout's utils package, as is imgTeacherBack; bind casts both
   * views to that class.
   */
  @NonNull
  public final ImageFilterView imgTeacherAvatar;

  @NonNull
  public final ImageFilterView imgTeacherBack;

  @NonNull
  public final TextView txtContentMe;

  @NonNull
  public final TextView txtContentTeacher;

  /**
   * Stores the eight child views and the root unchecked; bind is the path that ensures none is
   * null.
   */
  public ItemNewsPracticeChatAiLadderBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the ConstraintLayout root passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * rootView must be this layout's root; children are searched for below it, and any null result
   * skips all later lookups.
   */
  @NonNull
  public static ItemNewsPracticeChatAiLadderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the throw at the end names the view that failed.
    int id;
    id = R.id.btn_audio_play;
    LottieAnimationView btnAudioPlay = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.btn_audio_play);
    if (btnAudioPlay != null) {
      id = R.id.group_me;
      // Throws ClassCastException if group_me is declared in the layout with a type other than
      // Group.
      Group groupMe = (Group) ViewBindings.findChildViewById(rootView, R.id.group_me);
      if (groupMe != null) {
        id = R.id.group_teacher;
        Group groupTeacher = (Group) ViewBindings.findChildViewById(rootView, R.id.group_teacher);
        if (groupTeacher != null) {
          id = R.id.img_me_avatar;
          UserAvatarView imgMeAvatar = (UserAvatarView) ViewBindings.findChildViewById(rootView, R.id.img_me_avatar);
          if (imgMeAvatar != null) {
            id = R.id.img_teacher_avatar;
            ImageFilterView imgTeacherAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.img_teacher_avatar);
            if (imgTeacherAvatar != null) {
              id = R.id.img_teacher_back;
              ImageFilterView imgTeacherBack = (ImageFilterView) ViewBindings.findChildViewById(rootView, R.id.img_teacher_back);
              if (imgTeacherBack != null) {
                id = R.id.txt_content_me;
                TextView txtContentMe = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_content_me);
                if (txtContentMe != null) {
                  id = R.id.txt_content_teacher;
                  TextView txtContentTeacher = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_content_teacher);
                  if (txtContentTeacher != null) {
                    // Reached only when all eight lookups succeeded; the root cast throws
                    // ClassCastException if rootView is not a ConstraintLayout.
                    return new ItemNewsPracticeChatAiLadderBinding((ConstraintLayout) rootView, btnAudioPlay, groupMe, groupTeacher, imgMeAvatar, imgTeacherAvatar, imgTeacherBack, txtContentMe, txtContentTeacher);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if img_teacher_avatar is missing, the four views before it are found, id holds
    // R.id.img_teacher_avatar, and control drops out of every nested if to here; img_teacher_back
    // and both content views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemNewsPracticeChatAiLadderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsPracticeChatAiLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the layout root for bind, with layout params built from
    // parent when one is given.
    View root = inflater.inflate(R.layout.item_news_practice_chat_ai_ladder, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks children, so a failed bind leaves it inside parent.
    return bind(root);
  }
}
