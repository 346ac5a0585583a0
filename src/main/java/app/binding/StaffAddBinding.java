/*
 * Gives typed access to the twelve child views of activity_staff_add plus its ConstraintLayout
 * root, among them a search EditText, two RecyclerViews, status views and a confirm area. inflate
 * inflates the layout, attaches it to a parent only if requested, and hands the root to bind. bind
 * resolves the children one by one in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first ID not found. All fields are final, so they keep the same
 * views for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * 添加编辑人员
 */
public final class StaffAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper whose position follows the views it references; it is
   * held here like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bottomConfirmLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final RecyclerView staffRecyclerView;

  @NonNull
  public final RecyclerView staffConfirmRecyclerView;

  @NonNull
  public final SimpleRefreshLayout staffRefreshLayout;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout searchBackground;

  /**
   * Stores the arguments as given; no check ties them to rootView, and that relation holds only
   * for instances created by bind.
   */
  public StaffAddBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout bottomConfirmLayout, @NonNull ConstraintLayout statusLayout,
      @NonNull EditText searchEditText, @NonNull ImageView statusImage,
      @NonNull RecyclerView staffRecyclerView, @NonNull RecyclerView staffConfirmRecyclerView,
      @NonNull SimpleRefreshLayout staffRefreshLayout, @NonNull TopbarLayout topbar,
      @NonNull TextView confirmText, @NonNull TextView statusText,
      @NonNull LinearLayout searchBackground) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomConfirmLayout = bottomConfirmLayout;
    this.statusLayout = statusLayout;
    this.searchEditText = searchEditText;
    this.statusImage = statusImage;
    this.staffRecyclerView = staffRecyclerView;
    this.staffConfirmRecyclerView = staffConfirmRecyclerView;
    this.staffRefreshLayout = staffRefreshLayout;
    this.topbar = topbar;
    this.confirmText = confirmText;
    this.statusText = statusText;
    this.searchBackground = searchBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the inflated root's layout params. The root is attached on the
    // next line only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_staff_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAddBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves the failed ID in place for the
    // message. With only rv_staff_confirm missing, the first six checks pass and the exception
    // names rv_staff_confirm.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_bottom_confirm;
      ConstraintLayout bottomConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfirmLayout == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.rv_staff;
      RecyclerView staffRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (staffRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_staff_confirm;
      RecyclerView staffConfirmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (staffConfirmRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl_staff;
      SimpleRefreshLayout staffRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (staffRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // This ID is taken from com.folioreader.R instead of the app's R class; the view in the
      // inflated tree must carry that ID for the lookup to succeed.
      id = com.folioreader.R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_search_bg;
      LinearLayout searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast requires a ConstraintLayout.
      return new StaffAddBinding((ConstraintLayout) rootView, barrier, bottomConfirmLayout,
          statusLayout, searchEditText, statusImage, staffRecyclerView, staffConfirmRecyclerView,
          staffRefreshLayout, topbar, confirmText, statusText, searchBackground);
    }
    // getResourceName turns the failed ID back into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
