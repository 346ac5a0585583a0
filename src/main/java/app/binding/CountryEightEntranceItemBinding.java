/*
 * Binds the item_country_eight_entrances layout, exposing its LinearLayout root plus one ImageView
 * and one TextView found by id. Callers either inflate a fresh view or pass an existing one to
 * bind. Both inflate overloads end in bind, which is the only place this class calls the
 * constructor. bind throws if either child id is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class CountryEightEntranceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public CountryEightEntranceItemBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull TextView text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountryEightEntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryEightEntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but attaching is
    // left to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_country_eight_entrances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryEightEntranceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when both children are missing, id still holds
      // img_countryEightEntrance and only that name reaches the message.
      id = R.id.img_countryEightEntrance;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_countryEightEntrance;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CountryEightEntranceItemBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
