/*
 * Binds the ladder result screen layout: a ConstraintLayout root with three AlphaEffectButton
 * views, a LinearLayout, two image views, a RecyclerView, a text view and a plain View. The
 * inflate overloads create the view tree and call bind. bind looks up the nine children in
 * declaration order and constructs the binding only when all are present. The fields are public
 * and final, so callers read views straight from the binding and cannot swap them after it is
 * built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * A view binding class for the layout R.layout.fragment_ws_ladder_result.
 */
public final class LadderResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AlphaEffectButton btnAgain;

  @NonNull
  public final AlphaEffectButton btnBack;

  @NonNull
  public final AlphaEffectButton btnFinish;

  @NonNull
  public final LinearLayout flButtons;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivLeftBottom;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final View vGap;

  /**
   * Each argument lands in the field of the same name; nothing is checked here, so the non-null
   * rule rests on bind or on the caller.
   */
  public LadderResultBinding(@NonNull ConstraintLayout root, @NonNull AlphaEffectButton btnAgain,
      @NonNull AlphaEffectButton btnBack, @NonNull AlphaEffectButton btnFinish,
      @NonNull LinearLayout flButtons, @NonNull ImageView ivCloud, @NonNull ImageView ivLeftBottom,
      @NonNull RecyclerView rvResult, @NonNull TextView tvFinish, @NonNull View vGap) {
    this.root = root;
    this.btnAgain = btnAgain;
    this.btnBack = btnBack;
    this.btnFinish = btnFinish;
    this.flButtons = flButtons;
    this.ivCloud = ivCloud;
    this.ivLeftBottom = ivLeftBottom;
    this.rvResult = rvResult;
    this.tvFinish = tvFinish;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; with attachToParent true the view is added by
    // addView instead, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ws_ladder_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderResultBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_again;
      // Lookup order decides only the message: if btn_again and rv_result were both missing, id
      // would still be R.id.btn_again at the break, so only btn_again is named.
      AlphaEffectButton btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AlphaEffectButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.fl_buttons;
      LinearLayout flButtons = ViewBindings.findChildViewById(rootView, id);
      if (flButtons == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_left_bottom;
      ImageView ivLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBottom == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.v_gap;
      // vGap is typed as plain View, so a view of any class with id v_gap is accepted here.
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast follows, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new LadderResultBinding((ConstraintLayout) rootView, btnAgain, btnBack, btnFinish,
          flButtons, ivCloud, ivLeftBottom, rvResult, tvFinish, vGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
