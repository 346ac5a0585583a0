/*
 * Holds references to the views of the activity_monument_billboard screen, whose CoordinatorLayout
 * root contains an app bar with a collapsing toolbar, a header area, a list and several title
 * views. The inflate overloads inflate the layout and pass its root to bind; bind looks up ten
 * children by ID in a fixed order, throws on the first one missing, and otherwise hands all of
 * them with the root to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MonumentBillboardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not looked up by ID: bind stores the root itself here, so this field and rootView refer to the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ConstraintLayout headImage;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView boardList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView bigTitle;

  @NonNull
  public final TextView boardDesc;

  public MonumentBillboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView headIcon,
      @NonNull ConstraintLayout headImage, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView boardList, @NonNull Toolbar toolbar, @NonNull TopbarLayout topbar,
      @NonNull TextView bigTitle, @NonNull TextView boardDesc) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.headIcon = headIcon;
    this.headImage = headImage;
    this.mainLayout = mainLayout;
    this.boardList = boardList;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.bigTitle = bigTitle;
    this.boardDesc = boardDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonumentBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonumentBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is always the
    // CoordinatorLayout of this layout; attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_monument_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonumentBillboardBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its ID.
    int id;
    // Lookups run in the order the fields are declared, and id is set before each search so the
    // error names the exact view that is missing, e.g. a layout lacking tv_bigTitle fails after
    // eight successful lookups with that ID in the message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar_board;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root stands in for the coordinatorLayout field without a lookup; a root of another
      // type throws ClassCastException here, after the app bar and collapsing toolbar were already
      // found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_headIcon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.layout_headImage;
      ConstraintLayout headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_boardList;
      RecyclerView boardList = ViewBindings.findChildViewById(rootView, id);
      if (boardList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_bigTitle;
      TextView bigTitle = ViewBindings.findChildViewById(rootView, id);
      if (bigTitle == null) {
        break missingId;
      }

      id = R.id.tv_boardDesc;
      TextView boardDesc = ViewBindings.findChildViewById(rootView, id);
      if (boardDesc == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as coordinatorLayout,
      // already cast at the earlier step.
      return new MonumentBillboardBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, coordinatorLayout, headIcon, headImage, mainLayout, boardList, toolbar,
          topbar, bigTitle, boardDesc);
    }
    // Only reached through a break, so id names a view that was not found; getResourceName turns
    // the integer into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
