/*
 * Binds the cell_searchresult_overall2_timemap layout, exposing its TitleStickView and two image
 * views through final fields. Callers inflate through either overload or bind an existing view;
 * all paths end in bind, which builds the binding only when all three children are present under
 * the root and otherwise throws with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;

public final class CellSearchresultOverall2TimemapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TitleStickView titleStickView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  public CellSearchresultOverall2TimemapBinding(@NonNull ConstraintLayout root,
      @NonNull TitleStickView titleStickView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond) {
    this.root = root;
    this.titleStickView = titleStickView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellSearchresultOverall2TimemapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSearchresultOverall2TimemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself, keeping parent's layout
    // params; the manual addView follows only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_timemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSearchresultOverall2TimemapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view, so the exception names the
    // first missing child in the order titleStickView, imageFirst, imageSecond.
    missingId: {
      id = R.id.titleStickView;
      TitleStickView titleStickView = ViewBindings.findChildViewById(rootView, id);
      if (titleStickView == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tmp;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.tmp1;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new CellSearchresultOverall2TimemapBinding((ConstraintLayout) rootView, titleStickView,
          imageFirst, imageSecond);
    }
    // The resource name gives a readable package:type/entry label in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
