/*
 * Binds the item_timemap_single_nodelist layout: a RelativeLayout root with a DashedLineView, a
 * LinearLayout content block, a FrameLayout index block and three text views, one of them an
 * AutofitTextView. Either inflate overload builds the layout and passes the root to bind. bind
 * finds the six children in field order and stops at the first absent one, throwing with its
 * resource name. Otherwise it returns a binding whose fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.bratelor.dls.marble.baseui.view.autofit.AutofitTextView;
import com.brimemex.dls.marble.R;

/**
 * A view binding for item_timemap_single_nodelist.xml, a layout file found in
 * [res/layout][com.brimemex.dls.marble.R.layout].
 */
public final class ItemTimemapSingleNodelistBinding implements ViewBinding {
  /**
   * The root, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DashedLineView dashLine;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutIndex;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AutofitTextView tvIndex;

  @NonNull
  public final TextView tvName;

  /**
   * Assigns only; views passed here directly are not checked.
   */
  public ItemTimemapSingleNodelistBinding(@NonNull RelativeLayout rootView,
      @NonNull DashedLineView dashLine, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout layoutIndex, @NonNull TextView tvDesc,
      @NonNull AutofitTextView tvIndex, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.layoutContent = layoutContent;
    this.layoutIndex = layoutIndex;
    this.tvDesc = tvDesc;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimemapSingleNodelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimemapSingleNodelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_timemap_single_nodelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimemapSingleNodelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // For example, if dashLine, layout_content and layout_index are found but tv_desc is not, id
    // is R.id.tv_desc, tv_index and tv_name are never searched, and the message names tv_desc.
    missingId: {
      // findChildViewById searches below the root; a root that is not a ViewGroup makes this first
      // lookup fail.
      id = R.id.dashLine;
      DashedLineView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_index;
      FrameLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_index;
      AutofitTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, and only after all
      // six lookups have succeeded.
      return new ItemTimemapSingleNodelistBinding((RelativeLayout) rootView, dashLine,
          layoutContent, layoutIndex, tvDesc, tvIndex, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
