/*
 * Binds the activity_territoryevolve layout, whose root is a DrawerLayout, to typed final fields
 * for its map, event list, progress bar, text views and image views. The inflate overloads create
 * the tree and pass it to bind. bind looks up each required child by ID in a fixed order and
 * throws a NullPointerException naming the first one not found. The root DrawerLayout is stored
 * twice, as rootView and as drawerLayout, so either name reaches the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.textRelated.StrokeTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.territoryEvolution.EventListView;
import com.brimemex.dls.marble.moudle.territoryEvolution.GradientProgressBar;
import com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap.WorldMapView;

/**
 * Every field of an instance built by bind is non-null, because bind only reaches the constructor
 * after all sixteen child lookups succeed.
 */
public final class ActivityTerritoryEvolveBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Refers to the same object as rootView; it is the root cast to DrawerLayout, not a child found
   * by ID.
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
  public final ImageView imgPlay;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final WorldMapView mapviewTerritoryEvolution;

  @NonNull
  public final GradientProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEvents;

  /**
   * Typed here as a plain FrameLayout, so only FrameLayout methods are available through this
   * field.
   */
  @NonNull
  public final FrameLayout topbar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final StrokeTextView tvEventIndex;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvEventYear;

  /**
   * Takes rootView and drawerLayout as separate arguments even though bind passes the same view
   * for both; the constructor does no checks of its own.
   */
  public ActivityTerritoryEvolveBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull DrawerLayout drawerLayout,
      @NonNull EventListView eventListView, @NonNull ImageView imgClose,
      @NonNull ImageView imgEventList, @NonNull ImageView imgFunc, @NonNull ImageView imgPlay,
      @NonNull RelativeLayout infoContainer, @NonNull FrameLayout mainContent,
      @NonNull WorldMapView mapviewTerritoryEvolution, @NonNull GradientProgressBar progressBar,
      @NonNull RecyclerView rvEvents, @NonNull FrameLayout topbar, @NonNull TextView tvDetail,
      @NonNull StrokeTextView tvEventIndex, @NonNull TextView tvEventTitle,
      @NonNull TextView tvEventYear) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.drawerLayout = drawerLayout;
    this.eventListView = eventListView;
    this.imgClose = imgClose;
    this.imgEventList = imgEventList;
    this.imgFunc = imgFunc;
    this.imgPlay = imgPlay;
    this.infoContainer = infoContainer;
    this.mainContent = mainContent;
    this.mapviewTerritoryEvolution = mapviewTerritoryEvolution;
    this.progressBar = progressBar;
    this.rvEvents = rvEvents;
    this.topbar = topbar;
    this.tvDetail = tvDetail;
    this.tvEventIndex = tvEventIndex;
    this.tvEventTitle = tvEventTitle;
    this.tvEventYear = tvEventYear;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerritoryEvolveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is created
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerritoryEvolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself; with a
    // non-null parent, that root still receives layout params from it.
    View root = inflater.inflate(R.layout.activity_territoryevolve, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerritoryEvolveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it set to the ID
    // that could not be found.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups run, so a root that is not a DrawerLayout
      // raises ClassCastException here, even if eventListView or later views are also missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eventListView;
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

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.info_container;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.mainContent;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mapview_territory_evolution;
      WorldMapView mapviewTerritoryEvolution = ViewBindings.findChildViewById(rootView, id);
      if (mapviewTerritoryEvolution == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GradientProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.topbar;
      FrameLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_event_index;
      // findChildViewById returns a generic type, and this assignment casts its result, so a view
      // with this ID that is not a StrokeTextView fails here with ClassCastException rather than
      // yielding null.
      StrokeTextView tvEventIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvEventIndex == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_year;
      TextView tvEventYear = ViewBindings.findChildViewById(rootView, id);
      if (tvEventYear == null) {
        break missingId;
      }

      // This second cast of rootView fills the rootView field, so rootView and drawerLayout end up
      // pointing at the same DrawerLayout.
      return new ActivityTerritoryEvolveBinding((DrawerLayout) rootView, bottomContainer,
          drawerLayout, eventListView, imgClose, imgEventList, imgFunc, imgPlay, infoContainer,
          mainContent, mapviewTerritoryEvolution, progressBar, rvEvents, topbar, tvDetail,
          tvEventIndex, tvEventTitle, tvEventYear);
    }
    // Converts the failing numeric id into its resource name for the message; for example, a
    // missing tv_event_year produces a message ending in id/tv_event_year.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised only for the first absent view; views after it in the lookup order are not examined.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
