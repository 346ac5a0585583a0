/*
 * Gives typed access to the views of a scrollable search layout: two ConstraintLayout sections, a
 * TagFlowLayout, an ExpandFlowLayout, a delete image and two headings, all under a
 * NestedScrollView root. inflate creates the tree from the layout resource, adds it to the parent
 * only when asked, and hands it to bind. bind resolves seven ids one after another and builds the
 * binding only when each is found; otherwise it throws, naming the first id that failed. The root
 * itself is cast rather than looked up, so the layout's top element must be a NestedScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.bigsearch.view.ExpandFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BigSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ExpandFlowLayout expandFlowLayout;

  @NonNull
  public final ImageView deleteSearchHistoryImage;

  @NonNull
  public final ConstraintLayout hotwordsLayout;

  @NonNull
  public final ConstraintLayout searchHistoryLayout;

  @NonNull
  public final TagFlowLayout hotwordsTagLayout;

  @NonNull
  public final TextView hotwordsText;

  @NonNull
  public final TextView searchHistoryText;

  /**
   * Keeps the given views without any null checks; the values bind passes are already known to be
   * non-null.
   */
  public BigSearchHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ExpandFlowLayout expandFlowLayout, @NonNull ImageView deleteSearchHistoryImage,
      @NonNull ConstraintLayout hotwordsLayout, @NonNull ConstraintLayout searchHistoryLayout,
      @NonNull TagFlowLayout hotwordsTagLayout, @NonNull TextView hotwordsText,
      @NonNull TextView searchHistoryText) {
    this.rootView = rootView;
    this.expandFlowLayout = expandFlowLayout;
    this.deleteSearchHistoryImage = deleteSearchHistoryImage;
    this.hotwordsLayout = hotwordsLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.hotwordsTagLayout = hotwordsTagLayout;
    this.hotwordsText = hotwordsText;
    this.searchHistoryText = searchHistoryText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BigSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate the root's layout params, while
    // attaching stays under the flag; a true flag with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.fragment_bigsearch_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block exits on the first null, keeping id at that view's id for the message
    // after the block; the remaining lookups are skipped.
    missingId: {
      id = R.id.expandFlowLayout;
      ExpandFlowLayout expandFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandFlowLayout == null) {
        break missingId;
      }

      id = R.id.img_deleteSearchHistory;
      ImageView deleteSearchHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteSearchHistoryImage == null) {
        break missingId;
      }

      id = R.id.layout_hotwords;
      ConstraintLayout hotwordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotwordsLayout == null) {
        break missingId;
      }

      id = R.id.layout_searchHistory;
      ConstraintLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout_hotwords;
      TagFlowLayout hotwordsTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotwordsTagLayout == null) {
        break missingId;
      }

      id = R.id.tv_hotwords;
      TextView hotwordsText = ViewBindings.findChildViewById(rootView, id);
      if (hotwordsText == null) {
        break missingId;
      }

      id = R.id.tv_searchHistory;
      TextView searchHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryText == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails here with ClassCastException after all seven
      // lookups have passed.
      return new BigSearchHistoryBinding((NestedScrollView) rootView, expandFlowLayout,
          deleteSearchHistoryImage, hotwordsLayout, searchHistoryLayout, hotwordsTagLayout,
          hotwordsText, searchHistoryText);
    }
    // For example, if tv_hotwords is absent the message names it through its full resource name
    // rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
