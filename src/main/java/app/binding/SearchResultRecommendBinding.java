/*
 * Binds the recommend section of a search result: a ConstraintLayout holding a line view, a
 * RecyclerView container and a title. Here R is imported from com.folioreader, so line and
 * tv_title are read through it, while the layout and rv_container are named with a fully qualified
 * R. bind finds the three children in order and throws, naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes line before container, the reverse of the field order, so positional
   * calls must follow this list.
   */
  public SearchResultRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull RecyclerView container, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the value passed to bind is always the inflated root.
    View root = inflater.inflate(
        com.brimemex.dls.marble.R.layout.cell_searchresult_overall2_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultRecommendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.rv_container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting happens after all lookups, so a wrong root type surfaces as ClassCastException
      // only when every child exists.
      return new SearchResultRecommendBinding((ConstraintLayout) rootView, line, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
