/*
 * Binds the activity_time_space_pillar_vein layout, whose root is a
 * MultiApplyWindowConstraintLayout, and exposes three icons, two RecyclerViews, a sliding panel, a
 * title and a top bar. inflate produces the tree and always delegates to bind. bind resolves the
 * eight ids in order and either returns a complete binding or throws, naming the first id it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;

public final class TimeSpacePillarVeinBinding implements ViewBinding {
  /**
   * Kept as the custom root type so callers can use its own methods without a cast; bind casts the
   * inflated root to this class.
   */
  @NonNull
  public final MultiApplyWindowConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconMenu;

  /**
   * This class sets nothing on either RecyclerView; any adapter or layout manager comes from the
   * layout or from the caller.
   */
  @NonNull
  public final RecyclerView rvPillars;

  @NonNull
  public final RecyclerView rvTopTab;

  @NonNull
  public final SimpleSlidingPanel sspNode;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  public TimeSpacePillarVeinBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView iconClose, @NonNull ImageView iconMenu,
      @NonNull RecyclerView rvPillars, @NonNull RecyclerView rvTopTab,
      @NonNull SimpleSlidingPanel sspNode, @NonNull TextView title,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconClose = iconClose;
    this.iconMenu = iconMenu;
    this.rvPillars = rvPillars;
    this.rvTopTab = rvTopTab;
    this.sspNode = sspNode;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public MultiApplyWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSpacePillarVeinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSpacePillarVeinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView only if asked keeps the returned root equal to
    // the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_time_space_pillar_vein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSpacePillarVeinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.rv_pillars;
      RecyclerView rvPillars = ViewBindings.findChildViewById(rootView, id);
      if (rvPillars == null) {
        break missingId;
      }

      id = R.id.rv_top_tab;
      RecyclerView rvTopTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTopTab == null) {
        break missingId;
      }

      id = R.id.ssp_node;
      SimpleSlidingPanel sspNode = ViewBindings.findChildViewById(rootView, id);
      if (sspNode == null) {
        break missingId;
      }

      // This id comes from another package's R class; only its int value matters, so the layout
      // must give the title view that same id.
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

      // Reached after all eight lookups succeed; the cast throws ClassCastException if the root is
      // any other class, even another ConstraintLayout.
      return new TimeSpacePillarVeinBinding((MultiApplyWindowConstraintLayout) rootView, iconBack,
          iconClose, iconMenu, rvPillars, rvTopTab, sspNode, title, topBar);
    }
    // id still holds the value written just before the failed lookup, so the reported name is that
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
