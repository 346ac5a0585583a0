/*
 * Binds one function-entrance item: a plain View plus five TextViews inside a ConstraintLayout
 * root. Inflation goes through the two inflate overloads into bind, which looks up the six
 * children in a fixed order and stops at the first one absent. A complete set becomes the
 * immutable binding; a gap becomes a NullPointerException carrying the missing resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class MineFunctionEntranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View redDotOrder;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtJoinStudy;

  @NonNull
  public final TextView txtMyOrder;

  @NonNull
  public final TextView txtRedemptionCode;

  @NonNull
  public final TextView txtAlleTor;

  public MineFunctionEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View redDotOrder, @NonNull TextView txtDownload, @NonNull TextView txtJoinStudy,
      @NonNull TextView txtMyOrder, @NonNull TextView txtRedemptionCode,
      @NonNull TextView txtAlleTor) {
    this.rootView = rootView;
    this.redDotOrder = redDotOrder;
    this.txtDownload = txtDownload;
    this.txtJoinStudy = txtJoinStudy;
    this.txtMyOrder = txtMyOrder;
    this.txtRedemptionCode = txtRedemptionCode;
    this.txtAlleTor = txtAlleTor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not the parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.item_mine_fragment_function_entrance, parent, false);
    // Callers asking for attachment must pass a parent; with a null parent this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFunctionEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run red_dot_order, txt_download, txt_join_study, txt_my_order, txt_redemption_code,
    // txt_star_exchange. If both txt_join_study and txt_my_order are missing, only txt_join_study
    // is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.red_dot_order;
      // Typed as plain View, so any view class under this id satisfies the lookup.
      View redDotOrder = ViewBindings.findChildViewById(rootView, id);
      if (redDotOrder == null) {
        break missingId;
      }

      id = R.id.txt_download;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_join_study;
      TextView txtJoinStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtJoinStudy == null) {
        break missingId;
      }

      id = R.id.txt_my_order;
      TextView txtMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtMyOrder == null) {
        break missingId;
      }

      id = R.id.txt_redemption_code;
      TextView txtRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (txtRedemptionCode == null) {
        break missingId;
      }

      // The txtAlleTor field is filled from the id txt_star_exchange. When renaming the view in
      // the layout, search for this id, not the field name.
      id = R.id.txt_star_exchange;
      TextView txtAlleTor = ViewBindings.findChildViewById(rootView, id);
      if (txtAlleTor == null) {
        break missingId;
      }

      // Reached only once all six lookups succeeded; the cast needs a ConstraintLayout root or it
      // throws ClassCastException.
      return new MineFunctionEntranceBinding((ConstraintLayout) rootView, redDotOrder, txtDownload,
          txtJoinStudy, txtMyOrder, txtRedemptionCode, txtAlleTor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
