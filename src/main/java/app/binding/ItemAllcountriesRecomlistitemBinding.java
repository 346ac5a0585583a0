/*
 * Binds a list item for recommended country entries, a rounded image and a name text under a
 * RelativeLayout root, to final fields. inflate builds the item and bind resolves both children by
 * id, throwing a NullPointerException that names the first missing id. The root must be a
 * RelativeLayout, or the final cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ItemAllcountriesRecomlistitemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView roundimgAllcountriesRecomcountry;

  @NonNull
  public final TextView tvAllcountriesRecomname;

  public ItemAllcountriesRecomlistitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView roundimgAllcountriesRecomcountry,
      @NonNull TextView tvAllcountriesRecomname) {
    this.rootView = rootView;
    this.roundimgAllcountriesRecomcountry = roundimgAllcountriesRecomcountry;
    this.tvAllcountriesRecomname = tvAllcountriesRecomname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllcountriesRecomlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params; a list or container must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllcountriesRecomlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachment is done by addView when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_allcountries_recomlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllcountriesRecomlistitemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.roundimg_allcountries_recomcountry;
      // Must be a RoundImageView or a subclass; another view class with this id fails the
      // assignment with ClassCastException.
      RoundImageView roundimgAllcountriesRecomcountry = ViewBindings.findChildViewById(rootView, id);
      if (roundimgAllcountriesRecomcountry == null) {
        break missingId;
      }

      id = R.id.tv_allcountries_recomname;
      TextView tvAllcountriesRecomname = ViewBindings.findChildViewById(rootView, id);
      if (tvAllcountriesRecomname == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both children were found, so a missing child is
      // reported before a wrong root type.
      return new ItemAllcountriesRecomlistitemBinding((RelativeLayout) rootView,
          roundimgAllcountriesRecomcountry, tvAllcountriesRecomname);
    }
    // id holds whichever lookup failed; a missing name text gives a message naming
    // tv_allcountries_recomname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
