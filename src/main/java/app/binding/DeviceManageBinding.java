/*
 * Binds the activity_device_manage layout: a root ConstraintLayout holding a list, a topbar, a
 * spacer view, four text views and a tag text view. inflate builds the tree and passes it to bind.
 * bind looks up the eight children in a fixed order and builds the binding only when all of them
 * are found. The first missing child ends the lookup with a NullPointerException that names its
 * ID. Callers reach the views through public final fields that never change after construction.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.view.text.view.TagTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Held as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView txtBindInfo;

  @NonNull
  public final TextView txtBindInfoDesc;

  @NonNull
  public final TextView txtBindRule;

  @NonNull
  public final TextView txtBindRuleDesc;

  @NonNull
  public final TagTextView txtNotice;

  public DeviceManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull View space,
      @NonNull TopbarLayout topbar, @NonNull TextView txtBindInfo,
      @NonNull TextView txtBindInfoDesc, @NonNull TextView txtBindRule,
      @NonNull TextView txtBindRuleDesc, @NonNull TagTextView txtNotice) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.space = space;
    this.topbar = topbar;
    this.txtBindInfo = txtBindInfo;
    this.txtBindInfoDesc = txtBindInfoDesc;
    this.txtBindRule = txtBindRule;
    this.txtBindRuleDesc = txtBindRuleDesc;
    this.txtNotice = txtNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent and no attach, so the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With attach true the inflater would return
    // the parent instead of the inflated root, and bind needs the root, so the root is added by
    // hand below.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceManageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID that failed.
    // For example, if txt_bind_rule is absent, recyclerview through txt_bind_info_desc are found
    // first and the message names txt_bind_rule.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_bind_info;
      TextView txtBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtBindInfo == null) {
        break missingId;
      }

      id = R.id.txt_bind_info_desc;
      TextView txtBindInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBindInfoDesc == null) {
        break missingId;
      }

      id = R.id.txt_bind_rule;
      TextView txtBindRule = ViewBindings.findChildViewById(rootView, id);
      if (txtBindRule == null) {
        break missingId;
      }

      id = R.id.txt_bind_rule_desc;
      TextView txtBindRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtBindRuleDesc == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      TagTextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all eight children were found.
      return new DeviceManageBinding((ConstraintLayout) rootView, recyclerview, space, topbar,
          txtBindInfo, txtBindInfoDesc, txtBindRule, txtBindRuleDesc, txtNotice);
    }
    // getResourceName gives the package:type/name form of the failed ID. It would itself throw if
    // the resources did not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
