/*
 * Binds the western music musicians layout, exposing its ConstraintLayout root and twenty-four
 * named child views, among them a TopbarLayout, two TouchRecyclerViews, several containers and
 * many text views. Either inflate overload creates the tree and calls bind. bind resolves every
 * child in a fixed order under the root and constructs the binding only when all are found. A
 * missing child stops the lookups at once and becomes a NullPointerException naming that child's
 * resource. The binding keeps only the references it was given, as final public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout R.layout.fragment_western_music_musicians.
 */
public final class WesternMusicMusiciansBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final FrameLayout layoutConfirm;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final ConstraintLayout layoutSortArea;

  /**
   * layoutSubSort is a ConstraintLayout Group, a helper view that refers to other views by id
   * rather than holding them as children.
   */
  @NonNull
  public final Group layoutSubSort;

  @NonNull
  public final LinearLayout layoutTopPop;

  @NonNull
  public final TouchRecyclerView rvMusicians;

  @NonNull
  public final TouchRecyclerView rvPeriodAxis;

  /**
   * Declared as plain View, so whatever view class the layout uses for space_sort is accepted.
   */
  @NonNull
  public final View spaceSort;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSortAz;

  @NonNull
  public final TextView tvSortHotAsc;

  @NonNull
  public final TextView tvSortHotDesc;

  @NonNull
  public final TextView tvSortName;

  @NonNull
  public final TextView tvSortPeriodAsc;

  @NonNull
  public final TextView tvSortPeriodDesc;

  @NonNull
  public final TextView tvSortTip;

  @NonNull
  public final TextView tvSubSortHotAsc;

  @NonNull
  public final TextView tvSubSortHotDesc;

  /**
   * Arguments must come in the same order as the fields; many share the TextView type, so swapping
   * two of them is not caught by their types and binds the wrong views. bind passes them in this
   * order.
   */
  public WesternMusicMusiciansBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivArrow,
      @NonNull ImageView ivMode, @NonNull FrameLayout layoutConfirm,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutFilter,
      @NonNull ConstraintLayout layoutSortArea, @NonNull Group layoutSubSort,
      @NonNull LinearLayout layoutTopPop, @NonNull TouchRecyclerView rvMusicians,
      @NonNull TouchRecyclerView rvPeriodAxis, @NonNull View spaceSort,
      @NonNull TopbarLayout topbar, @NonNull TextView tvConfirm, @NonNull TextView tvCount,
      @NonNull TextView tvReset, @NonNull TextView tvSortAz, @NonNull TextView tvSortHotAsc,
      @NonNull TextView tvSortHotDesc, @NonNull TextView tvSortName,
      @NonNull TextView tvSortPeriodAsc, @NonNull TextView tvSortPeriodDesc,
      @NonNull TextView tvSortTip, @NonNull TextView tvSubSortHotAsc,
      @NonNull TextView tvSubSortHotDesc) {
    this.root = root;
    this.ivArrow = ivArrow;
    this.ivMode = ivMode;
    this.layoutConfirm = layoutConfirm;
    this.layoutContent = layoutContent;
    this.layoutFilter = layoutFilter;
    this.layoutSortArea = layoutSortArea;
    this.layoutSubSort = layoutSubSort;
    this.layoutTopPop = layoutTopPop;
    this.rvMusicians = rvMusicians;
    this.rvPeriodAxis = rvPeriodAxis;
    this.spaceSort = spaceSort;
    this.topbar = topbar;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvReset = tvReset;
    this.tvSortAz = tvSortAz;
    this.tvSortHotAsc = tvSortHotAsc;
    this.tvSortHotDesc = tvSortHotDesc;
    this.tvSortName = tvSortName;
    this.tvSortPeriodAsc = tvSortPeriodAsc;
    this.tvSortPeriodDesc = tvSortPeriodDesc;
    this.tvSortTip = tvSortTip;
    this.tvSubSortHotAsc = tvSubSortHotAsc;
    this.tvSubSortHotDesc = tvSubSortHotDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater cannot build layout parameters for the root, so its layout_
   * attributes are not applied here.
   */
  @NonNull
  public static WesternMusicMusiciansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WesternMusicMusiciansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false in every case, so parent only provides
    // layout parameters; the explicit addView performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_western_music_musicians, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WesternMusicMusiciansBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // Each lookup result is typed by its variable, so a view with the right id but another class
      // fails with ClassCastException here instead of reaching the missing-view path.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.layout_confirm;
      FrameLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      ConstraintLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_sortArea;
      ConstraintLayout layoutSortArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortArea == null) {
        break missingId;
      }

      id = R.id.layout_subSort;
      // The Group must itself be present as a view under the root; this lookup does not check the
      // views it refers to.
      Group layoutSubSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubSort == null) {
        break missingId;
      }

      id = R.id.layout_topPop;
      LinearLayout layoutTopPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPop == null) {
        break missingId;
      }

      id = R.id.rv_musicians;
      // rvMusicians and rvPeriodAxis are both looked up as TouchRecyclerView, so neither may be
      // declared as a plain RecyclerView in the layout.
      TouchRecyclerView rvMusicians = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicians == null) {
        break missingId;
      }

      id = R.id.rv_periodAxis;
      TouchRecyclerView rvPeriodAxis = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriodAxis == null) {
        break missingId;
      }

      id = R.id.space_sort;
      View spaceSort = ViewBindings.findChildViewById(rootView, id);
      if (spaceSort == null) {
        break missingId;
      }

      id = R.id.topbar;
      // topbar is looked up as TopbarLayout, so the view with that id must be of that class or a
      // subclass.
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // This id is read from com.folioreader.R rather than R.id. The lookup succeeds only if
      // that value equals the id the layout gives its confirm text view.
      id = com.folioreader.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // From here on every id comes from the app's R.id again; a missing tv_count, for example,
      // leaves id equal to R.id.tv_count and gives a message ending in id/tv_count.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sortAz;
      TextView tvSortAz = ViewBindings.findChildViewById(rootView, id);
      if (tvSortAz == null) {
        break missingId;
      }

      id = R.id.tv_sortHotASC;
      TextView tvSortHotAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortHotAsc == null) {
        break missingId;
      }

      id = R.id.tv_sortHotDESC;
      TextView tvSortHotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortHotDesc == null) {
        break missingId;
      }

      id = R.id.tv_sortName;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      id = R.id.tv_sortPeriodASC;
      TextView tvSortPeriodAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPeriodAsc == null) {
        break missingId;
      }

      id = R.id.tv_sortPeriodDESC;
      TextView tvSortPeriodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortPeriodDesc == null) {
        break missingId;
      }

      id = R.id.tv_sortTip;
      TextView tvSortTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTip == null) {
        break missingId;
      }

      id = R.id.tv_subSortHotASC;
      TextView tvSubSortHotAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSortHotAsc == null) {
        break missingId;
      }

      id = R.id.tv_subSortHotDESC;
      // Last lookup: a binding is returned only after all twenty-four views, the tv_confirm taken
      // from com.folioreader.R included, were found.
      TextView tvSubSortHotDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSortHotDesc == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the root cast to ConstraintLayout comes
      // only after all lookups have succeeded.
      return new WesternMusicMusiciansBinding((ConstraintLayout) rootView, ivArrow, ivMode,
          layoutConfirm, layoutContent, layoutFilter, layoutSortArea, layoutSubSort, layoutTopPop,
          rvMusicians, rvPeriodAxis, spaceSort, topbar, tvConfirm, tvCount, tvReset, tvSortAz,
          tvSortHotAsc, tvSortHotDesc, tvSortName, tvSortPeriodAsc, tvSortPeriodDesc, tvSortTip,
          tvSubSortHotAsc, tvSubSortHotDesc);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
