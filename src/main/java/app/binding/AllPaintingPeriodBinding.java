/*
 * Holds direct references to the period item layout's RelativeLayout root, a selection icon and a
 * period label. bind finds both children by id under an existing root and throws if either is
 * missing. inflate creates the layout first and then hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * ViewBinding for R.layout.item_allpainting_period
 **/
public final class AllPaintingPeriodBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView periodText;

  public AllPaintingPeriodBinding(@NonNull RelativeLayout root,
      @NonNull ImageView selectedIcon, @NonNull TextView periodText) {
    this.root = root;
    this.selectedIcon = selectedIcon;
    this.periodText = periodText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllPaintingPeriodBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump out with id still holding the view that was not
    // found, so the error names the first missing one in lookup order, icon before text.
    missingId: {
      id = R.id.img_selected_right;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_allpainting_allperiod_period;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      return new AllPaintingPeriodBinding((RelativeLayout) rootView, selectedIcon, periodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AllPaintingPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPaintingPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_allpainting_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
