/*
 * Holds typed references to the views of the big-map search result layout: two refresh layouts,
 * two result lists and an empty-state image inside a ConstraintLayout root. Both inflate overloads
 * end in bind, and bind can also be called on a root that is already inflated. bind looks up all
 * five children in a fixed order, throws on the first one it cannot find, and passes the views to
 * the constructor. getRoot hands back the root so the caller can place it in a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

public final class BigMapSearchResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleRefreshLayout generalRefreshLayout;

  @NonNull
  public final RecyclerView generalResultList;

  @NonNull
  public final ImageView noContentImage;

  @NonNull
  public final RecyclerView noSpatioResultList;

  @NonNull
  public final SimpleRefreshLayout noSpatioRefreshLayout;

  /**
   * Parameter order differs from field order, because the image comes before the lists. bind
   * passes its arguments in this parameter order, so any reordering here must be matched in bind's
   * constructor call.
   */
  public BigMapSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noContentImage, @NonNull RecyclerView generalResultList,
      @NonNull RecyclerView noSpatioResultList, @NonNull SimpleRefreshLayout generalRefreshLayout,
      @NonNull SimpleRefreshLayout noSpatioRefreshLayout) {
    this.rootView = rootView;
    this.generalRefreshLayout = generalRefreshLayout;
    this.generalResultList = generalResultList;
    this.noContentImage = noContentImage;
    this.noSpatioResultList = noSpatioResultList;
    this.noSpatioRefreshLayout = noSpatioRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigMapSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigMapSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, and false keeps the inflater
    // from attaching the view. Attaching is done just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bigmap_searchresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigMapSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so when a break leaves this block, id still holds the
    // id that was missing. For example, if the first two lookups succeed and the third fails, the
    // message names rv_bigMapSearchResult_noSpatio.
    missingId: {
      id = R.id.img_noContent;
      ImageView noContentImage = ViewBindings.findChildViewById(rootView, id);
      if (noContentImage == null) {
        break missingId;
      }

      id = R.id.rv_bigMapSearchResult_general;
      RecyclerView generalResultList = ViewBindings.findChildViewById(rootView, id);
      if (generalResultList == null) {
        break missingId;
      }

      id = R.id.rv_bigMapSearchResult_noSpatio;
      RecyclerView noSpatioResultList = ViewBindings.findChildViewById(rootView, id);
      if (noSpatioResultList == null) {
        break missingId;
      }

      id = R.id.srl_bigMapSearchResult_general;
      SimpleRefreshLayout generalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalRefreshLayout == null) {
        break missingId;
      }

      id = R.id.srl_bigMapSearchResult_noSpatio;
      SimpleRefreshLayout noSpatioRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSpatioRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new BigMapSearchResultBinding((ConstraintLayout) rootView, noContentImage,
          generalResultList, noSpatioResultList, generalRefreshLayout, noSpatioRefreshLayout);
    }
    // Reached only through a break; the resource name of the missing id is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
