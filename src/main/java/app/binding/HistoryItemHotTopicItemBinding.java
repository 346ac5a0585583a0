/*
 * Binds a hot-topic history item, a rounded topic picture and two texts under a ConstraintLayout
 * root, to final fields. inflate builds the view from its layout and passes it to bind. bind
 * resolves the three children by id in order and throws a NullPointerException naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class HistoryItemHotTopicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivTopicPic;

  @NonNull
  public final TextView tvContentView;

  @NonNull
  public final TextView tvTopicName;

  public HistoryItemHotTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivTopicPic, @NonNull TextView tvContentView,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivTopicPic = ivTopicPic;
    this.tvContentView = tvContentView;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemHotTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the view carries no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemHotTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.history_item_hot_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemHotTopicItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_topic_pic;
      // The picture must be a RoundImageView or a subclass of it; a plain ImageView carrying this
      // id would fail at this assignment with ClassCastException.
      RoundImageView ivTopicPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicPic == null) {
        break missingId;
      }

      id = R.id.tv_content_view;
      TextView tvContentView = ViewBindings.findChildViewById(rootView, id);
      if (tvContentView == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // tvContentView and tvTopicName are both TextView, so swapping them here would compile but
      // put each text in the other's field.
      return new HistoryItemHotTopicItemBinding((ConstraintLayout) rootView, ivTopicPic,
          tvContentView, tvTopicName);
    }
    // Reached only through a break; for example, if the picture and content text were found but
    // tv_topic_name was not, id holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
