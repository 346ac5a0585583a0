/*
 * Wraps a screen layout whose root is a LinearLayout holding a topbar, a refresh container and a
 * RecyclerView. The inflate methods create the view tree, attach it to the parent only when asked,
 * and pass it to bind. bind looks up the three children by id in a fixed order. It returns a
 * binding with typed final fields, or throws on the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class ReligionMoreBillboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvReligionMoreBillboard;

  /**
   * The refresh container found under srl_religion_more_billboard, typed as the custom refresh
   * layout class.
   */
  @NonNull
  public final SimpleRefreshLayout srlReligionMoreBillboard;

  @NonNull
  public final TopbarLayout topbar;

  public ReligionMoreBillboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvReligionMoreBillboard,
      @NonNull SimpleRefreshLayout srlReligionMoreBillboard,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvReligionMoreBillboard = rvReligionMoreBillboard;
    this.srlReligionMoreBillboard = srlReligionMoreBillboard;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReligionMoreBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReligionMoreBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding the root to it is left to addView
    // below.
    View root = inflater.inflate(R.layout.activity_religion_more_billboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReligionMoreBillboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break here means a child was not found, and id holds that child's id for the exception
    // message.
    missingId: {
      id = R.id.rv_religion_more_billboard;
      RecyclerView rvReligionMoreBillboard = ViewBindings.findChildViewById(rootView, id);
      if (rvReligionMoreBillboard == null) {
        break missingId;
      }

      // Looked up after the RecyclerView. If both are absent, only rv_religion_more_billboard is
      // reported.
      id = R.id.srl_religion_more_billboard;
      SimpleRefreshLayout srlReligionMoreBillboard = ViewBindings.findChildViewById(rootView, id);
      if (srlReligionMoreBillboard == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Only reached after all three lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ReligionMoreBillboardBinding((LinearLayout) rootView, rvReligionMoreBillboard,
          srlReligionMoreBillboard, topbar);
    }
    // getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
