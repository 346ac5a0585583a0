/*
 * Gives typed access to the five views that the big map search screen binds: two frame containers,
 * a search layout, a tag flow layout and a text view. inflate builds the layout and passes its
 * root to bind. bind looks up each child in a fixed order and returns a binding only when all are
 * present; otherwise it throws with the name of the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.SearchLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigMapSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout layoutHotwords;

  @NonNull
  public final SearchLayout layoutSearch;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvYearSugTip;

  public BigMapSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragment,
      @NonNull FrameLayout layoutHotwords, @NonNull SearchLayout layoutSearch,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvYearSugTip) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.layoutHotwords = layoutHotwords;
    this.layoutSearch = layoutSearch;
    this.tagFlowLayout = tagFlowLayout;
    this.tvYearSugTip = tvYearSugTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument form with a null parent and no attaching, so the root is left
   * detached.
   */
  @NonNull
  public static BigMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root for bind,
    // while the parent still supplies layout params. Attaching is then done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bigmapsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts to the declared local type. A view that exists under the right id but has
   * the wrong type therefore fails with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static BigMapSearchBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.layout_hotwords;
      FrameLayout layoutHotwords = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotwords == null) {
        break missingId;
      }

      id = R.id.layout_search;
      SearchLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_yearSugTip;
      TextView tvYearSugTip = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSugTip == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout, and it runs only after all five
      // children were found.
      return new BigMapSearchBinding((LinearLayout) rootView, fragment, layoutHotwords, layoutSearch,
          tagFlowLayout, tvYearSugTip);
    }
    // The message carries the full resource name of the id that was last assigned, which is the
    // first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
