/*
 * Binds the item_figurelist_period layout, a LinearLayout root with two text views found by id.
 * The inflate overloads produce the tree and pass it to bind, which checks the main title and then
 * the subtitle, and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFigurelistPeriodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView subTitle;

  public ItemFigurelistPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainTitle, @NonNull TextView subTitle) {
    this.root = rootView;
    this.mainTitle = mainTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFigurelistPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFigurelistPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachment happens in the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_figurelist_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFigurelistPeriodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // If both titles are missing, only this id is reported, because the break skips the subtitle
      // check.
      id = R.id.txt_item_figurelist_period_maintitle;
      TextView mainTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.txt_item_figurelist_period_subtitle;
      TextView subTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-LinearLayout root throws ClassCastException.
      return new ItemFigurelistPeriodBinding((LinearLayout) rootView, mainTitle, subTitle);
    }
    // getResourceName gives the package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
