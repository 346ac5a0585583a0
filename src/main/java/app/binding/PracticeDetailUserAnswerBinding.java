/*
 * Binds a practice-detail item showing a user's answer: an AudioPlayerView, a LinearLayout of
 * answer images and the answer text, all inside a SimpleOutlineLayout root. The inflate overloads
 * delegate to bind, which checks the three children in order. bind returns a holder of final
 * references or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.stairs.view.AudioPlayerView;

/** A binding-compatible implementation of {@link com.brimemex.dls.marble.R.layout#item_practice_detail_user_answer}. */
public final class PracticeDetailUserAnswerBinding implements ViewBinding {

  /**
   * The root type is SimpleOutlineLayout, so getRoot returns it without a cast by the caller.
   */
  @NonNull public final SimpleOutlineLayout rootView;

  @NonNull public final AudioPlayerView audioPlayerView;

  @NonNull public final LinearLayout userAnswerImages;

  @NonNull public final TextView txtUserAnswer;

  public PracticeDetailUserAnswerBinding(
      @NonNull SimpleOutlineLayout rootView,
      @NonNull AudioPlayerView audioPlayerView,
      @NonNull LinearLayout userAnswerImages,
      @NonNull TextView txtUserAnswer
) {
    this.rootView = rootView;
    this.audioPlayerView = audioPlayerView;
    this.userAnswerImages = userAnswerImages;
    this.txtUserAnswer = txtUserAnswer;
  }

  @NonNull
  @Override
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeDetailUserAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeDetailUserAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives matching layout params, and attaching is left to addView
    // below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_practice_detail_user_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeDetailUserAnswerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before every lookup, so a break leaves the failing id in it. If both
    // ll_user_answer_images and txt_user_answer are missing, only ll_user_answer_images is
    // reported.
    missingId: {
      id = R.id.audio_player_view;
      AudioPlayerView audioPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerView == null) {
        break missingId;
      }

      id = R.id.ll_user_answer_images;
      LinearLayout userAnswerImages = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerImages == null) {
        break missingId;
      }

      id = R.id.txt_user_answer;
      TextView txtUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtUserAnswer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SimpleOutlineLayout.
      return new PracticeDetailUserAnswerBinding((SimpleOutlineLayout) rootView, audioPlayerView,
          userAnswerImages, txtUserAnswer);
    }
    // Turns the int id into package:id/name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
