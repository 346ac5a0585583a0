/*
 * Gives typed access to the activity_musician_billboard layout, a CoordinatorLayout root with an
 * app bar, a collapsing toolbar, a header image area, a refresh layout, a RecyclerView, a Toolbar,
 * a TopbarLayout and two TextViews. inflate creates the tree and bind resolves each child by id
 * before the constructor stores them all. The coordinatorLayout field is not looked up but is the
 * root itself, so root and coordinatorLayout refer to the same object. Each reference is final and
 * tied to one inflated tree; a new inflate gives a new, independent binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

public final class MusicianBillboardBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarBoard;

  /**
   * Changes made through this field and through root or getRoot act on one view when the binding
   * comes from bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ConstraintLayout layoutHeadImage;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RecyclerView rvMusicBillboard;

  @NonNull
  public final SimpleRefreshLayout srlMusicBillboard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvBoardDesc;

  /**
   * bind passes the root for both root and coordinatorLayout; the constructor does not check this,
   * so a direct caller may pass different objects.
   */
  public MusicianBillboardBinding2(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarBoard,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivHeadIcon,
      @NonNull ConstraintLayout layoutHeadImage, @NonNull LinearLayout layoutMain,
      @NonNull RecyclerView rvMusicBillboard, @NonNull SimpleRefreshLayout srlMusicBillboard,
      @NonNull Toolbar toolbar, @NonNull TopbarLayout topbar, @NonNull TextView tvBigTitle,
      @NonNull TextView tvBoardDesc) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarBoard = collapsingToolbarBoard;
    this.coordinatorLayout = coordinatorLayout;
    this.ivHeadIcon = ivHeadIcon;
    this.layoutHeadImage = layoutHeadImage;
    this.layoutMain = layoutMain;
    this.rvMusicBillboard = rvMusicBillboard;
    this.srlMusicBillboard = srlMusicBillboard;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.tvBigTitle = tvBigTitle;
    this.tvBoardDesc = tvBoardDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicianBillboardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicianBillboardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and attaching is left to the next step;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_musician_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicianBillboardBinding2 bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, and id is set before each search so a
      // failed lookup leaves that id for the message below.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar_board;
      CollapsingToolbarLayout collapsingToolbarBoard = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarBoard == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups: a root that is not a CoordinatorLayout
      // fails with ClassCastException only if appBarLayout and collapsingToolbar_board are
      // present, otherwise the missing-view exception comes first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_headIcon;
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.layout_headImage;
      ConstraintLayout layoutHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadImage == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.rv_musicBillboard;
      RecyclerView rvMusicBillboard = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicBillboard == null) {
        break missingId;
      }

      // Each of these views is found anywhere under the root, and bind does not check how they are
      // nested; if an id occurs more than once, the first match findViewById returns is used.
      id = R.id.srl_musicBillboard;
      SimpleRefreshLayout srlMusicBillboard = ViewBindings.findChildViewById(rootView, id);
      if (srlMusicBillboard == null) {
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
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_boardDesc;
      TextView tvBoardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardDesc == null) {
        break missingId;
      }

      return new MusicianBillboardBinding2(coordinatorLayout, appBarLayout, collapsingToolbarBoard,
          coordinatorLayout, ivHeadIcon, layoutHeadImage, layoutMain, rvMusicBillboard,
          srlMusicBillboard, toolbar, topbar, tvBigTitle, tvBoardDesc);
    }
    // Example: with tv_bigTitle present and tv_boardDesc absent, id still holds R.id.tv_boardDesc
    // here, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
