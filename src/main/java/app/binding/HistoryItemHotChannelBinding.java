/*
 * Binds the hot channel history item, a ConstraintLayout with a title text and a RecyclerView, to
 * typed fields. inflate builds the tree from history_item_hot_channel and passes it to bind. bind
 * looks up both children and throws if either is missing, so a constructed binding always holds
 * non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HistoryItemHotChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView hotChannelList;

  @NonNull
  public final TextView hotChannelTitle;

  public HistoryItemHotChannelBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView hotChannelList, @NonNull TextView hotChannelTitle) {
    this.root = root;
    this.hotChannelList = hotChannelList;
    this.hotChannelTitle = hotChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryItemHotChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemHotChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the item root itself; parent only
    // shapes its layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.history_item_hot_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemHotChannelBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the title, so if both are absent the error names rv_hot_channel.
    missingId: {
      id = R.id.rv_hot_channel;
      RecyclerView hotChannelList = ViewBindings.findChildViewById(rootView, id);
      if (hotChannelList == null) {
        break missingId;
      }

      id = R.id.tv_hot_channel;
      TextView hotChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotChannelTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails before any binding is built.
      return new HistoryItemHotChannelBinding((ConstraintLayout) rootView, hotChannelList,
          hotChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
