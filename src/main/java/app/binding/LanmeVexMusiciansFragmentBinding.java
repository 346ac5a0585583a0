/*
 * Binds the fragment_chinese_music_musicians layout to typed fields. The ConstraintLayout root
 * holds a content FrameLayout, two TouchRecyclerViews, a TopbarLayout and two TextViews. inflate
 * creates the tree and passes its root to bind, which finds each required child in order. bind
 * returns a filled binding only when all six are found, and otherwise throws with the resource
 * name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.TouchRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanmeVexMusiciansFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Both recycler fields have the app's TouchRecyclerView type. The typed assignments in bind
   * throw ClassCastException if rv_axis or rv_content is inflated as a different class.
   */
  @NonNull
  public final TouchRecyclerView rvAxis;

  @NonNull
  public final TouchRecyclerView rvContent;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSortName;

  public LanmeVexMusiciansFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent, @NonNull TouchRecyclerView rvAxis,
      @NonNull TouchRecyclerView rvContent, @NonNull TopbarLayout topbar,
      @NonNull TextView tvCount, @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.rvAxis = rvAxis;
    this.rvContent = rvContent;
    this.topbar = topbar;
    this.tvCount = tvCount;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanmeVexMusiciansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanmeVexMusiciansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind works on the view returned here, so attaching to parent is left to the addView call
    // below instead of being done by the inflater.
    View root = inflater.inflate(R.layout.fragment_chinese_music_musicians, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanmeVexMusiciansFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_axis;
      TouchRecyclerView rvAxis = ViewBindings.findChildViewById(rootView, id);
      if (rvAxis == null) {
        break missingId;
      }

      id = R.id.rv_content;
      TouchRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // topbar is found by id like the other children. A TopbarLayout without the topbar id counts
      // as missing, and the two TextView lookups after it are skipped.
      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sortName;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The root needs no id of its own. It only has to be a ConstraintLayout for this cast to
      // succeed.
      return new LanmeVexMusiciansFragmentBinding((ConstraintLayout) rootView, layoutContent,
          rvAxis, rvContent, topbar, tvCount, tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
