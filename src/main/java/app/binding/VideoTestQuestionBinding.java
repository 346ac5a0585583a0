/*
 * Binds the views of the fragment_video_test_question layout, eighteen children under a
 * ConstraintLayout root, to typed fields. These cover buttons, images, Lottie animations, a scroll
 * view, a RecyclerView, text views and a GIF view. inflate builds the layout and passes its root
 * to bind; bind may also be used on a tree inflated elsewhere. bind searches for the children one
 * by one in field order. The first missing child stops the search and raises a
 * NullPointerException with its resource name. On success every field is non-null and fixed for
 * the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import pl.droidsonroids.gif.GifImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Use the {@link #inflate} methods to inflate and bind a new instance of this
 * class.
 *
 * <p>To inflate and bind to an existing view hierarchy, call {@link #bind(View)}
 * with the root {@link View}.
 */
@SuppressWarnings("unused")
public final class VideoTestQuestionBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns this same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AlphaEffectButton btnFinish;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout flFinish;

  /**
   * Typed as a LinearLayout, although it shares the fl prefix with flFinish, which is a
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout flResult;

  @NonNull
  public final ImageView ivAnswerCorrect;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivJumpTo;

  @NonNull
  public final ImageView ivTips;

  /**
   * A LottieAnimationView, not an ImageView, although its name starts with iv like the image
   * fields.
   */
  @NonNull
  public final LottieAnimationView ivTitleAudio;

  @NonNull
  public final LottieAnimationView lottieResult;

  @NonNull
  public final NestedScrollView nsQuestion;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvAnswerCorrect;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A GifImageView, bound from the video_test_out id.
   */
  @NonNull
  public final GifImageView videoTestOut;

  /**
   * Assigns the nineteen views in the order bind passes them. Arguments are stored without checks,
   * so a direct caller must supply the right views.
   */
  public VideoTestQuestionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AlphaEffectButton btnFinish, @NonNull ImageView cover, @NonNull FrameLayout flFinish,
      @NonNull LinearLayout flResult, @NonNull ImageView ivAnswerCorrect, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivJumpTo, @NonNull ImageView ivTips,
      @NonNull LottieAnimationView ivTitleAudio, @NonNull LottieAnimationView lottieResult,
      @NonNull NestedScrollView nsQuestion, @NonNull RecyclerView rvOptions,
      @NonNull TextView tvAnswerCorrect, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvResultTitle, @NonNull TextView tvTitle,
      @NonNull GifImageView videoTestOut) {
    this.rootLayout = rootLayout;
    this.btnFinish = btnFinish;
    this.cover = cover;
    this.flFinish = flFinish;
    this.flResult = flResult;
    this.ivAnswerCorrect = ivAnswerCorrect;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivJumpTo = ivJumpTo;
    this.ivTips = ivTips;
    this.ivTitleAudio = ivTitleAudio;
    this.lottieResult = lottieResult;
    this.nsQuestion = nsQuestion;
    this.rvOptions = rvOptions;
    this.tvAnswerCorrect = tvAnswerCorrect;
    this.tvMyAnswer = tvMyAnswer;
    this.tvResultTitle = tvResultTitle;
    this.tvTitle = tvTitle;
    this.videoTestOut = videoTestOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout passed to bind. addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_test_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTestQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup sets id first, so when a break leaves this block the throw reports exactly the
    // lookup that failed.
    missingId: {
      id = R.id.btn_finish;
      AlphaEffectButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fl_finish;
      FrameLayout flFinish = ViewBindings.findChildViewById(rootView, id);
      if (flFinish == null) {
        break missingId;
      }

      id = R.id.fl_result;
      LinearLayout flResult = ViewBindings.findChildViewById(rootView, id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.iv_answer_correct;
      ImageView ivAnswerCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCorrect == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_jump_to;
      ImageView ivJumpTo = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpTo == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The found view is assigned as a LottieAnimationView; if the view with this id is of
      // another type, the assignment throws ClassCastException.
      id = R.id.iv_title_audio;
      LottieAnimationView ivTitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleAudio == null) {
        break missingId;
      }

      id = R.id.lottie_result;
      LottieAnimationView lottieResult = ViewBindings.findChildViewById(rootView, id);
      if (lottieResult == null) {
        break missingId;
      }

      id = R.id.ns_question;
      NestedScrollView nsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nsQuestion == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tv_answer_correct;
      TextView tvAnswerCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrect == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // This id is read from com.folioreader.R, unlike the other seventeen, which come from the
      // app's R.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_test_out;
      GifImageView videoTestOut = ViewBindings.findChildViewById(rootView, id);
      if (videoTestOut == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new VideoTestQuestionBinding((ConstraintLayout) rootView, btnFinish, cover, flFinish,
          flResult, ivAnswerCorrect, ivBg, ivClose, ivJumpTo, ivTips, ivTitleAudio, lottieResult,
          nsQuestion, rvOptions, tvAnswerCorrect, tvMyAnswer, tvResultTitle, tvTitle,
          videoTestOut);
    }
    // Example: if every view up to tv_result_title is found but tv_title is not, id holds the
    // com.folioreader.R value and getResourceName reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
