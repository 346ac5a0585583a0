/*
 * Holds typed references to the views of the item_book_title_info layout: a LinearLayout root with
 * a RoundImageView, two AHLinkTextViews, a RecyclerView and three TextViews. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up each child by id in a
 * fixed order and builds the instance only when all seven are found. The first missing child stops
 * the lookup, and bind throws a NullPointerException that names that id, so callers get either a
 * fully populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the
 * hierarchy it was built from.
 */
public final class BookTitleInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final AHLinkTextView ltvAuthor;

  @NonNull
  public final AHLinkTextView ltvOtherTitle;

  @NonNull
  public final RecyclerView rvVersionInfo;

  @NonNull
  public final TextView tvCatalogue;

  @NonNull
  public final TextView tvPlaceTitle;

  @NonNull
  public final TextView tvTitle;

  public BookTitleInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivCover,
      @NonNull AHLinkTextView ltvAuthor, @NonNull AHLinkTextView ltvOtherTitle,
      @NonNull RecyclerView rvVersionInfo, @NonNull TextView tvCatalogue,
      @NonNull TextView tvPlaceTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ltvAuthor = ltvAuthor;
    this.ltvOtherTitle = ltvOtherTitle;
    this.rvVersionInfo = rvVersionInfo;
    this.tvCatalogue = tvCatalogue;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and passed to the constructor.
    return rootView;
  }

  @NonNull
  public static BookTitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout's root LayoutParams and leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookTitleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root, and the attach
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_title_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookTitleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block past the return and reaches the throw with id still
    // holding the id just tried. For example, if ltv_author is absent, id is R.id.ltv_author and
    // the iv_cover already found is discarded.
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. It also casts to the declared type, so a view with this id but
      // another class throws ClassCastException.
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ltv_author;
      AHLinkTextView ltvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ltvAuthor == null) {
        break missingId;
      }

      id = R.id.ltv_other_title;
      AHLinkTextView ltvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (ltvOtherTitle == null) {
        break missingId;
      }

      id = R.id.rv_version_info;
      RecyclerView rvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_catalogue;
      TextView tvCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogue == null) {
        break missingId;
      }

      id = R.id.tv_place_title;
      TextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      // This id is read from com.folioreader.R, and the lookup compares only its int value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BookTitleInfoBinding((LinearLayout) rootView, ivCover, ltvAuthor, ltvOtherTitle,
          rvVersionInfo, tvCatalogue, tvPlaceTitle, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
