/*
 * Wraps the figure-list layout, a FrameLayout root that holds a RecyclerView and a
 * SimpleRefreshLayout. inflate builds the layout and hands its root to bind. bind looks up both
 * views and fails with the resource name of the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

/**
 * A view binding for fragment_country_figure_figurelist.xml, a layout file found in
 * [res/layout][com.brimemex.dls.marble.R.layout].
 */
public final class FragmentCountryFigureFigurelistBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewFigurelist;

  @NonNull
  public final SimpleRefreshLayout srlFigurelist;

  public FragmentCountryFigureFigurelistBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerviewFigurelist, @NonNull SimpleRefreshLayout srlFigurelist) {
    this.rootView = rootView;
    this.recyclerviewFigurelist = recyclerviewFigurelist;
    this.srlFigurelist = srlFigurelist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryFigureFigurelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryFigureFigurelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by addView only when asked; a true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_country_figure_figurelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryFigureFigurelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If the recycler view is found but the refresh layout is not, id is left as
    // R.id.srl_fragment_figurelist and the message names that resource.
    missingId: {
      // Field names drop "fragment" from their ids: recyclerviewFigurelist is found by
      // recyclerview_fragment_figurelist, and srlFigurelist by srl_fragment_figurelist.
      id = R.id.recyclerview_fragment_figurelist;
      RecyclerView recyclerviewFigurelist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFigurelist == null) {
        break missingId;
      }

      id = R.id.srl_fragment_figurelist;
      SimpleRefreshLayout srlFigurelist = ViewBindings.findChildViewById(rootView, id);
      if (srlFigurelist == null) {
        break missingId;
      }

      return new FragmentCountryFigureFigurelistBinding((FrameLayout) rootView,
          recyclerviewFigurelist, srlFigurelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
