/*
 * Binds an admin section built on a ConstraintLayout: a barrier, a ShadowLayout, a list of staff
 * entries, an add control made of a nested layout, an icon and a label, plus a type label. inflate
 * creates the layout detached, adds it to parent only when asked, and binds it. bind looks up
 * seven children in a fixed order and throws on the first one absent, so a binding it returns has
 * every field set to a found view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StaffAdminBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clAdminAdd;

  @NonNull
  public final ImageView ivAdminAdd;

  @NonNull
  public final RecyclerView rvStaffAdmin;

  @NonNull
  public final ShadowLayout slStaffAdmin;

  @NonNull
  public final TextView tvAdminAdd;

  @NonNull
  public final TextView tvAdminType;

  /**
   * The constructor does no checks; only bind guarantees the non-null fields, so code building an
   * instance directly must pass real views.
   */
  public StaffAdminBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clAdminAdd, @NonNull ImageView ivAdminAdd,
      @NonNull RecyclerView rvStaffAdmin, @NonNull ShadowLayout slStaffAdmin,
      @NonNull TextView tvAdminAdd, @NonNull TextView tvAdminType) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clAdminAdd = clAdminAdd;
    this.ivAdminAdd = ivAdminAdd;
    this.rvStaffAdmin = rvStaffAdmin;
    this.slStaffAdmin = slStaffAdmin;
    this.tvAdminAdd = tvAdminAdd;
    this.tvAdminType = tvAdminType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; the flag below decides attachment.
    View root = inflater.inflate(R.layout.layout_staff_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffAdminBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be reported below.
    int id;
    // The order here decides which id is reported: if cl_admin_add and sl_staff_admin are both
    // missing, the message names cl_admin_add because it is checked first.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_admin_add;
      ConstraintLayout clAdminAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdminAdd == null) {
        break missingId;
      }

      id = R.id.iv_admin_add;
      ImageView ivAdminAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdminAdd == null) {
        break missingId;
      }

      id = R.id.rv_staff_admin;
      RecyclerView rvStaffAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffAdmin == null) {
        break missingId;
      }

      id = R.id.sl_staff_admin;
      // ShadowLayout comes from an outside library; the generic lookup result is cast on
      // assignment, so a view of another type under this id throws ClassCastException here.
      ShadowLayout slStaffAdmin = ViewBindings.findChildViewById(rootView, id);
      if (slStaffAdmin == null) {
        break missingId;
      }

      id = R.id.tv_admin_add;
      TextView tvAdminAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminAdd == null) {
        break missingId;
      }

      id = R.id.tv_admin_type;
      TextView tvAdminType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminType == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after all seven lookups have succeeded.
      return new StaffAdminBinding((ConstraintLayout) rootView, barrier, clAdminAdd, ivAdminAdd,
          rvStaffAdmin, slStaffAdmin, tvAdminAdd, tvAdminType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
