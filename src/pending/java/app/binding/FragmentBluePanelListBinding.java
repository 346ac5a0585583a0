package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d.o0_2;
import d.q0_2;
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Views of fragment_blue_panel_list under a FrameLayout root; all four children are required.
 */
public final class FragmentBluePanelListBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final FrameLayout btnAdd;

  @o0_2
  public final SimpleRefreshLayout refresher;

  @o0_2
  public final RecyclerView rvList;

  @o0_2
  public final TextView tvAdd;

  public FragmentBluePanelListBinding(@o0_2 FrameLayout rootView, @o0_2 FrameLayout btnAdd,
      @o0_2 SimpleRefreshLayout refresher, @o0_2 RecyclerView rvList, @o0_2 TextView tvAdd) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.refresher = refresher;
    this.rvList = rvList;
    this.tvAdd = tvAdd;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static FragmentBluePanelListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static FragmentBluePanelListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; a given parent only sets
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_blue_panel_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static FragmentBluePanelListBinding bind(@o0_2 View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_add;
      FrameLayout btnAdd = c_2.a(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.refresher;
      SimpleRefreshLayout refresher = c_2.a(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = c_2.a(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = c_2.a(rootView, id);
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
