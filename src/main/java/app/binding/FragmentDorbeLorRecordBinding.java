/*
 * Binds a ConstraintLayout-rooted layout that combines a press button, a MarkerScratchView, a
 * SimpleOutlineLayout mask, two plain views and an included card. bind resolves each child by id
 * in order. For the card, it wraps the found view in its own ViewCardBinding, so the result nests
 * one binding inside another. Any absent child stops binding with a NullPointerException naming
 * its id. inflate only creates the tree and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.MarkerScratchView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class FragmentDorbeLorRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class under this id, and callers get no
   * subclass methods from this field.
   */
  @NonNull
  public final View anchorRight;

  @NonNull
  public final PressEffectButton btnSubmitOrComplete;

  @NonNull
  public final MarkerScratchView scratchView;

  @NonNull
  public final SimpleOutlineLayout solMask;

  @NonNull
  public final View vButtonBg;

  /**
   * Holds a nested binding, not a view. The root of that binding is the view found under
   * R.id.view_card.
   */
  @NonNull
  public final ViewCardBinding viewCard;

  public FragmentDorbeLorRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View anchorRight, @NonNull PressEffectButton btnSubmitOrComplete,
      @NonNull MarkerScratchView scratchView, @NonNull SimpleOutlineLayout solMask,
      @NonNull View vButtonBg, @NonNull ViewCardBinding viewCard) {
    this.rootView = rootView;
    this.anchorRight = anchorRight;
    this.btnSubmitOrComplete = btnSubmitOrComplete;
    this.scratchView = scratchView;
    this.solMask = solMask;
    this.vButtonBg = vButtonBg;
    this.viewCard = viewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDorbeLorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching. It adds the root only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentDorbeLorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teen_ladder_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDorbeLorRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.anchor_right;
      View anchorRight = ViewBindings.findChildViewById(rootView, id);
      if (anchorRight == null) {
        break missingId;
      }

      id = R.id.btn_submit_or_complete;
      PressEffectButton btnSubmitOrComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOrComplete == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      MarkerScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.sol_mask;
      SimpleOutlineLayout solMask = ViewBindings.findChildViewById(rootView, id);
      if (solMask == null) {
        break missingId;
      }

      id = R.id.v_button_bg;
      View vButtonBg = ViewBindings.findChildViewById(rootView, id);
      if (vButtonBg == null) {
        break missingId;
      }

      // The card is first found as a plain View so that its absence takes the same break path as
      // the other lookups. Only after that check is it handed to ViewCardBinding.bind, and any
      // exception from that call is not caught here.
      id = R.id.view_card;
      View viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }
      ViewCardBinding binding_viewCard = ViewCardBinding.bind(viewCard);

      // The root is cast rather than found, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after every lookup and the nested bind have succeeded.
      return new FragmentDorbeLorRecordBinding((ConstraintLayout) rootView, anchorRight,
          btnSubmitOrComplete, scratchView, solMask, vButtonBg, binding_viewCard);
    }
    // For example, with scratch_view absent, id still equals R.id.scratch_view, and the message
    // carries its full resource name from the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
