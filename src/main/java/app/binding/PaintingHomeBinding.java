/*
 * Binds the activity_painting_home screen: a ConstraintLayout root with back and search icons, a
 * search image, a RecyclerView, a search text field, a SimpleRefreshLayout and a divider line. The
 * two inflate overloads both inflate the layout and pass its root to bind, which resolves the
 * seven children by ID, each once and in a fixed order, and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaintingHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final View divider;

  public PaintingHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView searchButton, @NonNull ImageView searchImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchText,
      @NonNull SimpleRefreshLayout refreshLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.searchImage = searchImage;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.refreshLayout = refreshLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the return value is its own root;
    // attaching, if asked, follows with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_painting_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingHomeBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    // Each step writes id before searching, so the exception reports the first absent view; with
    // all seven present the block returns and the throw below is never reached.
    missingId: {
      id = R.id.img_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.img_search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID comes from com.lihang.R, while the layout and the other IDs use
      // com.brimemex.dls.marble.R. Lookup compares integer values only, so it must match the ID in the
      // inflated layout.
      id = com.lihang.R.id.search_src_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.simpleRefreshLayout;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.v_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even when
      // every child was found.
      return new PaintingHomeBinding((ConstraintLayout) rootView, backButton, searchButton,
          searchImage, recyclerView, searchText, refreshLayout, divider);
    }
    // Turns the failed integer ID into its package:type/entry resource name so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
