/*
 * Gives typed, final access to eleven child views of one layout rooted at a RelativeLayout. Both
 * inflate overloads build the view tree and end in bind, which looks each child up by id and only
 * then calls the constructor. If any child is absent, bind throws instead of returning, so a
 * binding it builds never holds a null field. Each binding stays tied to the one tree it was built
 * from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderMedalChallengeBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all lookups succeed, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PressEffectButton btnClose;

  @NonNull
  public final PressEffectButton btnNext;

  @NonNull
  public final RelativeLayout btnNextContainer;

  @NonNull
  public final PressEffectButton btnPrevious;

  @NonNull
  public final RelativeLayout btnPreviousContainer;

  @NonNull
  public final PressEffectButton btnSubmit;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView progress;

  @NonNull
  public final RecyclerView questions;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as passed with no checks of its own; several parameters share a type, so
   * swapping two of them still compiles but binds the wrong views.
   */
  public LadderMedalChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull PressEffectButton btnClose, @NonNull PressEffectButton btnNext,
      @NonNull RelativeLayout btnNextContainer, @NonNull PressEffectButton btnPrevious,
      @NonNull RelativeLayout btnPreviousContainer, @NonNull PressEffectButton btnSubmit,
      @NonNull RelativeLayout container, @NonNull LinearLayout llTop, @NonNull TextView progress,
      @NonNull RecyclerView questions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnNextContainer = btnNextContainer;
    this.btnPrevious = btnPrevious;
    this.btnPreviousContainer = btnPreviousContainer;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.llTop = llTop;
    this.progress = progress;
    this.questions = questions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no layout params for the root, and the caller must attach
   * the returned root itself.
   */
  @NonNull
  public static LadderMedalChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderMedalChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent instead of the
    // new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_ladder_medal_challenge, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent ends in
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the root is already in the parent at the
    // moment bind throws.
    return bind(root);
  }

  @NonNull
  public static LadderMedalChallengeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so only the first absent id in that order is reported: with
      // btn_next and progress both absent, the message names btn_next.
      id = R.id.btn_close;
      PressEffectButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next;
      PressEffectButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_container;
      RelativeLayout btnNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnNextContainer == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      PressEffectButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_previous_container;
      RelativeLayout btnPreviousContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousContainer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      PressEffectButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This id is read from another constant set than most; only its int value matters, and it
      // must match an id in the inflated tree.
      id = com.view.text.R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.questions;
      RecyclerView questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LadderMedalChallengeBinding((RelativeLayout) rootView, btnClose, btnNext,
          btnNextContainer, btnPrevious, btnPreviousContainer, btnSubmit, container, llTop,
          progress, questions, tvTitle);
    }
    // getResourceName builds the readable name for the message and throws
    // Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
