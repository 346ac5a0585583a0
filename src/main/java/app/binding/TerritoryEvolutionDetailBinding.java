/*
 * Binds the activity_territory_evolution_detail layout, whose root is a DrawerLayout. bind
 * resolves ten views beneath that root and then builds a holder of final references: a bottom
 * container, an EventListView, three ImageViews, a RecyclerView, a SimpleRefreshLayout, a
 * RelativeLayout top bar and two TextViews. The root is stored twice, as rootLayout and as
 * drawerLayout, and both refer to the same object. inflate inflates without attaching, adds the
 * root to parent if asked, and always finishes through bind, so the checks are identical for both
 * entry points.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.territoryEvolution.EventListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TerritoryEvolutionDetailBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootLayout;
  @NonNull
  public final FrameLayout bottomContainer;
  /**
   * Same instance as rootLayout; bind sets it from the cast root instead of from a lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final EventListView eventListView;
  @NonNull
  public final ImageView imgClose;
  @NonNull
  public final ImageView imgEventList;
  @NonNull
  public final ImageView imgFunc;
  @NonNull
  public final RecyclerView rvEventDetails;
  @NonNull
  public final SimpleRefreshLayout srlEventDetail;
  @NonNull
  public final RelativeLayout topbar;
  @NonNull
  public final TextView tvEventIndex;
  @NonNull
  public final TextView tvTitle;
  public TerritoryEvolutionDetailBinding(@NonNull DrawerLayout rootLayout,
      @NonNull FrameLayout bottomContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull EventListView eventListView, @NonNull ImageView imgClose,
      @NonNull ImageView imgEventList, @NonNull ImageView imgFunc,
      @NonNull RecyclerView rvEventDetails, @NonNull SimpleRefreshLayout srlEventDetail,
      @NonNull RelativeLayout topbar, @NonNull TextView tvEventIndex, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.bottomContainer = bottomContainer;
    this.drawerLayout = drawerLayout;
    this.eventListView = eventListView;
    this.imgClose = imgClose;
    this.imgEventList = imgEventList;
    this.imgFunc = imgFunc;
    this.rvEventDetails = rvEventDetails;
    this.srlEventDetail = srlEventDetail;
    this.topbar = topbar;
    this.tvEventIndex = tvEventIndex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TerritoryEvolutionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerritoryEvolutionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_territory_evolution_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerritoryEvolutionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The drawer is the root view itself. findChildViewById searches only the children of
      // rootView and their descendants, so a lookup by the drawer's id would not find it, and the
      // cast is used instead. The cast throws ClassCastException if bind receives a root that is
      // not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eventListView;
      // findChildViewById is generic, so its result is assigned without an explicit cast. A view
      // of another class under this id would therefore fail with ClassCastException at this
      // assignment.
      EventListView eventListView = ViewBindings.findChildViewById(rootView, id);
      if (eventListView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_event_list;
      ImageView imgEventList = ViewBindings.findChildViewById(rootView, id);
      if (imgEventList == null) {
        break missingId;
      }

      id = R.id.img_func;
      ImageView imgFunc = ViewBindings.findChildViewById(rootView, id);
      if (imgFunc == null) {
        break missingId;
      }

      id = R.id.rv_event_details;
      RecyclerView rvEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvEventDetails == null) {
        break missingId;
      }

      id = R.id.srl_event_detail;
      SimpleRefreshLayout srlEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (srlEventDetail == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_event_index;
      TextView tvEventIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvEventIndex == null) {
        break missingId;
      }

      // tv_title comes from com.folioreader.R, as in ItemHotTopicBinding; the match depends only
      // on the integer value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The first two DrawerLayout arguments are the same root: one cast here and one held in
      // drawerLayout.
      return new TerritoryEvolutionDetailBinding((DrawerLayout) rootView, bottomContainer,
          drawerLayout, eventListView, imgClose, imgEventList, imgFunc, rvEventDetails,
          srlEventDetail, topbar, tvEventIndex, tvTitle);
    }
    // id holds whichever of the ten lookups failed first; for example, img_func, when
    // bottom_container through img_event_list were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
