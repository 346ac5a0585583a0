/*
 * Binds the drawer_audiobook_itemlist layout: a LinearLayout root containing a RecyclerView, a
 * SimpleRefreshLayout and a close TextView. inflate creates the view tree and delegates to bind.
 * bind resolves the three children in a fixed order and either returns a fully populated binding
 * or throws NullPointerException carrying the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerAudiobookItemlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerviewPopupItemlist;

  /**
   * Held by its concrete SimpleRefreshLayout type, so callers reach its own methods without
   * casting.
   */
  @NonNull
  public final SimpleRefreshLayout srl;

  @NonNull
  public final TextView txtClose;

  public DrawerAudiobookItemlistBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerviewPopupItemlist, @NonNull SimpleRefreshLayout srl,
      @NonNull TextView txtClose) {
    this.root = root;
    this.recyclerviewPopupItemlist = recyclerviewPopupItemlist;
    this.srl = srl;
    this.txtClose = txtClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrawerAudiobookItemlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerAudiobookItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_audiobook_itemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerAudiobookItemlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: recyclerview_popup_itemlist, then srl, then txt_close. The first
    // null stops the search and leaves its id for the error message.
    missingId: {
      id = R.id.recyclerview_popup_itemlist;
      RecyclerView recyclerviewPopupItemlist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPopupItemlist == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root is some other
      // type, even after all three children were found.
      return new DrawerAudiobookItemlistBinding((LinearLayout) rootView,
          recyclerviewPopupItemlist, srl, txtClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
