/*
 * Binds a search-result item with an icon, a title and a summary text in a ConstraintLayout root.
 * inflate builds the root and hands it to bind. bind finds the three children in order or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

/** A binding-compatible implementation of {@link com.brimemex.dls.marble.R.layout#item_search_pillar_result}. */
public final class SearchPillarResultBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final TextView summaryText;

  @NonNull public final TextView titleText;

  public SearchPillarResultBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView summaryText,
      @NonNull TextView titleText
) {
    this.rootView = rootView;
    this.icon = icon;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPillarResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPillarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the fully qualified R class. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_search_pillar_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPillarResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Here R.id refers to the imported R class, while tv_summary below is read from the fully
      // qualified one. Both are plain int ids passed to the same lookup.
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SearchPillarResultBinding((ConstraintLayout) rootView, icon, summaryText,
          titleText);
    }
    // id holds the last assigned id, the one not found; for example, a missing tv_title yields a
    // name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
