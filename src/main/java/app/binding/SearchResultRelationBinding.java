/*
 * Binds the overall search result relation cell. It holds a ConstraintLayout root, a
 * TitleStickView title, a view-more LinearLayout and three name TextViews with three target
 * TextViews. inflate creates the cell and passes its root to bind, which resolves all eight
 * children in constructor order. The names and targets are separate fields, so pairing name N with
 * target N is left to the caller. A missing child aborts with a NullPointerException naming its
 * resource, and a partial binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;

public final class SearchResultRelationBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Every lookup result is cast to its field type on assignment. An ID that exists but names a
   * view of another class therefore fails with ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final LinearLayout viewMoreLayout;

  @NonNull
  public final TextView relationName1Text;

  @NonNull
  public final TextView relationName2Text;

  @NonNull
  public final TextView relationName3Text;

  @NonNull
  public final TextView relationTarget1Text;

  @NonNull
  public final TextView relationTarget2Text;

  @NonNull
  public final TextView relationTarget3Text;

  @NonNull
  public final TitleStickView titleStickView;

  /**
   * The parameter order is view-more, names 1 to 3, targets 1 to 3, then the title. bind passes
   * the views in that order, so a new view must be added to both lists in the same position.
   */
  public SearchResultRelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout viewMoreLayout, @NonNull TextView relationName1Text,
      @NonNull TextView relationName2Text, @NonNull TextView relationName3Text,
      @NonNull TextView relationTarget1Text, @NonNull TextView relationTarget2Text,
      @NonNull TextView relationTarget3Text, @NonNull TitleStickView titleStickView) {
    this.rootView = rootView;
    this.viewMoreLayout = viewMoreLayout;
    this.relationName1Text = relationName1Text;
    this.relationName2Text = relationName2Text;
    this.relationName3Text = relationName3Text;
    this.relationTarget1Text = relationTarget1Text;
    this.relationTarget2Text = relationTarget2Text;
    this.relationTarget3Text = relationTarget3Text;
    this.titleStickView = titleStickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultRelationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor order, so if relationTarget1 and titleStickView are both
      // missing, the message names relationTarget1.
      id = R.id.layout_viewMore;
      LinearLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, R.id.layout_viewMore);
      if (viewMoreLayout == null) {
        break missingId;
      }

      id = R.id.relationName1;
      TextView relationName1Text = ViewBindings.findChildViewById(rootView, R.id.relationName1);
      if (relationName1Text == null) {
        break missingId;
      }

      id = R.id.relationName2;
      TextView relationName2Text = ViewBindings.findChildViewById(rootView, R.id.relationName2);
      if (relationName2Text == null) {
        break missingId;
      }

      id = R.id.relationName3;
      TextView relationName3Text = ViewBindings.findChildViewById(rootView, R.id.relationName3);
      if (relationName3Text == null) {
        break missingId;
      }

      id = R.id.relationTarget1;
      TextView relationTarget1Text = ViewBindings.findChildViewById(rootView, R.id.relationTarget1);
      if (relationTarget1Text == null) {
        break missingId;
      }

      id = R.id.relationTarget2;
      TextView relationTarget2Text = ViewBindings.findChildViewById(rootView, R.id.relationTarget2);
      if (relationTarget2Text == null) {
        break missingId;
      }

      id = R.id.relationTarget3;
      TextView relationTarget3Text = ViewBindings.findChildViewById(rootView, R.id.relationTarget3);
      if (relationTarget3Text == null) {
        break missingId;
      }

      id = R.id.titleStickView;
      TitleStickView titleStickView = ViewBindings.findChildViewById(rootView, R.id.titleStickView);
      if (titleStickView == null) {
        break missingId;
      }

      // The root cast comes last, after all eight lookups have succeeded.
      return new SearchResultRelationBinding((ConstraintLayout) rootView, viewMoreLayout,
          relationName1Text, relationName2Text, relationName3Text, relationTarget1Text,
          relationTarget2Text, relationTarget3Text, titleStickView);
    }
    // getResourceName yields the full package:type/name string, for example one ending in
    // id/relationName2 when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
