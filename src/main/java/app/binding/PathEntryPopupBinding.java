/*
 * Binds a popup layout whose RelativeLayout root holds a title text view, a summary text view of
 * type AHLinkTextView, a scroll view, a more icon, a view-more container and a dashed-line view.
 * inflate loads the layout detached, optionally attaches it and calls bind. bind checks all six
 * children in order and builds the holder only when every one is found. The first missing child
 * aborts bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PathEntryPopupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llViewmore;

  @NonNull
  public final ScrollView textScrollView;

  /**
   * Typed as AHLinkTextView, so that class's own methods are reachable without casting.
   */
  @NonNull
  public final AHLinkTextView tvPopEntrySummary;

  @NonNull
  public final TextView tvPopEntryname;

  /**
   * A plain View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDashline;

  public PathEntryPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayout llViewmore, @NonNull ScrollView textScrollView,
      @NonNull AHLinkTextView tvPopEntrySummary, @NonNull TextView tvPopEntryname,
      @NonNull View viewDashline) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.llViewmore = llViewmore;
    this.textScrollView = textScrollView;
    this.tvPopEntrySummary = tvPopEntrySummary;
    this.tvPopEntryname = tvPopEntryname;
    this.viewDashline = viewDashline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static PathEntryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathEntryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popupwindow_path_entry, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathEntryPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If img_more and ll_viewmore are found but text_scroll_view is missing, the block breaks with
    // id set to R.id.text_scroll_view, and that name is what the exception reports.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_viewmore;
      LinearLayout llViewmore = ViewBindings.findChildViewById(rootView, id);
      if (llViewmore == null) {
        break missingId;
      }

      id = R.id.text_scroll_view;
      ScrollView textScrollView = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView == null) {
        break missingId;
      }

      id = R.id.tv_pop_entry_summary;
      AHLinkTextView tvPopEntrySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPopEntrySummary == null) {
        break missingId;
      }

      id = R.id.tv_pop_entryname;
      TextView tvPopEntryname = ViewBindings.findChildViewById(rootView, id);
      if (tvPopEntryname == null) {
        break missingId;
      }

      id = R.id.view_dashline;
      View viewDashline = ViewBindings.findChildViewById(rootView, id);
      if (viewDashline == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups, so a wrong root type gives a
      // ClassCastException rather than the missing-view error.
      return new PathEntryPopupBinding((RelativeLayout) rootView, imgMore, llViewmore,
          textScrollView, tvPopEntrySummary, tvPopEntryname, viewDashline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
