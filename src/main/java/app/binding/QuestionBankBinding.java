/*
 * Gives typed access to the question bank activity layout: three AlphaEffectButton views, two
 * FragmentContainerView hosts, a UserAvatarView, a plain View and three text views under a
 * ConstraintLayout root. Both inflate methods produce the root view and pass it to bind. bind
 * looks up ten children by id, stops at the first missing one and throws with its resource name.
 * Otherwise it returns a binding in which every field is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.useravatar.UserAvatarView;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionBankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final AlphaEffectButton btnCollect;

  @NonNull
  public final AlphaEffectButton btnWrongBook;

  /**
   * This host and containerFullscreen are separate views, and each must be present for bind to
   * succeed.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FragmentContainerView containerFullscreen;

  @NonNull
  public final UserAvatarView imgUserAvatar;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View lock;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtStarHint;

  @NonNull
  public final TextView txtStarNum;

  /**
   * Arguments are positional, and three share the AlphaEffectButton type and two the
   * FragmentContainerView type, so a reordering here must be matched in bind or views would be
   * swapped without any error.
   */
  public QuestionBankBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AlphaEffectButton btnBack,
                              @NonNull AlphaEffectButton btnCollect,
                              @NonNull AlphaEffectButton btnWrongBook,
                              @NonNull FragmentContainerView container,
                              @NonNull FragmentContainerView containerFullscreen,
                              @NonNull UserAvatarView imgUserAvatar, @NonNull View lock,
                              @NonNull TextView txtGrade, @NonNull TextView txtStarHint,
                              @NonNull TextView txtStarNum) {
    this.rootLayout = rootView;
    this.btnBack = btnBack;
    this.btnCollect = btnCollect;
    this.btnWrongBook = btnWrongBook;
    this.container = container;
    this.containerFullscreen = containerFullscreen;
    this.imgUserAvatar = imgUserAvatar;
    this.lock = lock;
    this.txtGrade = txtGrade;
    this.txtStarHint = txtStarHint;
    this.txtStarNum = txtStarNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_question_bank, parent, false);
    // A null parent combined with true fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step sets id before its lookup, so breaking out leaves the failed id in place for the
    // message below.
    missingId:
    {
        id = R.id.btn_back;
        AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) {
          break missingId;
        }

        id = R.id.btn_collect;
        AlphaEffectButton btnCollect = ViewBindings.findChildViewById(rootView, id);
        if (btnCollect == null) {
          break missingId;
        }

        id = R.id.btn_wrong_book;
        AlphaEffectButton btnWrongBook = ViewBindings.findChildViewById(rootView, id);
        if (btnWrongBook == null) {
          break missingId;
        }

        // This id is taken from another package's R class, so it matches only if the layout's
        // container view carries that same id value.
        id = com.view.text.R.id.container;
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
          break missingId;
        }

        id = R.id.container_fullscreen;
        FragmentContainerView containerFullscreen = ViewBindings.findChildViewById(rootView, id);
        if (containerFullscreen == null) {
          break missingId;
        }

        id = R.id.img_user_avatar;
        UserAvatarView imgUserAvatar = ViewBindings.findChildViewById(rootView, id);
        if (imgUserAvatar == null) {
          break missingId;
        }

        id = R.id.lock;
        View lock = ViewBindings.findChildViewById(rootView, id);
        if (lock == null) {
          break missingId;
        }

        id = R.id.txt_grade;
        TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
        if (txtGrade == null) {
          break missingId;
        }

        id = R.id.txt_star_hint;
        TextView txtStarHint = ViewBindings.findChildViewById(rootView, id);
        if (txtStarHint == null) {
          break missingId;
        }

        id = R.id.txt_star_num;
        TextView txtStarNum = ViewBindings.findChildViewById(rootView, id);
        if (txtStarNum == null) {
          break missingId;
        }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new QuestionBankBinding((ConstraintLayout) rootView, btnBack, btnCollect, btnWrongBook,
          container, containerFullscreen, imgUserAvatar, lock, txtGrade, txtStarHint, txtStarNum);
    }
    // For example, if all views up to lock are found but txt_grade is missing, id holds
    // R.id.txt_grade, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
