/*
 * Binds the time-space pillar screen, whose root is a MultiApplyWindowConstraintLayout, to
 * twenty-six child views. These include header and icon controls, a SmartRefreshLayout with a
 * ClassicsHeader and a TwoLevelHeader, second-floor views, statistics and arc views, a sliding
 * panel, a fragment container and the pillar view. inflate builds the tree from
 * activity_time_space_pillar and hands it to bind. bind looks up every child by id in a fixed
 * order and calls the constructor only when all are found. One absent id aborts the whole bind
 * with a NullPointerException naming it, so no binding exists with some fields missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.timeSpacePillar.statistics.PillarStatisticsView;
import com.brimemex.dls.marble.moudle.timeSpacePillar.statistics.SimpleArcView;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;

public final class TimeSpacePillarBinding2 implements ViewBinding {
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final TextView actionStr;

  @NonNull
  public final SimpleArcView arcView;

  @NonNull
  public final TextView btnFeedback;

  /**
   * Found only by its id classics. bind checks that a view with this id exists and can be assigned
   * to ClassicsHeader; a view of another type fails with ClassCastException. It does not check
   * where the view sits inside the refresh layout.
   */
  @NonNull
  public final ClassicsHeader classics;

  /**
   * Its id is read from com.view.text.R instead of the app's own R class. The FrameLayout in the
   * layout must carry that same id value for the lookup to succeed.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout firstFloor;

  @NonNull
  public final FragmentContainerView fragmentVideo;

  @NonNull
  public final ConstraintLayout headerMask;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final TextView infoStr;

  /**
   * Found by id like every other child. Its relation to the classics and secondFloorHeader headers
   * comes from the layout, not from anything bind checks.
   */
  @NonNull
  public final SmartRefreshLayout refresher;

  @NonNull
  public final RecyclerView rvTopTab;

  @NonNull
  public final LinearLayout secondFloorContent;

  @NonNull
  public final TwoLevelHeader secondFloorHeader;

  @NonNull
  public final TextView secondFloorInfo;

  @NonNull
  public final TopbarLayout secondFloorTopbar;

  @NonNull
  public final SimpleSlidingPanel sspNode;

  @NonNull
  public final PillarStatisticsView statisticsView;

  @NonNull
  public final TimeSpacePillarView timeSpacePillarView;

  /**
   * Looked up with an id from com.lihang.R rather than the app's R class. The TextView in the
   * layout must carry that id value, or bind throws naming it.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final LinearLayout westEastArea;

  /**
   * Parameters follow the field order, which is alphabetical by field name after the root, and
   * bind passes them in that same order. Several parameters share a type, such as the five
   * ImageViews and the five TextViews. Swapping two of them still compiles but binds the wrong
   * view, so adding or reordering a view means changing the fields, this signature and the call in
   * bind together.
   */
  public TimeSpacePillarBinding2(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull TextView actionStr, @NonNull SimpleArcView arcView, @NonNull TextView btnFeedback,
      @NonNull ClassicsHeader classics, @NonNull FrameLayout container,
      @NonNull ConstraintLayout firstFloor, @NonNull FragmentContainerView fragmentVideo,
      @NonNull ConstraintLayout headerMask, @NonNull ImageView iconBack,
      @NonNull ImageView iconClose, @NonNull ImageView iconMenu, @NonNull ImageView iconSearch,
      @NonNull ImageView iconShare, @NonNull TextView infoStr,
      @NonNull SmartRefreshLayout refresher, @NonNull RecyclerView rvTopTab,
      @NonNull LinearLayout secondFloorContent, @NonNull TwoLevelHeader secondFloorHeader,
      @NonNull TextView secondFloorInfo, @NonNull TopbarLayout secondFloorTopbar,
      @NonNull SimpleSlidingPanel sspNode, @NonNull PillarStatisticsView statisticsView,
      @NonNull TimeSpacePillarView timeSpacePillarView, @NonNull TextView title,
      @NonNull ConstraintLayout topBar, @NonNull LinearLayout westEastArea) {
    this.rootView = rootView;
    this.actionStr = actionStr;
    this.arcView = arcView;
    this.btnFeedback = btnFeedback;
    this.classics = classics;
    this.container = container;
    this.firstFloor = firstFloor;
    this.fragmentVideo = fragmentVideo;
    this.headerMask = headerMask;
    this.iconBack = iconBack;
    this.iconClose = iconClose;
    this.iconMenu = iconMenu;
    this.iconSearch = iconSearch;
    this.iconShare = iconShare;
    this.infoStr = infoStr;
    this.refresher = refresher;
    this.rvTopTab = rvTopTab;
    this.secondFloorContent = secondFloorContent;
    this.secondFloorHeader = secondFloorHeader;
    this.secondFloorInfo = secondFloorInfo;
    this.secondFloorTopbar = secondFloorTopbar;
    this.sspNode = sspNode;
    this.statisticsView = statisticsView;
    this.timeSpacePillarView = timeSpacePillarView;
    this.title = title;
    this.topBar = topBar;
    this.westEastArea = westEastArea;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    // Returns the root exactly as cast in bind, the same object that was inflated or passed in.
    return rootView;
  }

  @NonNull
  public static TimeSpacePillarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSpacePillarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Adding to the
    // parent happens below and only on request.
    View root = inflater.inflate(R.layout.activity_time_space_pillar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSpacePillarBinding2 bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, and a failed search breaks out of this block. Code
    // after the block therefore knows exactly which id was missing, without keeping a separate
    // variable per view.
    missingId: {
      id = R.id.action_str;
      TextView actionStr = ViewBindings.findChildViewById(rootView, id);
      if (actionStr == null) {
        break missingId;
      }

      id = R.id.arc_view;
      SimpleArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.classics;
      ClassicsHeader classics = ViewBindings.findChildViewById(rootView, id);
      if (classics == null) {
        break missingId;
      }

      // This id comes from another module's R class, so its integer value is whatever that class
      // defines. The layout must use the same value.
      id = com.view.text.R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_floor;
      ConstraintLayout firstFloor = ViewBindings.findChildViewById(rootView, id);
      if (firstFloor == null) {
        break missingId;
      }

      id = R.id.fragment_video;
      FragmentContainerView fragmentVideo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideo == null) {
        break missingId;
      }

      id = R.id.header_mask;
      ConstraintLayout headerMask = ViewBindings.findChildViewById(rootView, id);
      if (headerMask == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_menu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.info_str;
      TextView infoStr = ViewBindings.findChildViewById(rootView, id);
      if (infoStr == null) {
        break missingId;
      }

      // A view of another type under this id would fail with ClassCastException on assignment
      // rather than reach the missing-id path.
      id = R.id.refresher;
      SmartRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.rv_top_tab;
      RecyclerView rvTopTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTopTab == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      LinearLayout secondFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorContent == null) {
        break missingId;
      }

      id = R.id.second_floor_header;
      TwoLevelHeader secondFloorHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorHeader == null) {
        break missingId;
      }

      id = R.id.second_floor_info;
      TextView secondFloorInfo = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorInfo == null) {
        break missingId;
      }

      id = R.id.second_floor_topbar;
      TopbarLayout secondFloorTopbar = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorTopbar == null) {
        break missingId;
      }

      id = R.id.ssp_node;
      SimpleSlidingPanel sspNode = ViewBindings.findChildViewById(rootView, id);
      if (sspNode == null) {
        break missingId;
      }

      id = R.id.statistics_view;
      PillarStatisticsView statisticsView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsView == null) {
        break missingId;
      }

      id = R.id.timeSpacePillarView;
      TimeSpacePillarView timeSpacePillarView = ViewBindings.findChildViewById(rootView, id);
      if (timeSpacePillarView == null) {
        break missingId;
      }

      // Here the id is again taken from a different R class. A failure reports that id's resource
      // name, which may carry a package other than the app's.
      id = com.lihang.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.west_east_area;
      LinearLayout westEastArea = ViewBindings.findChildViewById(rootView, id);
      if (westEastArea == null) {
        break missingId;
      }

      // The root cast comes only after all twenty-six children are found. A root that is not a
      // MultiApplyWindowConstraintLayout therefore throws ClassCastException here, not earlier.
      return new TimeSpacePillarBinding2((MultiApplyWindowConstraintLayout) rootView, actionStr,
          arcView, btnFeedback, classics, container, firstFloor, fragmentVideo, headerMask,
          iconBack, iconClose, iconMenu, iconSearch, iconShare, infoStr, refresher, rvTopTab,
          secondFloorContent, secondFloorHeader, secondFloorInfo, secondFloorTopbar, sspNode,
          statisticsView, timeSpacePillarView, title, topBar, westEastArea);
    }
    // id still holds the first lookup that came back null. For example, if icon_close is absent,
    // the block is left right after iconBack is found, id equals R.id.icon_close, and the message
    // reads "Missing required view with ID: <package>:id/icon_close". getResourceName throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
