/*
 * Binds a card's icon and two text views that are inflated straight into a caller-supplied parent,
 * so the binding's root is that parent itself rather than a new view. inflate adds the layout's
 * views to parent and then calls bind on parent. bind looks up each child by id in a fixed order.
 * It either returns a binding holding all three views or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

public final class CardBottomMenuLabelBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView name;

  public CardBottomMenuLabelBinding(@NonNull View root, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull TextView name) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CardBottomMenuLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs even though the parameter is marked non-null: a null parent throws
    // NullPointerException with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind below finds them among
    // parent's descendants and keeps parent as root.
    inflater.inflate(com.brimemex.dls.marble.R.layout.card_bottom_menu_label, parent);
    return bind(parent);
  }

  @NonNull
  public static CardBottomMenuLabelBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new CardBottomMenuLabelBinding(rootView, icon, label, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
