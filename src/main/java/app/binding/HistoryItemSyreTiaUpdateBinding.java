/*
 * Binds the square sub-channel update item: a LinearLayout root with an included title section and
 * a RecyclerView. The title is not kept as a raw View but wrapped in its own SyreTiaTitleBinding,
 * so callers reach its children through titleLayout. bind builds that nested binding and then
 * looks up the list, throwing with the failing id if either view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * 广场->子频道更新
 *
 */

public final class HistoryItemSyreTiaUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView channelUpdateList;

  @NonNull
  public final SyreTiaTitleBinding titleLayout;

  public HistoryItemSyreTiaUpdateBinding(@NonNull LinearLayout root,
      @NonNull SyreTiaTitleBinding titleLayout,
      @NonNull RecyclerView channelUpdateList) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.channelUpdateList = channelUpdateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryItemSyreTiaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemSyreTiaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is history_item_square_channel_update, whose name does not follow this
    // class's name.
    View root = inflater.inflate(R.layout.history_item_square_channel_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemSyreTiaUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The nested binding is made from the found title view before the list lookup, so its own
      // work runs before rv_channel_update is checked.
      SyreTiaTitleBinding binding_titleLayout = SyreTiaTitleBinding.bind(titleLayout);

      id = R.id.rv_channel_update;
      RecyclerView channelUpdateList = ViewBindings.findChildViewById(rootView, id);
      if (channelUpdateList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HistoryItemSyreTiaUpdateBinding((LinearLayout) rootView,
          binding_titleLayout, channelUpdateList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
