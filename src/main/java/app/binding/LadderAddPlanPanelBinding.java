/*
 * Inflates or binds a panel with a ConstraintLayout root and eleven required children: seven plain
 * Views and four TextViews. Both inflate overloads end in bind, which checks each id in a fixed
 * order and either constructs the binding or throws naming the first one missing. Two of the ids
 * come from another package's R class rather than the app's own. The binding only hands out the
 * stored references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderAddPlanPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The seven View fields from backBlue through top are typed only as View, so any
   * subclass-specific call on them needs a cast by the caller.
   */
  @NonNull
  public final View backBlue;

  @NonNull
  public final View backRed;

  @NonNull
  public final View bottom;

  @NonNull
  public final View bottomMargin;

  @NonNull
  public final View iconCustom;

  @NonNull
  public final View iconSmart;

  @NonNull
  public final View top;

  /**
   * Text fields come in two pairs, a custom pair and a smart pair, each made of a label and a
   * start text.
   */
  @NonNull
  public final TextView txtCustom;

  @NonNull
  public final TextView txtCustomStart;

  @NonNull
  public final TextView txtSmart;

  @NonNull
  public final TextView txtSmartStart;

  /**
   * The parameter order matches the order bind finds the views in; swapping two View arguments of
   * the same type would compile and silently bind the wrong views.
   */
  public LadderAddPlanPanelBinding(@NonNull ConstraintLayout root, @NonNull View backBlue,
      @NonNull View backRed, @NonNull View bottom, @NonNull View bottomMargin,
      @NonNull View iconCustom, @NonNull View iconSmart, @NonNull View top,
      @NonNull TextView txtCustom, @NonNull TextView txtCustomStart, @NonNull TextView txtSmart,
      @NonNull TextView txtSmartStart) {
    this.root = root;
    this.backBlue = backBlue;
    this.backRed = backRed;
    this.bottom = bottom;
    this.bottomMargin = bottomMargin;
    this.iconCustom = iconCustom;
    this.iconSmart = iconSmart;
    this.top = top;
    this.txtCustom = txtCustom;
    this.txtCustomStart = txtCustomStart;
    this.txtSmart = txtSmart;
    this.txtSmartStart = txtSmartStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderAddPlanPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderAddPlanPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The panel is inflated with parent only for layout params; when attachToParent is true it is
    // added afterward, and a null parent would then fail.
    View root = inflater.inflate(R.layout.panel_ladder_add_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderAddPlanPanelBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Eleven checks run in order and stop at the first null, so fixing one missing id can reveal
    // the next only on a later run.
    missingId: {
      id = R.id.back_blue;
      View backBlue = ViewBindings.findChildViewById(rootView, id);
      if (backBlue == null) {
        break missingId;
      }

      id = R.id.back_red;
      View backRed = ViewBindings.findChildViewById(rootView, id);
      if (backRed == null) {
        break missingId;
      }

      // The bottom id is taken from another package's R class; the search matches only the int
      // value, so the layout's bottom view has to carry that same id.
      id = com.lihang.R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomMargin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.icon_custom;
      View iconCustom = ViewBindings.findChildViewById(rootView, id);
      if (iconCustom == null) {
        break missingId;
      }

      id = R.id.icon_smart;
      View iconSmart = ViewBindings.findChildViewById(rootView, id);
      if (iconSmart == null) {
        break missingId;
      }

      // Like bottom, the top id comes from that other package's R class rather than the app's.
      id = com.lihang.R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txt_custom;
      TextView txtCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtCustom == null) {
        break missingId;
      }

      id = R.id.txt_custom_start;
      TextView txtCustomStart = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomStart == null) {
        break missingId;
      }

      id = R.id.txt_smart;
      TextView txtSmart = ViewBindings.findChildViewById(rootView, id);
      if (txtSmart == null) {
        break missingId;
      }

      id = R.id.txt_smart_start;
      TextView txtSmartStart = ViewBindings.findChildViewById(rootView, id);
      if (txtSmartStart == null) {
        break missingId;
      }

      // The cast assumes the panel's root is a ConstraintLayout; any other root type throws
      // ClassCastException after all eleven lookups have passed.
      return new LadderAddPlanPanelBinding((ConstraintLayout) rootView, backBlue, backRed, bottom,
          bottomMargin, iconCustom, iconSmart, top, txtCustom, txtCustomStart, txtSmart,
          txtSmartStart);
    }
    // For example, if icon_smart is missing, id still holds that id here and the message ends with
    // its package:id/icon_smart name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
