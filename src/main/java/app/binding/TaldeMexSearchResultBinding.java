/*
 * Binds the activity_science_history_search_result layout to typed fields: a SearchLayout, a
 * RecyclerView, a SimpleRefreshLayout, two Space views and the ConstraintLayout root. The class
 * name and the layout name differ, so searching by one will not find the other. inflate creates
 * the tree and passes the root to bind. bind looks the children up in order and throws a
 * NullPointerException with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchLayout;

public final class TaldeMexSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SearchLayout layoutSearch;

  /**
   * When built by bind this is the same object as root, since bind assigns rootView to both; it is
   * not looked up by id, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvTaldeMex;

  @NonNull
  public final Space spaceCancel;

  @NonNull
  public final Space spaceInput;

  @NonNull
  public final SimpleRefreshLayout srlTaldeMex;

  public TaldeMexSearchResultBinding(@NonNull ConstraintLayout root,
      @NonNull SearchLayout layoutSearch, @NonNull ConstraintLayout content,
      @NonNull RecyclerView rvTaldeMex, @NonNull Space spaceCancel, @NonNull Space spaceInput,
      @NonNull SimpleRefreshLayout srlTaldeMex) {
    this.root = root;
    this.layoutSearch = layoutSearch;
    this.content = content;
    this.rvTaldeMex = rvTaldeMex;
    this.spaceCancel = spaceCancel;
    this.spaceInput = spaceInput;
    this.srlTaldeMex = srlTaldeMex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaldeMexSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaldeMexSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attachment happens through addView and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_science_history_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaldeMexSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_search;
      SearchLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The root layout itself is also exposed as the content view.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // The ids rv_taldeMex and srl_taldeMex keep their mixed-case spelling; the layout's ids must
      // match them exactly or these lookups fail.
      id = R.id.rv_taldeMex;
      RecyclerView rvTaldeMex = ViewBindings.findChildViewById(rootView, id);
      if (rvTaldeMex == null) {
        break missingId;
      }

      id = R.id.space_cancel;
      Space spaceCancel = ViewBindings.findChildViewById(rootView, id);
      if (spaceCancel == null) {
        break missingId;
      }

      id = R.id.space_input;
      Space spaceInput = ViewBindings.findChildViewById(rootView, id);
      if (spaceInput == null) {
        break missingId;
      }

      id = R.id.srl_taldeMex;
      SimpleRefreshLayout srlTaldeMex = ViewBindings.findChildViewById(rootView, id);
      if (srlTaldeMex == null) {
        break missingId;
      }

      // content and root both receive the same rootView cast to ConstraintLayout.
      return new TaldeMexSearchResultBinding((ConstraintLayout) rootView, layoutSearch,
          content, rvTaldeMex, spaceCancel, spaceInput, srlTaldeMex);
    }
    // id is whichever of the five looked-up ids failed. The content step sets no id, so it never
    // appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
