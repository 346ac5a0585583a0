/*
 * Exposes the views of the activity_book_board_detail layout, whose root is a ConstraintLayout, as
 * typed fields: an AppBarLayout, two images, a RecyclerView, a SimpleRefreshLayout, a TopbarLayout
 * and three text views. inflate builds the tree and passes it to bind. bind checks nine ids in
 * turn and returns a binding only when all were found; otherwise it throws with the resource name
 * of the first missing id. Because the fields are final, a binding stays tied to the tree it was
 * made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookBoardDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting its argument, which therefore must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView rvBookList;

  /**
   * srlBookList and rvBookList are looked up separately, each by its own id anywhere below the
   * root, so how they are nested in the layout does not matter to bind.
   */
  @NonNull
  public final SimpleRefreshLayout srlBookList;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  public BookBoardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivBackground, @NonNull ImageView ivCover,
      @NonNull RecyclerView rvBookList, @NonNull SimpleRefreshLayout srlBookList,
      @NonNull TopbarLayout topbar, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.rvBookList = rvBookList;
    this.srlBookList = srlBookList;
    this.topbar = topbar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookBoardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_width and layout_height are not turned into layout
    // params; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookBoardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attachToRoot false
    // keeps the return value as the layout root, and the attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_book_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: if both iv_cover and tv_name are missing, the
   * message names iv_cover, because it is checked third.
   */
  @NonNull
  public static BookBoardDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rv_book_list;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, R.id.rv_book_list);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.srl_book_list;
      // The declared type sets the cast inside findChildViewById, so a view of another class under
      // srl_book_list fails with ClassCastException here rather than returning null.
      SimpleRefreshLayout srlBookList = ViewBindings.findChildViewById(rootView, R.id.srl_book_list);
      if (srlBookList == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, R.id.topbar);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      return new BookBoardDetailBinding((ConstraintLayout) rootView, appBar, ivBackground, ivCover,
          rvBookList, srlBookList, topbar, tvDesc, tvName, tvNumber);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
