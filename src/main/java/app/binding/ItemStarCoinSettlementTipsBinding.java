/*
 * Wraps the item_star_coin_settlement_tips layout, whose root is itself a single TextView, so
 * there are no children to look up and no missing-id path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;

public final class ItemStarCoinSettlementTipsBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * The same TextView as root; bind stores the one view in both fields.
   */
  @NonNull
  public final TextView tipsText;

  public ItemStarCoinSettlementTipsBinding(@NonNull TextView root, @NonNull TextView tipsText) {
    this.root = root;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemStarCoinSettlementTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarCoinSettlementTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_coin_settlement_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarCoinSettlementTipsBinding bind(@NonNull View rootView) {
    // Explicit guard: a null rootView fails, before the cast, with a NullPointerException whose
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView tipsText = (TextView) rootView;

    return new ItemStarCoinSettlementTipsBinding((TextView) rootView, tipsText);
  }
}
