/*
 * Binds a topic board layout: a ViewPager2 of topics, a ViewPager2Indicator and a label text, all
 * under a ConstraintLayout root. inflate produces the layout unattached, adds it to the parent
 * only when attachToParent is true, and calls bind. bind requires all three children and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewpagerRelated.ViewPager2Indicator;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicBoardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2Indicator indicator;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ViewPager2 vp2Topic;

  public TopicBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2Indicator indicator, @NonNull TextView tvLabel,
      @NonNull ViewPager2 vp2Topic) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvLabel = tvLabel;
    this.vp2Topic = vp2Topic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent is used only for layout
    // params. addView below needs the parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.history_card_square_community_topic_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicBoardBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the error.
    int id;
    // The lookups go indicator, tv_label, vp2_topic. If only the pager is missing, the first two
    // succeed and the message names vp2_topic.
    missingId: {
      id = R.id.indicator;
      ViewPager2Indicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.vp2_topic;
      ViewPager2 vp2Topic = ViewBindings.findChildViewById(rootView, id);
      if (vp2Topic == null) {
        break missingId;
      }

      return new TopicBoardBinding((ConstraintLayout) rootView, indicator, tvLabel, vp2Topic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
