/*
 * Inflates or wraps the audiobook detail screen layout and holds typed references to its root and
 * fourteen required child views, so callers avoid repeated findViewById calls. Both inflate
 * overloads lead into bind, which looks up each child by id under the root. It then either builds
 * the binding through the constructor or throws when a child is absent. Every field is final and
 * set once in the constructor, and getRoot hands back the same root stored there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout.
 */
public final class AudiobookDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to this type, so a layout whose root
   * is another class fails with ClassCastException.
   */
  @NonNull
  public final MultiApplyWindowConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flStatusHandler;

  @NonNull
  public final CoordinatorLayout header;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final XTabLayout xTabLayout;

  /**
   * Stores the given views without checking them. bind is the path that guarantees each one was
   * found, so a direct caller must supply non-null views in field order.
   */
  public AudiobookDetailBinding(@NonNull MultiApplyWindowConstraintLayout root,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout container, @NonNull FrameLayout flStatusHandler,
      @NonNull CoordinatorLayout header, @NonNull ImageView imgBack, @NonNull ImageView imgShare,
      @NonNull ImageView ivCover, @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerview, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull XTabLayout xTabLayout) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.flStatusHandler = flStatusHandler;
    this.header = header;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.ivCover = ivCover;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.xTabLayout = xTabLayout;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the layout_* attributes on the
   * XML root are not turned into layout params, and the view stays detached.
   */
  @NonNull
  public static AudiobookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the view itself when asked, so the bound
   * view is the layout's own root rather than the parent. attachToParent true requires a non-null
   * parent, because parent.addView is called on it.
   */
  @NonNull
  public static AudiobookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audiobook_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated view, such as one handed over by a fragment or adapter. Children
   * are searched below rootView, not on rootView itself.
   */
  @NonNull
  public static AudiobookDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump past construction to the shared error path,
    // while id still holds the id that failed.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // This id and the title id below come from R classes other than the app's. The lookup uses
      // only the integer value, whichever class declares it.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_status_handler;
      FrameLayout flStatusHandler = ViewBindings.findChildViewById(rootView, id);
      if (flStatusHandler == null) {
        break missingId;
      }

      id = R.id.header;
      CoordinatorLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.x_tab_layout;
      XTabLayout xTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (xTabLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast to the root type throws
      // ClassCastException if the layout root is a different class.
      return new AudiobookDetailBinding((MultiApplyWindowConstraintLayout) rootView, appBar,
          collapsingToolbar, container, flStatusHandler, header, imgBack, imgShare, ivCover,
          llBottom, llTop, recyclerview, toolbar, tvTitle, xTabLayout);
    }
    // Example: if appBar through imgBack are found but img_share is not, id still holds
    // R.id.img_share. The message then names that entry, and the ids after it are never checked.
    // getResourceName gives the name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
