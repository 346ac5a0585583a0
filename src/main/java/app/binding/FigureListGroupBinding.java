/*
 * Binds a group header row layout whose only required child is its main title text view, and
 * exposes that view alongside the root. inflate builds the view and hands it to bind, which looks
 * the title up once and throws right away if it is absent.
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

public final class FigureListGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView txtItemFigurelistGroup1Maintitle;

  public FigureListGroupBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextView txtItemFigurelistGroup1Maintitle) {
    this.rootLayout = rootView;
    this.txtItemFigurelistGroup1Maintitle = txtItemFigurelistGroup1Maintitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FigureListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FigureListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_figurelist_group1, parent, false);
    // A non-null parent is required when attaching, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FigureListGroupBinding bind(@NonNull View rootView) {
    int id = R.id.txt_item_figurelist_group1_maintitle;
    TextView txtItemFigurelistGroup1Maintitle = ViewBindings.findChildViewById(rootView, id);
    // There is only one lookup, so no labeled block is needed and the missing id is reported here
    // with its resource name.
    if (txtItemFigurelistGroup1Maintitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws.
    return new FigureListGroupBinding((LinearLayout) rootView, txtItemFigurelistGroup1Maintitle);
  }
}
