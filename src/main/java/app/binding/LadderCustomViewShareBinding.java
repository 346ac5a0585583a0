/*
 * Gives typed access to the views of the fragment_ladder_custom_view_share layout, whose
 * ConstraintLayout root contains a close button, five LinearLayout buttons, a FrameLayout, a
 * divider image and two scroll containers. Callers get an instance from inflate, which inflates
 * the layout and hands its root to bind, or from bind alone when the root already exists. bind
 * looks up the ten children one after another and creates the binding only if every lookup
 * succeeds. The fields are final and assigned once, so they keep pointing at the same views for
 * the life of the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class LadderCustomViewShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A PressEffectButton, a custom view type, so bind looks it up under that type rather than as a
   * plain Button.
   */
  @NonNull
  public final PressEffectButton btnClose;

  @NonNull
  public final LinearLayout btnQq;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final LinearLayout btnWeibo;

  @NonNull
  public final LinearLayout btnWx;

  @NonNull
  public final LinearLayout btnWxCircle;

  /**
   * A FrameLayout found by id like the others; callers can add their own child views to it.
   */
  @NonNull
  public final FrameLayout flCustomView;

  @NonNull
  public final ImageView ivDivider;

  /**
   * Both this NestedScrollView and the ScrollView below are required; a layout with only one of
   * them makes bind throw.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ScrollView sv;

  public LadderCustomViewShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressEffectButton btnClose, @NonNull LinearLayout btnQq,
      @NonNull LinearLayout btnSave, @NonNull LinearLayout btnWeibo,
      @NonNull LinearLayout btnWx, @NonNull LinearLayout btnWxCircle,
      @NonNull FrameLayout flCustomView, @NonNull ImageView ivDivider,
      @NonNull NestedScrollView nsv, @NonNull ScrollView sv) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnQq = btnQq;
    this.btnSave = btnSave;
    this.btnWeibo = btnWeibo;
    this.btnWx = btnWx;
    this.btnWxCircle = btnWxCircle;
    this.flCustomView = flCustomView;
    this.ivDivider = ivDivider;
    this.nsv = nsv;
    this.sv = sv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderCustomViewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is neither attached nor
    // given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderCustomViewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // explicitly, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_ladder_custom_view_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderCustomViewShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The ten lookups run in this order, and the first null one decides which id is named in the
    // exception; btn_close is checked first.
    missingId: {
      id = R.id.btn_close;
      // ViewBindings.findChildViewById looks for the id among rootView's descendants and returns
      // null when no view has it.
      PressEffectButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      LinearLayout btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      LinearLayout btnWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      LinearLayout btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.btn_wx_circle;
      LinearLayout btnWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnWxCircle == null) {
        break missingId;
      }

      id = R.id.fl_custom_view;
      FrameLayout flCustomView = ViewBindings.findChildViewById(rootView, id);
      if (flCustomView == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the root is cast, which throws if it
      // is not a ConstraintLayout.
      return new LadderCustomViewShareBinding((ConstraintLayout) rootView, btnClose, btnQq, btnSave,
          btnWeibo, btnWx, btnWxCircle, flCustomView, ivDivider, nsv, sv);
    }
    // id still holds the value from the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
