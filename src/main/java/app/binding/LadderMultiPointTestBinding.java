/*
 * Gives typed access to the views of a test layout: a RecyclerView, a progress TextView, three
 * PressEffectButton views and two RelativeLayout containers, under a ConstraintLayout root.
 * inflate creates the tree from the layout resource and passes it to bind. bind resolves seven ids
 * in a fixed order and exposes the root a second time as container. If any id is absent it throws,
 * naming the first one that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderMultiPointTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton nextButton;

  @NonNull
  public final RelativeLayout nextContainer;

  @NonNull
  public final PressEffectButton previousButton;

  @NonNull
  public final RelativeLayout previousContainer;

  @NonNull
  public final PressEffectButton submitButton;

  /**
   * Holds the same object as rootView, because bind casts the root rather than looking this view
   * up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView questionList;

  public LadderMultiPointTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton nextButton, @NonNull RelativeLayout nextContainer,
      @NonNull PressEffectButton previousButton, @NonNull RelativeLayout previousContainer,
      @NonNull PressEffectButton submitButton, @NonNull ConstraintLayout container,
      @NonNull TextView progressText, @NonNull RecyclerView questionList) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextContainer = nextContainer;
    this.previousButton = previousButton;
    this.previousContainer = previousContainer;
    this.submitButton = submitButton;
    this.container = container;
    this.progressText = progressText;
    this.questionList = questionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderMultiPointTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderMultiPointTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent provide layout params; when
    // attachToParent is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_ladder_multi_point_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderMultiPointTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block on the first null keeps id at that view's id, so one absent view is
    // reported even if several are absent.
    missingId: {
      id = R.id.btn_next;
      PressEffectButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_next_container;
      RelativeLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      PressEffectButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.btn_previous_container;
      RelativeLayout previousContainer = ViewBindings.findChildViewById(rootView, id);
      if (previousContainer == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      PressEffectButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This cast sits between the submit and progress lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before progress and questions are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.questions;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      // The root is cast again here and passed as both rootView and container, so the two fields
      // always refer to one view.
      return new LadderMultiPointTestBinding((ConstraintLayout) rootView, nextButton,
          nextContainer, previousButton, previousContainer, submitButton, container, progressText,
          questionList);
    }
    // The resource name built from id becomes the exception text; for example, an absent questions
    // list is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
