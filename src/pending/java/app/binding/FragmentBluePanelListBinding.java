package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_blue_panel_list under a FrameLayout root; all four children are required.
 */
public final class FragmentBluePanelListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnAdd;

  @NonNull
  public final SimpleRefreshLayout refresher;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAdd;

  public FragmentBluePanelListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnAdd,
      @NonNull SimpleRefreshLayout refresher, @NonNull RecyclerView rvList, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.refresher = refresher;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBluePanelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBluePanelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; a given parent only sets
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_blue_panel_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBluePanelListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_add;
      FrameLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.refresher;
      SimpleRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor order. btnAdd and rootView share
      // a type, so a swap would still compile.
      return new FragmentBluePanelListBinding((FrameLayout) rootView, btnAdd, refresher, rvList,
          tvAdd);
    }
    // Names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
