/*
 * Binds fragment_wrong_book_card_horizontal_list under a ConstraintLayout root: five
 * PressEffectButton controls (back, center, next, prev, submit-or-complete), two FrameLayout
 * button holders and a RecyclerView of cards. inflate produces the tree and passes its root to
 * bind. bind resolves all eight IDs in declaration order and returns a binding only when each
 * lookup succeeds. A missing ID ends the search and raises NullPointerException naming it; a root
 * of another type raises ClassCastException at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class WrongBookCardHorizontalListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PressEffectButton btnBack;

  @NonNull
  public final PressEffectButton btnCenter;

  @NonNull
  public final PressEffectButton btnNext;

  @NonNull
  public final PressEffectButton btnPrev;

  @NonNull
  public final PressEffectButton btnSubmitOrComplete;

  /**
   * flButtonLeft and flButtonRight are plain FrameLayouts found by their own IDs; bind does not
   * relate them to any of the buttons.
   */
  @NonNull
  public final FrameLayout flButtonLeft;

  @NonNull
  public final FrameLayout flButtonRight;

  /**
   * Looked up last; if only rv_cards is missing, all seven earlier lookups run before the
   * exception.
   */
  @NonNull
  public final RecyclerView rvCards;

  public WrongBookCardHorizontalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnBack, @NonNull PressEffectButton btnCenter,
      @NonNull PressEffectButton btnNext, @NonNull PressEffectButton btnPrev,
      @NonNull PressEffectButton btnSubmitOrComplete, @NonNull FrameLayout flButtonLeft,
      @NonNull FrameLayout flButtonRight, @NonNull RecyclerView rvCards) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCenter = btnCenter;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnSubmitOrComplete = btnSubmitOrComplete;
    this.flButtonLeft = flButtonLeft;
    this.flButtonRight = flButtonRight;
    this.rvCards = rvCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookCardHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookCardHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root instead of parent. This
    // matters because bind searches that root's children; attaching to parent is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_wrong_book_card_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookCardHorizontalListBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. For example, with btn_back through btn_prev present
    // but btn_submit_or_complete absent, id still holds R.id.btn_submit_or_complete at the break,
    // and the three later lookups are skipped.
    int id;
    missingId: {
      id = R.id.btn_back;
      PressEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_center;
      PressEffectButton btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_next;
      PressEffectButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      PressEffectButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_submit_or_complete;
      PressEffectButton btnSubmitOrComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrComplete == null) {
        break missingId;
      }

      id = R.id.fl_button_left;
      FrameLayout flButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (flButtonLeft == null) {
        break missingId;
      }

      id = R.id.fl_button_right;
      FrameLayout flButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (flButtonRight == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      return new WrongBookCardHorizontalListBinding((ConstraintLayout) rootView, btnBack, btnCenter,
          btnNext, btnPrev, btnSubmitOrComplete, flButtonLeft, flButtonRight, rvCards);
    }
    // Only reached through a break; the normal path returns inside the labeled block, so a binding
    // is never built with a null view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
