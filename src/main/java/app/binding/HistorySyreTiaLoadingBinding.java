/*
 * Binds a ConstraintLayout-rooted layout made of fifteen required child views. bind looks the ids
 * up in the order the fields are declared, stops at the first missing one, and throws with that
 * id's resource name. The two content children are not kept as raw views. Each is handed to
 * HistoryItemSyreTiaLoadingBinding.bind, so this binding owns two nested bindings whose roots must
 * be LinearLayouts. inflate always goes through bind, so both entry points apply the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistorySyreTiaLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewChannel1;

  @NonNull
  public final View viewChannel2;

  /**
   * Built by HistoryItemSyreTiaLoadingBinding.bind, so the view with id view_content1 must
   * be a LinearLayout.
   */
  @NonNull
  public final HistoryItemSyreTiaLoadingBinding viewContent1;

  /**
   * Same rule as viewContent1: this wraps the view with id view_content2, which must be a
   * LinearLayout.
   */
  @NonNull
  public final HistoryItemSyreTiaLoadingBinding viewContent2;

  @NonNull
  public final View viewPic1;

  @NonNull
  public final View viewPic2;

  /**
   * Stores the views exactly as given and does no lookups or checks of its own. Any caller other
   * than bind must supply the matching views itself, in this parameter order.
   */
  public HistorySyreTiaLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View viewChannel1,
      @NonNull View viewChannel2, @NonNull HistoryItemSyreTiaLoadingBinding viewContent1,
      @NonNull HistoryItemSyreTiaLoadingBinding viewContent2, @NonNull View viewPic1,
      @NonNull View viewPic2) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewChannel1 = viewChannel1;
    this.viewChannel2 = viewChannel2;
    this.viewContent1 = viewContent1;
    this.viewContent2 = viewContent2;
    this.viewPic1 = viewPic1;
    this.viewPic2 = viewPic2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySyreTiaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySyreTiaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.history_square_channel_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySyreTiaLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if view2 and view_pic1 are both absent,
    // id stops at R.id.view2 and the message names only that one.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_channel1;
      View viewChannel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewChannel1 == null) {
        break missingId;
      }

      id = R.id.view_channel2;
      View viewChannel2 = ViewBindings.findChildViewById(rootView, id);
      if (viewChannel2 == null) {
        break missingId;
      }

      id = R.id.view_content1;
      View viewContent1 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent1 == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. A view_content1 that is not a LinearLayout
      // therefore throws ClassCastException, even if a later id is also missing.
      HistoryItemSyreTiaLoadingBinding binding_viewContent1 = HistoryItemSyreTiaLoadingBinding.bind(viewContent1);

      id = R.id.view_content2;
      View viewContent2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContent2 == null) {
        break missingId;
      }
      // Same nested wrap for view_content2. The two content bindings are separate objects around
      // separate views.
      HistoryItemSyreTiaLoadingBinding binding_viewContent2 = HistoryItemSyreTiaLoadingBinding.bind(viewContent2);

      id = R.id.view_pic1;
      View viewPic1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPic1 == null) {
        break missingId;
      }

      id = R.id.view_pic2;
      View viewPic2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPic2 == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above was checked. The argument order
      // must match the constructor's parameter order.
      return new HistorySyreTiaLoadingBinding((ConstraintLayout) rootView, divider1, divider2,
          divider3, indicator1, indicator2, indicator3, view1, view2, view3, viewChannel1,
          viewChannel2, binding_viewContent1, binding_viewContent2, viewPic1, viewPic2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // like Missing required view with ID: <package>:id/view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
