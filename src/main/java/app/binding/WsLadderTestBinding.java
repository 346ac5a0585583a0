/*
 * Gives typed access to a layout rooted in a ConstraintLayout holding three AlphaEffectButtons,
 * three FrameLayouts, a ViewPager2 and a TextView. Both inflate overloads end in bind, which
 * resolves the eight children by id in a fixed order and builds the binding only when every one is
 * present. The first missing id stops the search and is reported by name in a
 * NullPointerException. Some field names differ from the ids they are filled from, so the mapping
 * in bind is the place to check when renaming.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WsLadderTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AlphaEffectButton btnFinish;

  @NonNull
  public final AlphaEffectButton btnNext;

  @NonNull
  public final AlphaEffectButton btnPrev;

  @NonNull
  public final FrameLayout flFinish;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPrev;

  @NonNull
  public final ViewPager2 rvQuestions;

  @NonNull
  public final TextView tvCounter;

  public WsLadderTestBinding(@NonNull ConstraintLayout root, @NonNull AlphaEffectButton btnFinish,
      @NonNull AlphaEffectButton btnNext, @NonNull AlphaEffectButton btnPrev,
      @NonNull FrameLayout flFinish, @NonNull FrameLayout flNext, @NonNull FrameLayout flPrev,
      @NonNull ViewPager2 rvQuestions, @NonNull TextView tvCounter) {
    this.root = root;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.flFinish = flFinish;
    this.flNext = flNext;
    this.flPrev = flPrev;
    this.rvQuestions = rvQuestions;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WsLadderTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater uses parent only for layout parameters;
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_ws_ladder_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderTestBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first view not found; for
    // example, if btn_finish and button_next exist but button_prev does not, the exception names
    // button_prev and the last five lookups are skipped.
    missingId: {
      id = R.id.btn_finish;
      AlphaEffectButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // The field is btnNext but the id looked up is button_next, and btnPrev below is filled from
      // button_prev; renaming either side must keep these pairings.
      id = R.id.button_next;
      AlphaEffectButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.button_prev;
      AlphaEffectButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.fl_finish;
      FrameLayout flFinish = ViewBindings.findChildViewById(rootView, id);
      if (flFinish == null) {
        break missingId;
      }

      id = R.id.fl_next;
      FrameLayout flNext = ViewBindings.findChildViewById(rootView, id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.fl_prev;
      FrameLayout flPrev = ViewBindings.findChildViewById(rootView, id);
      if (flPrev == null) {
        break missingId;
      }

      // rvQuestions is a ViewPager2, not a RecyclerView, so the view with this id must be a
      // ViewPager2 for the typed lookup to hold.
      id = R.id.rv_questions;
      ViewPager2 rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WsLadderTestBinding((ConstraintLayout) rootView, btnFinish, btnNext, btnPrev,
          flFinish, flNext, flPrev, rvQuestions, tvCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
