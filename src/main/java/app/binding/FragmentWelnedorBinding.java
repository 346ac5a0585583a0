/*
 * Binds the fragment_welnedor layout, whose FrameLayout root contains an AppBarLayout, three
 * RecyclerViews, an empty-state FrameLayout and image, a top LinearLayout group, a divider and
 * four text views. inflate builds the tree and delegates to bind. bind fetches each child by ID,
 * and at the first absent one it throws with that ID's resource name; otherwise it constructs the
 * binding. The tv_tip ID is taken from com.folioreader.R, unlike the layout and every other ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file R.layout.fragment_welnedor.
 */
public final class FragmentWelnedorBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bookBoardDivider;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final ImageView imgEmptyViewHead;

  @NonNull
  public final LinearLayout llWelnedorTopGroup;

  /**
   * rvBookBoard, rvWelnedorIndexBar and rvWelnedorMain share the RecyclerView type, so swapping
   * two of them in a constructor call would still compile. bind passes them in declaration order.
   */
  @NonNull
  public final RecyclerView rvBookBoard;

  @NonNull
  public final RecyclerView rvWelnedorIndexBar;

  @NonNull
  public final RecyclerView rvWelnedorMain;

  @NonNull
  public final TextView tvBookBoardTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView txtWelnedorMode;

  @NonNull
  public final TextView txtWelnedorTotal;

  /**
   * Arguments are stored as given with no null checks; the NonNull annotations only declare
   * intent, so any caller other than bind must supply real views.
   */
  public FragmentWelnedorBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBar,
      @NonNull View bookBoardDivider, @NonNull FrameLayout flEmpty,
      @NonNull ImageView imgEmptyViewHead, @NonNull LinearLayout llWelnedorTopGroup,
      @NonNull RecyclerView rvBookBoard, @NonNull RecyclerView rvWelnedorIndexBar,
      @NonNull RecyclerView rvWelnedorMain, @NonNull TextView tvBookBoardTitle, @NonNull TextView tvTip,
      @NonNull TextView txtWelnedorMode, @NonNull TextView txtWelnedorTotal) {
    this.root = root;
    this.appBar = appBar;
    this.bookBoardDivider = bookBoardDivider;
    this.flEmpty = flEmpty;
    this.imgEmptyViewHead = imgEmptyViewHead;
    this.llWelnedorTopGroup = llWelnedorTopGroup;
    this.rvBookBoard = rvBookBoard;
    this.rvWelnedorIndexBar = rvWelnedorIndexBar;
    this.rvWelnedorMain = rvWelnedorMain;
    this.tvBookBoardTitle = tvBookBoardTitle;
    this.tvTip = tvTip;
    this.txtWelnedorMode = txtWelnedorMode;
    this.txtWelnedorTotal = txtWelnedorTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWelnedorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelnedorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own FrameLayout rather than parent,
    // which bind needs, while parent still supplies LayoutParams. Attaching is then done by hand,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_welnedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelnedorBinding bind(@NonNull View rootView) {
    int id;
    // Twelve children are required. The first one missing in the order below breaks out with id
    // set to it, so no binding is returned with a null field.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.book_board_divider;
      View bookBoardDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookBoardDivider == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.img_emptyView_head;
      ImageView imgEmptyViewHead = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyViewHead == null) {
        break missingId;
      }

      id = R.id.ll_welnedor_topGroup;
      LinearLayout llWelnedorTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (llWelnedorTopGroup == null) {
        break missingId;
      }

      id = R.id.rv_book_board;
      RecyclerView rvBookBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvBookBoard == null) {
        break missingId;
      }

      id = R.id.rv_welnedor_indexBar;
      RecyclerView rvWelnedorIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (rvWelnedorIndexBar == null) {
        break missingId;
      }

      id = R.id.rv_welnedor_main;
      RecyclerView rvWelnedorMain = ViewBindings.findChildViewById(rootView, id);
      if (rvWelnedorMain == null) {
        break missingId;
      }

      // tv_tip is checked ninth, before txt_welnedor_mode and tv_book_board_title. So if tv_tip
      // and tv_book_board_title are both absent, the exception names tv_tip.
      id = com.folioreader.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.txt_welnedor_mode;
      TextView txtWelnedorMode = ViewBindings.findChildViewById(rootView, id);
      if (txtWelnedorMode == null) {
        break missingId;
      }

      // tv_book_board_title is checked after txt_welnedor_mode even though it comes first in the
      // constructor. Lookup order only decides which missing ID is reported, not where each view
      // is stored.
      id = R.id.tv_book_board_title;
      TextView tvBookBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookBoardTitle == null) {
        break missingId;
      }

      id = R.id.txt_welnedor_total;
      TextView txtWelnedorTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtWelnedorTotal == null) {
        break missingId;
      }

      // Arguments follow the constructor's declaration order, not the lookup order above.
      return new FragmentWelnedorBinding((FrameLayout) rootView, appBar, bookBoardDivider, flEmpty,
          imgEmptyViewHead, llWelnedorTopGroup, rvBookBoard, rvWelnedorIndexBar, rvWelnedorMain,
          tvBookBoardTitle, tvTip, txtWelnedorMode, txtWelnedorTotal);
    }
    // id still holds the ID of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
