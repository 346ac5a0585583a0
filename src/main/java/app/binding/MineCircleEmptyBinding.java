/*
 * Binds a layout whose LinearLayout root holds an ImageView, a SimpleRefreshLayout, a TopbarLayout
 * and two TextViews. inflate creates the layout and passes its root to bind. bind looks up the
 * five children in order and either builds the binding or throws a NullPointerException naming the
 * first missing id. Callers reach the views through the final fields and the root through getRoot.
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
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineCircleEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final TopbarLayout topBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFind;

  /**
   * The constructor stores the given views without checking them. Only bind ensures they were
   * found under the root.
   */
  public MineCircleEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull SimpleRefreshLayout refreshLayout, @NonNull TopbarLayout topBar,
      @NonNull TextView tvDesc, @NonNull TextView tvFind) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
    this.tvDesc = tvDesc;
    this.tvFind = tvFind;
  }

  /**
   * getRoot narrows the interface's View return type to LinearLayout, matching the cast done in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCircleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCircleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView attaches it only when asked. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mine_circle_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCircleEmptyBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. If the refresh layout is missing, for example,
    // the block is left with id equal to srl_circle's id, and the message names it.
    int id;
    missingId: {
      // The field names do not follow the ids. The id iv is exposed as ivIcon, and srl_circle
      // becomes refreshLayout.
      id = R.id.iv;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.srl_circle;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type throws a ClassCastException here,
      // after all five lookups succeeded.
      return new MineCircleEmptyBinding((LinearLayout) rootView, ivIcon, refreshLayout, topBar,
          tvDesc, tvFind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
