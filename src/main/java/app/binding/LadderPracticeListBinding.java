/*
 * Binds activity_ladder_practice_list, a ConstraintLayout screen holding a FrameLayout container,
 * an ImageView, a RecyclerView, a SimpleRefreshLayout, a TopbarLayout and a TextView. The imported
 * R is not the class that defines the layout, so the layout and most ids are written fully
 * qualified. bind resolves the children in order and stops at the first missing id with a
 * NullPointerException carrying its resource name. rootLayout is not looked up; it is the root
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.view.text.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderPracticeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Refers to the same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView tvMyPracticeValue;

  public LadderPracticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivAsk, @NonNull RecyclerView recyclerView,
      @NonNull SimpleRefreshLayout refreshLayout, @NonNull TopbarLayout topbar,
      @NonNull TextView tvMyPracticeValue) {
    this.rootView = rootView;
    this.container = container;
    this.rootLayout = rootLayout;
    this.ivAsk = ivAsk;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
    this.tvMyPracticeValue = tvMyPracticeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R does not define it.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_ladder_practice_list,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderPracticeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this id is taken from com.view.text.R, and the rest use com.brimemex.dls.marble.R. The
      // view carrying it must still be a FrameLayout under this root.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast runs after the container lookup but before the rest. With container present, a
      // root that is not a ConstraintLayout throws ClassCastException here, even if later children
      // are missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = com.brimemex.dls.marble.R.id.iv_ask;
      ImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      // Ids and field names differ here and for refresh: bind maps the id recyclerview to
      // recyclerView and the id refresh to refreshLayout.
      id = com.brimemex.dls.marble.R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.refresh;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_my_practice_value;
      TextView tvMyPracticeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPracticeValue == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same view, once through a fresh cast and once through
      // the earlier one.
      return new LadderPracticeListBinding((ConstraintLayout) rootView, container, rootLayout,
          ivAsk, recyclerView, refreshLayout, topbar, tvMyPracticeValue);
    }
    // id holds whichever lookup failed, the container id from the other R class included;
    // getResourceName resolves it from the root's resources in either case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
