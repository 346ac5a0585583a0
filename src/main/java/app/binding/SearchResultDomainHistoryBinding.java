/*
 * Binds cell_searchresult_overall2_domainhistory to a holder of its ConstraintLayout root and
 * three child views: a RoundImageView, a TitleStickView and a summary text. Either inflate
 * overload produces the view tree and passes its root to bind. bind finds the children in order
 * and either constructs the holder or throws for the first absent id. The holder holds only these
 * final references into that tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;

public final class SearchResultDomainHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the plain id img. The lookup result is assigned as RoundImageView, so a view of
   * another class under that id throws ClassCastException.
   */
  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TitleStickView titleStickView;

  @NonNull
  public final TextView tvSummary;

  public SearchResultDomainHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView img, @NonNull TitleStickView titleStickView,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.img = img;
    this.titleStickView = titleStickView;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultDomainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultDomainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. Adding to parent
    // happens below, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_domainhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultDomainHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is img, then titleStickView, then tv_summary. If img is missing, the block exits
    // at once and the other two are never searched.
    missingId: {
      id = R.id.img;
      RoundImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.titleStickView;
      TitleStickView titleStickView = ViewBindings.findChildViewById(rootView, id);
      if (titleStickView == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only after all three children are found, and only then is the root cast to
      // ConstraintLayout.
      return new SearchResultDomainHistoryBinding((ConstraintLayout) rootView, img, titleStickView,
          tvSummary);
    }
    // id holds whichever lookup failed. Its full resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
