/*
 * Binds a popup list item layout with a RelativeLayout root to its tick image and territory year
 * text. inflate creates the tree, optionally adds it to a parent, and hands it to bind. bind looks
 * up both views by ID and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCountryPopupwindowYearBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final TextView territoryYearText;

  public ItemCountryPopupwindowYearBinding(@NonNull RelativeLayout root,
      @NonNull ImageView tickImage, @NonNull TextView territoryYearText) {
    this.root = root;
    this.tickImage = tickImage;
    this.territoryYearText = territoryYearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCountryPopupwindowYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryPopupwindowYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_country_popupwindow_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryPopupwindowYearBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the ID not found; for example, if the tick image is present but
    // the year text is not, the message names tv_country_popupwindow_territoryYear.
    missingId: {
      id = R.id.img_country_popupwindow_tick;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.tv_country_popupwindow_territoryYear;
      TextView territoryYearText = ViewBindings.findChildViewById(rootView, id);
      if (territoryYearText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item's root is not a RelativeLayout.
      return new ItemCountryPopupwindowYearBinding((RelativeLayout) rootView, tickImage,
          territoryYearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
