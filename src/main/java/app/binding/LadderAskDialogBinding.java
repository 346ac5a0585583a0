/*
 * Binds the ladder ask dialog layout: a ConstraintLayout root with three images, an outline
 * container and six text labels, including a submit label. inflate produces the tree and passes it
 * to bind, which resolves all ten children by ID before anything is constructed. A missing child
 * aborts with a NullPointerException naming its resource, so callers get either a fully populated
 * binding or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_ladder_ask.xml}
 *
 */
public final class LadderAskDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final SimpleOutlineLayout simpleOut;

  @NonNull
  public final TextView tvAskTips;

  @NonNull
  public final TextView tvAskValue;

  @NonNull
  public final TextView tvAskValueTips;

  @NonNull
  public final TextView tvGetAskValue;

  @NonNull
  public final TextView tvGoOnAskTips;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the views as given without checks; bind is the route that verifies them against an
   * inflated layout.
   */
  public LadderAskDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivAsk,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopBg,
      @NonNull SimpleOutlineLayout simpleOut, @NonNull TextView tvAskTips,
      @NonNull TextView tvAskValue, @NonNull TextView tvAskValueTips,
      @NonNull TextView tvGetAskValue, @NonNull TextView tvGoOnAskTips,
      @NonNull TextView tvSubmit) {
    this.root = root;
    this.ivAsk = ivAsk;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.simpleOut = simpleOut;
    this.tvAskTips = tvAskTips;
    this.tvAskValue = tvAskValue;
    this.tvAskValueTips = tvAskValueTips;
    this.tvGetAskValue = tvGetAskValue;
    this.tvGoOnAskTips = tvGoOnAskTips;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LadderAskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached view tree that the
    // caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderAskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params from the root's XML
    // attributes; with attachToRoot false, the call returns the inflated root, not parent.
    View root = inflater.inflate(R.layout.dialog_ladder_ask, parent, false);
    // Attaching here rather than inside inflate keeps root pointing at the new view; parent must
    // be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderAskDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. On the first null, break skips the remaining lookups and the
    // constructor, leaving id set to that view's ID. For example, if only tv_submit is absent,
    // nine lookups succeed and the message ends with tv_submit.
    missingId: {
      id = R.id.iv_ask;
      ImageView ivAsk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.simple_out;
      // The cast happens before the null check, so a view with this ID but another class throws
      // ClassCastException, not the missing-view error.
      SimpleOutlineLayout simpleOut =
          (SimpleOutlineLayout) ViewBindings.findChildViewById(rootView, id);
      if (simpleOut == null) {
        break missingId;
      }

      id = R.id.tv_ask_tips;
      TextView tvAskTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAskTips == null) {
        break missingId;
      }

      id = R.id.tv_ask_value;
      TextView tvAskValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAskValue == null) {
        break missingId;
      }

      id = R.id.tv_ask_value_tips;
      TextView tvAskValueTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAskValueTips == null) {
        break missingId;
      }

      id = R.id.tv_get_ask_value;
      TextView tvGetAskValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetAskValue == null) {
        break missingId;
      }

      id = R.id.tv_go_on_ask_tips;
      TextView tvGoOnAskTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoOnAskTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type throws here, after every
      // child has been found.
      return new LadderAskDialogBinding((ConstraintLayout) rootView, ivAsk, ivClose, ivTopBg,
          simpleOut, tvAskTips, tvAskValue, tvAskValueTips, tvGetAskValue, tvGoOnAskTips, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
