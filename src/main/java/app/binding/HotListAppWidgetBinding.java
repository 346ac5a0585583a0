/*
 * Binds the views of the hot-list widget layout: title image and text, a list, a loading image,
 * error and refresh sections, an open-app text and a separator text. inflate builds the layout and
 * passes its root LinearLayout to bind, which finds all ten children in a fixed order and keeps
 * them in final fields. getRoot returns that LinearLayout. Every child is required, so bind throws
 * on the first one not found and never returns a binding with gaps.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HotListAppWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBgHotListLoadding;

  @NonNull
  public final ImageView ivHotListTitle;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llHotListContent;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TextView tvHotListTitle;

  @NonNull
  public final TextView tvOpenApp;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView vLine;

  /**
   * Parameters follow field order and the order bind finds views in, so a direct caller must pass
   * all ten children in that same sequence, none of them null.
   */
  public HotListAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBgHotListLoadding, @NonNull ImageView ivHotListTitle,
      @NonNull ListView listView, @NonNull LinearLayout llError,
      @NonNull LinearLayout llHotListContent, @NonNull LinearLayout llRefresh,
      @NonNull TextView tvHotListTitle, @NonNull TextView tvOpenApp, @NonNull TextView tvRefresh,
      @NonNull TextView vLine) {
    this.rootView = rootView;
    this.ivBgHotListLoadding = ivBgHotListLoadding;
    this.ivHotListTitle = ivHotListTitle;
    this.listView = listView;
    this.llError = llError;
    this.llHotListContent = llHotListContent;
    this.llRefresh = llRefresh;
    this.tvHotListTitle = tvHotListTitle;
    this.tvOpenApp = tvOpenApp;
    this.tvRefresh = tvRefresh;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotListAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout is built detached and gets no layout params generated by a
    // parent; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotListAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own LinearLayout, which bind casts;
    // attaching happens separately afterwards, and only works when parent is non-null.
    View root = inflater.inflate(R.layout.hot_list_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotListAppWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The ten lookups run in sequence and the first failure ends the block, so with ll_error and
    // tv_refresh both missing the message reports ll_error and the later children are never
    // searched.
    missingId: {
      id = R.id.iv_bg_hot_list_loadding;
      ImageView ivBgHotListLoadding = ViewBindings.findChildViewById(rootView, id);
      if (ivBgHotListLoadding == null) {
        break missingId;
      }

      id = R.id.iv_hot_list_title;
      ImageView ivHotListTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHotListTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_hot_list_content;
      LinearLayout llHotListContent = ViewBindings.findChildViewById(rootView, id);
      if (llHotListContent == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.tv_hot_list_title;
      TextView tvHotListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotListTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_app;
      TextView tvOpenApp = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenApp == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.v_line;
      // vLine is declared as a TextView, so the view with id v_line must be a TextView or a
      // subclass; otherwise the cast throws ClassCastException rather than breaking out.
      TextView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new HotListAppWidgetBinding((LinearLayout) rootView, ivBgHotListLoadding,
          ivHotListTitle, listView, llError, llHotListContent, llRefresh, tvHotListTitle, tvOpenApp,
          tvRefresh, vLine);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the view's resources,
    // in which case that exception replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
