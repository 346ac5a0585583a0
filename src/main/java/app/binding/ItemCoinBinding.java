/*
 * Binds the item_coin layout to a FrameLayout root and two TextViews. inflate builds the view tree
 * and always hands it to bind, which finds txt_name and then txt_sale_price_note; if either is
 * absent it throws a NullPointerException naming that id, and no binding is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemCoinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView salePriceNote;

  public ItemCoinBinding(@NonNull FrameLayout rootView, @NonNull TextView name,
      @NonNull TextView salePriceNote) {
    this.rootView = rootView;
    this.name = name;
    this.salePriceNote = salePriceNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coin, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.txt_sale_price_note;
      TextView salePriceNote = ViewBindings.findChildViewById(rootView, id);
      if (salePriceNote == null) {
        break missingId;
      }

      // Throws ClassCastException unless the item_coin root is a FrameLayout, even after both
      // lookups succeed.
      return new ItemCoinBinding((FrameLayout) rootView, name, salePriceNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
