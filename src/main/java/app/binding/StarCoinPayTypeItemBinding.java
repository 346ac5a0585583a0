/*
 * Binds a pay type RecyclerView and TextView in the item_star_coin_settlement_pay_type layout. The
 * layout's ConstraintLayout root is exposed both as root and as contentLayout. inflate builds the
 * layout and passes its root to bind. bind casts the root, looks up rv_pay_type and then
 * tv_pay_type, and throws a NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class StarCoinPayTypeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * When built by bind this is the same object as root, so changes made through either field
   * affect the one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView payTypeList;

  @NonNull
  public final TextView payTypeText;

  public StarCoinPayTypeItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView payTypeList,
      @NonNull TextView payTypeText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.payTypeList = payTypeList;
    this.payTypeText = payTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StarCoinPayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarCoinPayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. Attaching happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_star_coin_settlement_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCoinPayTypeItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when both child views exist.
    int id;
    missingId: {
      id = R.id.rv_pay_type;
      RecyclerView payTypeList = ViewBindings.findChildViewById(rootView, id);
      if (payTypeList == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      // Both lookups succeeded, and root and contentLayout receive the same view.
      return new StarCoinPayTypeItemBinding((ConstraintLayout) rootView, contentLayout,
          payTypeList, payTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
