/*
 * Holds direct references to the views of the activity_bigsearch layout: a content container, a
 * back image, the search layout, seven tab labels and one divider view per tab. Both inflate
 * overloads end in bind, which runs seventeen child lookups in a fixed order. It either returns a
 * holder with every view or throws for the first view it cannot find. Fields are final and set
 * only in the constructor, so a holder built through bind never refers to a partial set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.ahcommon.SearchLayout;
import com.view.text.R;

public final class BigSearchBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SearchLayout searchLayout;

  @NonNull
  public final TextView tabAll;

  @NonNull
  public final TextView tabArticle;

  @NonNull
  public final TextView tabBook;

  @NonNull
  public final TextView tabCommunity;

  @NonNull
  public final TextView tabEntry;

  @NonNull
  public final TextView tabPic;

  @NonNull
  public final TextView tabUser;

  /**
   * The divider fields pair one-to-one with the tab fields by suffix (All, Article, Book,
   * Community, Entry, Pic, User). bind looks up both sets in that same order.
   */
  @NonNull
  public final View dividerAll;

  @NonNull
  public final View dividerArticle;

  @NonNull
  public final View dividerBook;

  @NonNull
  public final View dividerCommunity;

  @NonNull
  public final View dividerEntry;

  @NonNull
  public final View dividerPic;

  @NonNull
  public final View dividerUser;

  public BigSearchBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imgBack, @NonNull SearchLayout searchLayout, @NonNull TextView tabAll,
      @NonNull TextView tabArticle, @NonNull TextView tabBook, @NonNull TextView tabCommunity,
      @NonNull TextView tabEntry, @NonNull TextView tabPic, @NonNull TextView tabUser,
      @NonNull View dividerAll, @NonNull View dividerArticle, @NonNull View dividerBook,
      @NonNull View dividerCommunity, @NonNull View dividerEntry, @NonNull View dividerPic,
      @NonNull View dividerUser) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
    this.searchLayout = searchLayout;
    this.tabAll = tabAll;
    this.tabArticle = tabArticle;
    this.tabBook = tabBook;
    this.tabCommunity = tabCommunity;
    this.tabEntry = tabEntry;
    this.tabPic = tabPic;
    this.tabUser = tabUser;
    this.dividerAll = dividerAll;
    this.dividerArticle = dividerArticle;
    this.dividerBook = dividerBook;
    this.dividerCommunity = dividerCommunity;
    this.dividerEntry = dividerEntry;
    this.dividerPic = dividerPic;
    this.dividerUser = dividerUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached tree with no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigSearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built against it.
    // attachToRoot is false so the inflated root, not the parent, comes back.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_bigsearch, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it calls addView on parent, so parent must
      // be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigSearchBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches inside the children of rootView, so the root view itself never
      // matches any of these ids.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.layout_search;
      SearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The tabs are checked in the order All, Article, Book, Community, Entry, Pic, User. If
      // tv_book and tv_user were both absent, the block would be left at tv_book, and only that id
      // would appear in the message.
      id = com.brimemex.dls.marble.R.id.tv_all;
      TextView tabAll = ViewBindings.findChildViewById(rootView, id);
      if (tabAll == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_article;
      TextView tabArticle = ViewBindings.findChildViewById(rootView, id);
      if (tabArticle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_book;
      TextView tabBook = ViewBindings.findChildViewById(rootView, id);
      if (tabBook == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_community;
      TextView tabCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tabCommunity == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_entry;
      TextView tabEntry = ViewBindings.findChildViewById(rootView, id);
      if (tabEntry == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_pic;
      TextView tabPic = ViewBindings.findChildViewById(rootView, id);
      if (tabPic == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_user;
      TextView tabUser = ViewBindings.findChildViewById(rootView, id);
      if (tabUser == null) {
        break missingId;
      }

      // Dividers are checked only after every tab has been found, so a missing divider is reported
      // only when all seven tabs exist.
      id = com.brimemex.dls.marble.R.id.v_all;
      View dividerAll = ViewBindings.findChildViewById(rootView, id);
      if (dividerAll == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_article;
      View dividerArticle = ViewBindings.findChildViewById(rootView, id);
      if (dividerArticle == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_book;
      View dividerBook = ViewBindings.findChildViewById(rootView, id);
      if (dividerBook == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_community;
      View dividerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (dividerCommunity == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_entry;
      View dividerEntry = ViewBindings.findChildViewById(rootView, id);
      if (dividerEntry == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_pic;
      View dividerPic = ViewBindings.findChildViewById(rootView, id);
      if (dividerPic == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_user;
      View dividerUser = ViewBindings.findChildViewById(rootView, id);
      if (dividerUser == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type fails with
      // ClassCastException instead of the missing-view message.
      return new BigSearchBinding2((LinearLayout) rootView, container, imgBack, searchLayout,
          tabAll, tabArticle, tabBook, tabCommunity, tabEntry, tabPic, tabUser, dividerAll,
          dividerArticle, dividerBook, dividerCommunity, dividerEntry, dividerPic, dividerUser);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry for the
    // message. NullPointerException is unchecked, so callers of bind and inflate are not forced to
    // handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
