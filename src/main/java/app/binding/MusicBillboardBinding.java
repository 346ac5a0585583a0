/*
 * Binds a billboard screen whose root is a CoordinatorLayout. It contains an app bar, a collapsing
 * toolbar, header views, a refresh layout and a RecyclerView. inflate builds the tree, and bind
 * resolves fifteen children by id in order, exiting at the first absent one. Two fields do not
 * come from a plain lookup. coordinator is the root itself under a second name. layoutPlayAll is a
 * nested binding produced by MusicPlayAllBinding.bind on an included view. The constructor only
 * stores what bind resolved.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brimemex.dls.marble.R;

public final class MusicBillboardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Refers to the same CoordinatorLayout object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RoundImageView ivBoardIcon;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final ConstraintLayout layoutHeadImage;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Holds the nested binding for the included play-all section, not a View. Its views are reached
   * through that binding's own members.
   */
  @NonNull
  public final MusicPlayAllBinding layoutPlayAll;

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

  @NonNull
  public final TextView tvHeadTotalMusic;

  public MusicBillboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull RoundImageView ivBoardIcon, @NonNull ImageView ivHeadIcon,
      @NonNull ConstraintLayout layoutHeadImage, @NonNull LinearLayout layoutMain,
      @NonNull MusicPlayAllBinding layoutPlayAll, @NonNull RecyclerView rvMusicBillboard,
      @NonNull SimpleRefreshLayout srlMusicBillboard, @NonNull Toolbar toolbar,
      @NonNull TopbarLayout topbar, @NonNull TextView tvBigTitle, @NonNull TextView tvBoardDesc,
      @NonNull TextView tvHeadTotalMusic) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.ivBoardIcon = ivBoardIcon;
    this.ivHeadIcon = ivHeadIcon;
    this.layoutHeadImage = layoutHeadImage;
    this.layoutMain = layoutMain;
    this.layoutPlayAll = layoutPlayAll;
    this.rvMusicBillboard = rvMusicBillboard;
    this.srlMusicBillboard = srlMusicBillboard;
    this.toolbar = toolbar;
    this.topbar = topbar;
    this.tvBigTitle = tvBigTitle;
    this.tvBoardDesc = tvBoardDesc;
    this.tvHeadTotalMusic = tvHeadTotalMusic;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the layout root, which bind
    // expects. The parent still contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_music_billboard, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicBillboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was absent. Only a
    // full set of views reaches the constructor call.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The field is named collapsingToolbar, but it is found by the id collapsingToolbar_board.
      // Renaming that id in the layout requires changing this line.
      id = R.id.collapsingToolbar_board;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so coordinator and rootView become the same
      // object. A root that is not a CoordinatorLayout throws ClassCastException here, before the
      // later lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.iv_boardIcon;
      RoundImageView ivBoardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardIcon == null) {
        break missingId;
      }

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

      id = R.id.layout_playAll;
      // Found as a plain View because it is wrapped in its own binding on the next step rather
      // than stored directly.
      View layoutPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAll == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by MusicPlayAllBinding.bind
      // leaves this method unchanged. The later ids are then never checked, and that failure does
      // not pass through the missingId path below.
      MusicPlayAllBinding binding_layoutPlayAll = MusicPlayAllBinding.bind(layoutPlayAll);

      id = R.id.rv_musicBillboard;
      RecyclerView rvMusicBillboard = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicBillboard == null) {
        break missingId;
      }

      id = R.id.srl_musicBillboard;
      SimpleRefreshLayout srlMusicBillboard = ViewBindings.findChildViewById(rootView, id);
      if (srlMusicBillboard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar and topbar are separate views under different ids, and both must exist for bind to
      // succeed.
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

      id = R.id.tv_headTotalMusic;
      TextView tvHeadTotalMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTotalMusic == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. coordinator, already cast above, is passed
      // alongside the root, which is cast again for the first argument.
      return new MusicBillboardBinding((CoordinatorLayout) rootView, appBarLayout, barrier,
          collapsingToolbar, coordinator, ivBoardIcon, ivHeadIcon, layoutHeadImage, layoutMain,
          binding_layoutPlayAll, rvMusicBillboard, srlMusicBillboard, toolbar, topbar, tvBigTitle,
          tvBoardDesc, tvHeadTotalMusic);
    }
    // id holds the last id assigned before the break. For example, a missing tv_headTotalMusic
    // produces a message ending in id/tv_headTotalMusic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
