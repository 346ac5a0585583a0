/*
 * Binds the view_individuality layout to a ConstraintLayout root and four final children: an
 * ImageView, a ShadowLayout and two TextViews. inflate builds the tree, and bind finds each child
 * by id. bind stops at the first one missing and throws with its name, or else builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lihang.ShadowLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewIndividualityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the ids bind uses: closeIcon is found by iv_close, staffAdminLayout by
   * sl_staff_admin, content by tv_content and open by tv_open, so search the layout by id, not by
   * field name.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ShadowLayout staffAdminLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView open;

  public ViewIndividualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ShadowLayout staffAdminLayout,
      @NonNull TextView content, @NonNull TextView open) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.staffAdminLayout = staffAdminLayout;
    this.content = content;
    this.open = open;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndividualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndividualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the new root and not parent. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_individuality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndividualityBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up so a missing view can be reported by its resource name.
    int id;
    // Example: if sl_staff_admin is absent, iv_close is found, tv_content and tv_open are never
    // searched, and the message names sl_staff_admin.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.sl_staff_admin;
      ShadowLayout staffAdminLayout = ViewBindings.findChildViewById(rootView, id);
      if (staffAdminLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, and a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ViewIndividualityBinding((ConstraintLayout) rootView, closeIcon, staffAdminLayout,
          content, open);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
