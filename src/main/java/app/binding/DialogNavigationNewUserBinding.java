/*
 * Gives typed access to the six children of the dialog_navigation_new_user layout under a
 * LinearLayout root: a clickable-area ConstraintLayout, two images and three texts. inflate builds
 * the tree from that layout and hands the root to bind. bind checks each child in a fixed order
 * and stops at the first one missing. The constructor only stores references, so calling it
 * directly skips every check that bind performs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNavigationNewUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGotoTest;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivGotoTest;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDayNumber;

  /**
   * Accepts any views without checking them; only bind guarantees that they come from the same
   * tree as rootView.
   */
  public DialogNavigationNewUserBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGotoTest, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull TextView ivGotoTest, @NonNull TextView tvContent, @NonNull TextView tvDayNumber) {
    this.rootView = rootView;
    this.clGotoTest = clGotoTest;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivGotoTest = ivGotoTest;
    this.tvContent = tvContent;
    this.tvDayNumber = tvDayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the attaching is done separately so that bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_navigation_new_user, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationNewUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The first child checked; if both cl_goto_test and iv_close are absent, the message names
      // cl_goto_test because the block exits on the first miss.
      id = R.id.cl_goto_test;
      ConstraintLayout clGotoTest = ViewBindings.findChildViewById(rootView, id);
      if (clGotoTest == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goto_test;
      // The lookup is typed to TextView, so a view of another class under iv_goto_test fails with
      // a ClassCastException at this assignment rather than with the missing-view message.
      TextView ivGotoTest = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoTest == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_day_number;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout.
      return new DialogNavigationNewUserBinding((LinearLayout) rootView, clGotoTest, ivBg, ivClose,
          ivGotoTest, tvContent, tvDayNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
