/*
 * Binds a search result row that groups three music item views separated by two divider lines. The
 * static inflate methods create the row from its layout and delegate to bind. bind looks up five
 * children in order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id by its resource name. Fields are final and set
 * once in the constructor, so a binding always reflects the view tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lihang.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.MusicItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MusicAggItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final MusicItemView musicItemView1;

  @NonNull
  public final MusicItemView musicItemView2;

  @NonNull
  public final MusicItemView musicItemView3;

  public MusicAggItemBinding(@NonNull ConstraintLayout root, @NonNull View line1,
      @NonNull View line2, @NonNull MusicItemView musicItemView1,
      @NonNull MusicItemView musicItemView2, @NonNull MusicItemView musicItemView3) {
    this.root = root;
    this.line1 = line1;
    this.line2 = line2;
    this.musicItemView1 = musicItemView1;
    this.musicItemView2 = musicItemView2;
    this.musicItemView3 = musicItemView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicAggItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no container: the row gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicAggItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the row itself rather than the parent,
    // and bind needs the row as its root.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_searchresult_overall2_music_agg,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicAggItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null. For example, if line2 is absent, line1 has already been
    // found, the break skips the music items, and id still holds line2's id for the message.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.musicItemView1;
      MusicItemView musicItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (musicItemView1 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.musicItemView2;
      MusicItemView musicItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (musicItemView2 == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.musicItemView3;
      MusicItemView musicItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (musicItemView3 == null) {
        break missingId;
      }

      return new MusicAggItemBinding((ConstraintLayout) rootView, line1, line2, musicItemView1,
          musicItemView2, musicItemView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
