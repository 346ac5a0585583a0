/*
 * Binds one payment-type row of a settlement list: a check icon, a type icon and a type label in a
 * LinearLayout root. inflate produces the row and passes it to bind. bind resolves the three
 * children in order and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStarCoinSettlementPayTypeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeText;

  public ItemStarCoinSettlementPayTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkIcon, @NonNull ImageView typeIcon, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarCoinSettlementPayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarCoinSettlementPayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the row root. Attaching is done by addView only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_star_coin_settlement_pay_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarCoinSettlementPayTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup. Example: if iv_check exists but iv_type does not, the block
      // breaks with id equal to R.id.iv_type and the message names iv_type.
      id = R.id.iv_check;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element. The checks above guarantee the three
      // children passed are non-null.
      return new ItemStarCoinSettlementPayTypeItemBinding((LinearLayout) rootView, checkIcon,
          typeIcon, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
