/*
 * Binds the views of the activity_browseimage_fromvp layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind. bind looks up seven ids
 * under the root and then either builds the binding or throws an exception naming the first id it
 * did not find. The root must be a RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.scrollRelated.ObservableScrollView;
import com.bratelor.dls.marble.baseui.viewpagerRelated.ViewPagerFixWindowInset;
import com.folioreader.R;

/**
 * The layout and all ids here come from the imported com.folioreader.R, not com.brimemex.dls.marble.R.
 * activity_browseimage_fromvp and its ids must therefore exist in that resource class.
 */
public final class BrowseImageFromVpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final ObservableScrollView panelScrollView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView imageIndexText;

  @NonNull
  public final View contentBackgroundView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ViewPagerFixWindowInset bigImagePager;

  /**
   * Stores the references exactly as given, with no lookups or checks. bind is the path that
   * passes views all found under the same root.
   */
  public BrowseImageFromVpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout panelLayout, @NonNull ObservableScrollView panelScrollView,
      @NonNull TextView summaryText, @NonNull TextView imageIndexText,
      @NonNull View contentBackgroundView, @NonNull View shadowView,
      @NonNull ViewPagerFixWindowInset bigImagePager) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.panelScrollView = panelScrollView;
    this.summaryText = summaryText;
    this.imageIndexText = imageIndexText;
    this.contentBackgroundView = contentBackgroundView;
    this.shadowView = shadowView;
    this.bigImagePager = bigImagePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseImageFromVpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to build LayoutParams
    // against, so use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseImageFromVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply LayoutParams for the
    // root. It also returns the root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_browseimage_fromvp, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseImageFromVpBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below, and the return is
    // reached only when all seven views exist. Example: layout_panel and scrollView_panel are
    // found but tv_browseimage_summary is not, so id stays at R.id.tv_browseimage_summary and the
    // message names that id.
    missingId: {
      id = R.id.layout_panel;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.scrollView_panel;
      ObservableScrollView panelScrollView = ViewBindings.findChildViewById(rootView, id);
      if (panelScrollView == null) {
        break missingId;
      }

      id = R.id.tv_browseimage_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_imageIndex;
      TextView imageIndexText = ViewBindings.findChildViewById(rootView, id);
      if (imageIndexText == null) {
        break missingId;
      }

      id = R.id.view_content_background;
      View contentBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (contentBackgroundView == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.vp_bigImage;
      ViewPagerFixWindowInset bigImagePager = ViewBindings.findChildViewById(rootView, id);
      if (bigImagePager == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeded. A root of another type fails
      // here with ClassCastException instead of the missing-view error.
      return new BrowseImageFromVpBinding((RelativeLayout) rootView, panelLayout,
          panelScrollView, summaryText, imageIndexText, contentBackgroundView, shadowView,
          bigImagePager);
    }
    // getResourceName returns a name of the form package:type/entry, so the message identifies the
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
