/*
 * Binds a search-results screen made of a content FrameLayout and eight tab labels, each paired
 * with an indicator view of matching suffix. inflate builds the layout and hands the root to bind.
 * bind resolves all seventeen children in a fixed order and either returns a fully populated
 * binding or throws, naming the first absent ID. The layout and every ID except container are
 * written with the app's fully qualified R class. The container ID comes from the imported
 * com.view.text.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.view.text.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBigsearchResultBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element has to be a LinearLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the container ID of com.view.text.R, the only R class imported here, rather
   * than the app's R used for the other children.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView allTab;

  @NonNull
  public final TextView articleTab;

  @NonNull
  public final TextView bookTab;

  @NonNull
  public final TextView communityTab;

  @NonNull
  public final TextView entryTab;

  @NonNull
  public final TextView picTab;

  @NonNull
  public final TextView userTab;

  @NonNull
  public final TextView videoTab;

  /**
   * The eight indicator fields are plain View references, one per tab label above. bind checks
   * them only for presence, so any view class under the v_ IDs is accepted.
   */
  @NonNull
  public final View allIndicator;

  @NonNull
  public final View articleIndicator;

  @NonNull
  public final View bookIndicator;

  @NonNull
  public final View communityIndicator;

  @NonNull
  public final View entryIndicator;

  @NonNull
  public final View picIndicator;

  @NonNull
  public final View userIndicator;

  @NonNull
  public final View videoIndicator;

  public FragmentBigsearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView allTab, @NonNull TextView articleTab,
      @NonNull TextView bookTab, @NonNull TextView communityTab, @NonNull TextView entryTab,
      @NonNull TextView picTab, @NonNull TextView userTab, @NonNull TextView videoTab,
      @NonNull View allIndicator, @NonNull View articleIndicator, @NonNull View bookIndicator,
      @NonNull View communityIndicator, @NonNull View entryIndicator, @NonNull View picIndicator,
      @NonNull View userIndicator, @NonNull View videoIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.allTab = allTab;
    this.articleTab = articleTab;
    this.bookTab = bookTab;
    this.communityTab = communityTab;
    this.entryTab = entryTab;
    this.picTab = picTab;
    this.userTab = userTab;
    this.videoTab = videoTab;
    this.allIndicator = allIndicator;
    this.articleIndicator = articleIndicator;
    this.bookIndicator = bookIndicator;
    this.communityIndicator = communityIndicator;
    this.entryIndicator = entryIndicator;
    this.picIndicator = picIndicator;
    this.userIndicator = userIndicator;
    this.videoIndicator = videoIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigsearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBigsearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID is qualified with the app's R because the bare R in this file is
    // com.view.text.R. Inflation never attaches. A true attachToParent adds the root afterwards,
    // to a parent that must not be null.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.fragment_bigsearch_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigsearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container first, then the eight tv_ tab labels, then the eight v_ indicators.
      // The first null ends the block with id still naming that view. Example: a layout lacking
      // only tv_book and v_pic reports tv_book, because tv_book is checked earlier.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // From here on each ID is fully qualified with the app's R, since the unqualified R resolves
      // to com.view.text.R.
      id = com.brimemex.dls.marble.R.id.tv_all;
      // The tv_ lookups cast to TextView, so a view of another class under one of these IDs raises
      // ClassCastException instead of the missing-view error.
      TextView allTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allTab == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_article;
      TextView articleTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (articleTab == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_book;
      TextView bookTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookTab == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_community;
      TextView communityTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (communityTab == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_entry;
      TextView entryTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (entryTab == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_pic;
      TextView picTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (picTab == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_user;
      TextView userTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userTab == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_video;
      TextView videoTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTab == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_all;
      View allIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allIndicator == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_article;
      View articleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (articleIndicator == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_book;
      View bookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bookIndicator == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_community;
      View communityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (communityIndicator == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_entry;
      View entryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (entryIndicator == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_pic;
      View picIndicator = ViewBindings.findChildViewById(rootView, id);
      if (picIndicator == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_user;
      View userIndicator = ViewBindings.findChildViewById(rootView, id);
      if (userIndicator == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_video;
      View videoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicator == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so the constructor receives no null
      // view.
      return new FragmentBigsearchResultBinding((LinearLayout) rootView, container, allTab,
          articleTab, bookTab, communityTab, entryTab, picTab, userTab, videoTab, allIndicator,
          articleIndicator, bookIndicator, communityIndicator, entryIndicator, picIndicator,
          userIndicator, videoIndicator);
    }
    // getResourceName turns the integer ID into its package:type/name string, so the message shows
    // which layout entry is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
