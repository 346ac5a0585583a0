/*
 * Binds panel_global_popup_redeem, a ConstraintLayout root with eleven children: several plain
 * views, a constraint Barrier, a button text, a result list, an animation view, a scroll view and
 * a title. inflate creates the tree, and bind resolves every child in declaration order. Only when
 * all eleven are present does bind construct the binding; otherwise it throws a
 * NullPointerException naming the first missing ID. The fields are final, so a binding keeps
 * pointing into the one tree it was built from.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RedeemPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as View, so the lookup accepts a view of any type with this ID. The same holds for
   * backgroundTop, bottomMargin, btnBack and close.
   */
  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final View backgroundTop;

  /**
   * A ConstraintLayout helper, required and found by ID like the other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final TextView btn;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View close;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the given references as they are. Lookups and checks happen only in bind.
   */
  public RedeemPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundBottom, @NonNull View backgroundTop,
      @NonNull Barrier barrier, @NonNull View bottomMargin,
      @NonNull TextView btn, @NonNull View btnBack, @NonNull View close,
      @NonNull LinearLayout llResult, @NonNull LottieAnimationView lottie,
      @NonNull ScrollView scrollView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.barrier = barrier;
    this.bottomMargin = bottomMargin;
    this.btn = btn;
    this.btnBack = btnBack;
    this.close = close;
    this.llResult = llResult;
    this.lottie = lottie;
    this.scrollView = scrollView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the popup root rather than the parent.
    // Attaching, if wanted, is done by hand next.
    View root = inflater.inflate(R.layout.panel_global_popup_redeem, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // With eleven lookups, the first failing ID wins. If btn and lottie are both absent, the four
    // lookups before btn succeed and the error names btn.
    missingId: {
      id = R.id.background_bottom;
      View backgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBottom == null) {
        break missingId;
      }

      id = R.id.background_top;
      View backgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnBack;
      View btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // This ID is taken from a different package than the other lookups, so the layout's scroll
      // view must carry that package's ID.
      id = com.lihang.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups. A root that is not a ConstraintLayout gives
      // ClassCastException.
      return new RedeemPopupBinding((ConstraintLayout) rootView, backgroundBottom, backgroundTop,
          barrier, bottomMargin, btn, btnBack, close, llResult, lottie, scrollView, txtTitle);
    }
    // Converts the failed id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
