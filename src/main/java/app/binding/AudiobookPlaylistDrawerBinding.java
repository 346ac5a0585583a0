/*
 * Holds typed references to the views of the audiobook playlist drawer: a list, a refresh
 * container and a close label under a LinearLayout root. Both inflate overloads end in bind, which
 * can also be called on a view inflated elsewhere. bind looks up each required child by ID and
 * throws if one is absent, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code drawer_audiobook_playlist.xml}
 *
 */
public final class AudiobookPlaylistDrawerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerviewPopupPlaylist;

  @NonNull
  public final SimpleRefreshLayout srl;

  @NonNull
  public final TextView txtClose;

  public AudiobookPlaylistDrawerBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerviewPopupPlaylist, @NonNull SimpleRefreshLayout srl,
      @NonNull TextView txtClose) {
    this.root = root;
    this.recyclerviewPopupPlaylist = recyclerviewPopupPlaylist;
    this.srl = srl;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudiobookPlaylistDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookPlaylistDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent but
    // still returns the root itself. Attaching is then done by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.drawer_audiobook_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookPlaylistDrawerBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out past the constructor, and id then holds the last ID tried. If
    // the list and refresh layout are found but the close label is not, the message names
    // txt_close.
    missingId: {
      id = R.id.recyclerview_popup_playlist;
      RecyclerView recyclerviewPopupPlaylist =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPopupPlaylist == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout srl = (SimpleRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      return new AudiobookPlaylistDrawerBinding((LinearLayout) rootView,
          recyclerviewPopupPlaylist, srl, txtClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
