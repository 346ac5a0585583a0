/*
 * Wraps the category grid screen's inflated layout in typed fields: a LinearLayout root holding a
 * top bar, two text labels, an index list with a selection image, a content list, a pager and an
 * animating grid container. Callers use inflate, which builds the view tree and hands it to bind.
 * bind looks up each required child by id and either returns a binding or throws, so a constructed
 * instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.AutoAnimateLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * 主题分类
 *
 */

public final class ActivityCategorygridlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView a2zText;

  @NonNull
  public final TextView allText;

  @NonNull
  public final AutoAnimateLayout categoryGridLayout;

  @NonNull
  public final ViewPager2 categoryPager;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ImageView indexSelectedImage;

  @NonNull
  public final RecyclerView indexList;

  @NonNull
  public final TopbarLayout topbar;

  /**
   * Parameters arrive in a different order from the field declarations, and bind passes them by
   * position. Reordering them here would silently swap the two RecyclerViews or the two TextViews,
   * since each pair shares a type and the code would still compile.
   */
  public ActivityCategorygridlistBinding(@NonNull LinearLayout root,
      @NonNull AutoAnimateLayout categoryGridLayout, @NonNull ImageView indexSelectedImage,
      @NonNull RecyclerView contentList, @NonNull RecyclerView indexList,
      @NonNull TopbarLayout topbar, @NonNull TextView a2zText, @NonNull TextView allText,
      @NonNull ViewPager2 categoryPager) {
    this.root = root;
    this.a2zText = a2zText;
    this.allText = allText;
    this.categoryGridLayout = categoryGridLayout;
    this.categoryPager = categoryPager;
    this.contentList = contentList;
    this.indexSelectedImage = indexSelectedImage;
    this.indexList = indexList;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCategorygridlistBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so no container supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorygridlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent only lets it build the root's
    // layout params from that container. Attaching happens by hand just below, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_categorygridlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorygridlistBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails and the block is left, the
    // exception names exactly that view. Lookups run in a fixed order, so with several views
    // missing only the first (the grid layout) is reported.
    int id;
    missingId: {
      id = R.id.aal_categoryGridList;
      AutoAnimateLayout categoryGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridLayout == null) {
        break missingId;
      }

      id = R.id.img_categoryGridList_indexSelected;
      ImageView indexSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (indexSelectedImage == null) {
        break missingId;
      }

      id = R.id.recyclerview_categoryGridList_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.recyclerview_categoryGridList_index;
      RecyclerView indexList = ViewBindings.findChildViewById(rootView, id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.topbar_categoryGridList;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_categoryGridList_a2z;
      TextView a2zText = ViewBindings.findChildViewById(rootView, id);
      if (a2zText == null) {
        break missingId;
      }

      id = R.id.txt_categoryGridList_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.viewpager_categoryGridList;
      ViewPager2 categoryPager = ViewBindings.findChildViewById(rootView, id);
      if (categoryPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityCategorygridlistBinding((LinearLayout) rootView, categoryGridLayout,
          indexSelectedImage, contentList, indexList, topbar, a2zText, allText, categoryPager);
    }
    // Reached only through a break. The numeric id is turned into its full resource name for the
    // message, so a missing top bar reports the name of topbar_categoryGridList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
