/*
 * Binds the views of the fragment_ws_ladder_memory layout to typed fields: three
 * AlphaEffectButtons, three FrameLayouts, a RecyclerView and a TextView under a ConstraintLayout
 * root. inflate builds the layout and hands its root to bind, which resolves all eight children by
 * id and returns a binding only when each exists. If one is missing, the search stops and a
 * NullPointerException names that id. The constructor only stores the views, so bind is what
 * ensures they were all found under one root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public final class WsLadderMemoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AlphaEffectButton btnFinish;

  /**
   * Bound from R.id.button_next, so the field name and the layout id differ.
   */
  @NonNull
  public final AlphaEffectButton btnNext;

  /**
   * Likewise bound from R.id.button_prev rather than a btn_ id.
   */
  @NonNull
  public final AlphaEffectButton btnPrev;

  @NonNull
  public final FrameLayout flFinish;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flPrev;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvCounter;

  public WsLadderMemoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AlphaEffectButton btnFinish, @NonNull AlphaEffectButton btnNext,
      @NonNull AlphaEffectButton btnPrev, @NonNull FrameLayout flFinish,
      @NonNull FrameLayout flNext, @NonNull FrameLayout flPrev, @NonNull RecyclerView rvCards,
      @NonNull TextView tvCounter) {
    this.rootLayout = rootLayout;
    this.btnFinish = btnFinish;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.flFinish = flFinish;
    this.flNext = flNext;
    this.flPrev = flPrev;
    this.rvCards = rvCards;
    this.tvCounter = tvCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WsLadderMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; nothing is attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WsLadderMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated layout itself, which bind needs.
    // attachToParent true then calls addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ws_ladder_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WsLadderMemoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw with id still set to it. The return at the end is
    // reached only when all eight views were found.
    missingId: {
      id = R.id.btn_finish;
      AlphaEffectButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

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

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      // A ClassCastException results here if the root is not a ConstraintLayout.
      return new WsLadderMemoryBinding((ConstraintLayout) rootView, btnFinish, btnNext, btnPrev,
          flFinish, flNext, flPrev, rvCards, tvCounter);
    }
    // Example: with btn_finish found and button_next missing, id is R.id.button_next and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
