/*
 * Binds the overall search result infer cell: an EntryItemView, four round images, four text
 * labels, a view-more row, a title and an inner ConstraintLayout, all under a ConstraintLayout
 * root. The inflate overloads build cell_searchresult_overall2_infer and send its root to bind,
 * which can also wrap an existing view. bind resolves the twelve children in field order and
 * throws at the first absent one, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.EntryItemView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultInferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EntryItemView entryItemView;

  @NonNull
  public final RoundImageView img1;

  @NonNull
  public final RoundImageView img2;

  @NonNull
  public final RoundImageView img3;

  @NonNull
  public final RoundImageView img4;

  @NonNull
  public final ConstraintLayout inferContainer;

  @NonNull
  public final LinearLayout layoutViewMore;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvTitle;

  public SearchResultInferBinding(@NonNull ConstraintLayout root,
      @NonNull EntryItemView entryItemView, @NonNull RoundImageView img1,
      @NonNull RoundImageView img2, @NonNull RoundImageView img3, @NonNull RoundImageView img4,
      @NonNull ConstraintLayout inferContainer, @NonNull LinearLayout layoutViewMore,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.entryItemView = entryItemView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.inferContainer = inferContainer;
    this.layoutViewMore = layoutViewMore;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultInferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultInferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the cell root rather than the parent; addView
    // attaches it afterwards when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_searchresult_overall2_infer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultInferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so each of these ids must sit on a
      // child, not on the root itself.
      id = R.id.entryItemView;
      EntryItemView entryItemView = ViewBindings.findChildViewById(rootView, id);
      if (entryItemView == null) {
        break missingId;
      }

      // The four images are checked before any of the four labels, so a layout missing both img3
      // and tv2 reports img3.
      id = R.id.img1;
      RoundImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      RoundImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      RoundImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // inferContainer is a separate child ConstraintLayout found by id; it is not the root, which
      // is kept only in root.
      id = R.id.inferContainer;
      ConstraintLayout inferContainer = ViewBindings.findChildViewById(rootView, id);
      if (inferContainer == null) {
        break missingId;
      }

      id = R.id.layout_viewMore;
      LinearLayout layoutViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMore == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The title id is read from another package's R class while the rest use the imported one;
      // the lookup matches on the integer value only.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve children are found, so a wrong
      // root type throws ClassCastException here.
      return new SearchResultInferBinding((ConstraintLayout) rootView, entryItemView, img1, img2,
          img3, img4, inferContainer, layoutViewMore, tv1, tv2, tv3, tv4, tvTitle);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
