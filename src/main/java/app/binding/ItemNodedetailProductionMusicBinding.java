/*
 * Binds a music production item that is inflated straight into a given parent, which then acts as
 * the binding root. inflate adds the layout's views to that parent and passes the parent to bind.
 * bind finds a divider, a play icon and three text views in order, and throws on the first one
 * that is missing. IDs are read from two R classes: divider and tv_title come from the imported R,
 * and the rest use fully qualified references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

public final class ItemNodedetailProductionMusicBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView txtAudition;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtTitle;

  public ItemNodedetailProductionMusicBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView imgPlay, @NonNull TextView txtAudition, @NonNull TextView txtAuthor,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgPlay = imgPlay;
    this.txtAudition = txtAudition;
    this.txtAuthor = txtAuthor;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodedetailProductionMusicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // Runtime guard for the @NonNull parameter, because the layout is attached to this parent and
    // bind uses it as the root.
    if (root == null) {
      throw new NullPointerException("parent");
    }

    // The layout comes from the fully qualified R class. The two-argument inflate attaches its
    // views to root instead of returning a separate root view.
    inflater.inflate(com.brimemex.dls.marble.R.layout.item_nodedetail_production_music, root);
    return bind(root);
  }

  @NonNull
  public static ItemNodedetailProductionMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID and tv_title are taken from the imported R class, unlike img_play, tv_audition and
      // tv_author below, so the search uses that class's value.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView,
          com.brimemex.dls.marble.R.id.img_play);
      if (imgPlay == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_audition;
      TextView txtAudition = ViewBindings.findChildViewById(rootView,
          com.brimemex.dls.marble.R.id.tv_audition);
      if (txtAudition == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView,
          com.brimemex.dls.marble.R.id.tv_author);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemNodedetailProductionMusicBinding(rootView, divider, imgPlay, txtAudition,
          txtAuthor, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
