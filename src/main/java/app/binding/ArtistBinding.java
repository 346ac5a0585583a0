/*
 * Holds typed references to the views of the artist screen layout: a LinearLayout root with a
 * RecyclerView, a refresh wrapper and a top bar. Both inflate overloads end in bind, and callers
 * with an already inflated view can call bind directly. bind resolves all three children before
 * building the object, so an instance exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class ArtistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final SimpleRefreshLayout srlRefresh;

  @NonNull
  public final TopbarLayout topbarArtist;

  public ArtistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAll,
      @NonNull SimpleRefreshLayout srlRefresh, @NonNull TopbarLayout topbarArtist) {
    this.rootView = rootView;
    this.rvAll = rvAll;
    this.srlRefresh = srlRefresh;
    this.topbarArtist = topbarArtist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root; attaching
    // happens in the next step, so with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block.
    int id;
    // id always holds the ID last tried, so after a break it names the absent view; for example, a
    // missing refresh layout leaves id at R.id.srl_refresh.
    missingId: {
      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, R.id.rv_all);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SimpleRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.topbar_artist;
      TopbarLayout topbarArtist = ViewBindings.findChildViewById(rootView, R.id.topbar_artist);
      if (topbarArtist == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type ends in
      // ClassCastException, not in the missing-view error.
      return new ArtistBinding((LinearLayout) rootView, rvAll, srlRefresh, topbarArtist);
    }
    // The numeric ID is turned into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
