/*
 * Binds the layout_community_detail_hotsearch layout, exposing its LinearLayout root, a
 * FlexboxLayout and a divider view. inflate creates the view tree and hands it to bind. bind finds
 * the two children in order and throws, naming the first ID that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityDetailHotSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FlexboxLayout hotSearchFlexbox;

  @NonNull
  public final View divider;

  public CommunityDetailHotSearchBinding(@NonNull LinearLayout root,
      @NonNull FlexboxLayout hotSearchFlexbox, @NonNull View divider) {
    this.root = root;
    this.hotSearchFlexbox = hotSearchFlexbox;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityDetailHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDetailHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching. When the caller asks for attachment, the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_community_detail_hotsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailHotSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flexbox_hotSearch;
      FlexboxLayout hotSearchFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchFlexbox == null) {
        break missingId;
      }

      // This ID constant is taken from another package's generated R class; only its integer value
      // matters for the search below rootView.
      id = com.folioreader.R.id.v_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new CommunityDetailHotSearchBinding((LinearLayout) rootView, hotSearchFlexbox,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
