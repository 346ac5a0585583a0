/*
 * Binds a topic-content layout whose root is a TagFlowLayout holding two ImageViews, four
 * LinearLayouts and four TextViews. The inflate overloads pass the new root to bind, which looks
 * up the ten children by id in order. It also takes the root itself as the tagFlowLayout field, so
 * the binding exposes the TagFlowLayout under two names. A missing child aborts binding with a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;

public final class TopicLayoutContentBinding implements ViewBinding {
  /**
   * Holds the same object as tagFlowLayout; bind passes the root for both.
   */
  @NonNull
  public final TagFlowLayout rootView;

  @NonNull
  public final ImageView imCircleIcon;

  @NonNull
  public final ImageView imTopicIcon;

  @NonNull
  public final LinearLayout linChannel;

  @NonNull
  public final LinearLayout linCircle;

  @NonNull
  public final LinearLayout linSquare;

  @NonNull
  public final LinearLayout linTopic;

  /**
   * Not a child lookup: this is the root cast to TagFlowLayout, so it is identical to rootView and
   * getRoot.
   */
  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvChannelText;

  @NonNull
  public final TextView tvCircleText;

  @NonNull
  public final TextView tvSquareText;

  @NonNull
  public final TextView tvTopicText;

  public TopicLayoutContentBinding(@NonNull TagFlowLayout rootView, @NonNull ImageView imCircleIcon,
      @NonNull ImageView imTopicIcon, @NonNull LinearLayout linChannel,
      @NonNull LinearLayout linCircle, @NonNull LinearLayout linSquare,
      @NonNull LinearLayout linTopic, @NonNull TagFlowLayout tagFlowLayout,
      @NonNull TextView tvChannelText, @NonNull TextView tvCircleText,
      @NonNull TextView tvSquareText, @NonNull TextView tvTopicText) {
    this.rootView = rootView;
    this.imCircleIcon = imCircleIcon;
    this.imTopicIcon = imTopicIcon;
    this.linChannel = linChannel;
    this.linCircle = linCircle;
    this.linSquare = linSquare;
    this.linTopic = linTopic;
    this.tagFlowLayout = tagFlowLayout;
    this.tvChannelText = tvChannelText;
    this.tvCircleText = tvCircleText;
    this.tvSquareText = tvSquareText;
    this.tvTopicText = tvTopicText;
  }

  @Override
  @NonNull
  public TagFlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the TagFlowLayout root; attaching, if
    // requested, is done by hand after inflation.
    View root = inflater.inflate(R.layout.card_post_article_item_topic_layout_content, parent, false);
    // A true attachToParent with a null parent throws on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicLayoutContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so on the first miss the code after the block reports
      // exactly that id. The ten checks run icons first, then the four LinearLayouts, then the
      // four TextViews.
      id = R.id.im_circle_icon;
      ImageView imCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imCircleIcon == null) {
        break missingId;
      }

      id = R.id.im_topic_icon;
      ImageView imTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (imTopicIcon == null) {
        break missingId;
      }

      id = R.id.lin_channel;
      // The four LinearLayouts are bound alongside the views they may contain, and each is looked
      // up anywhere below the root, not only as a direct child.
      LinearLayout linChannel = ViewBindings.findChildViewById(rootView, id);
      if (linChannel == null) {
        break missingId;
      }

      id = R.id.lin_circle;
      LinearLayout linCircle = ViewBindings.findChildViewById(rootView, id);
      if (linCircle == null) {
        break missingId;
      }

      id = R.id.lin_square;
      LinearLayout linSquare = ViewBindings.findChildViewById(rootView, id);
      if (linSquare == null) {
        break missingId;
      }

      id = R.id.lin_topic;
      LinearLayout linTopic = ViewBindings.findChildViewById(rootView, id);
      if (linTopic == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is taken by a cast here
      // instead. This step cannot fail on a missing id, only with ClassCastException when the root
      // is not a TagFlowLayout.
      TagFlowLayout tagFlowLayout = (TagFlowLayout) rootView;

      id = R.id.tv_channel_text;
      TextView tvChannelText = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelText == null) {
        break missingId;
      }

      id = R.id.tv_circle_text;
      TextView tvCircleText = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleText == null) {
        break missingId;
      }

      id = R.id.tv_square_text;
      TextView tvSquareText = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareText == null) {
        break missingId;
      }

      id = R.id.tv_topic_text;
      TextView tvTopicText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicText == null) {
        break missingId;
      }

      // The same cast is repeated for rootView; both constructor arguments end up as one object.
      return new TopicLayoutContentBinding((TagFlowLayout) rootView, imCircleIcon, imTopicIcon,
          linChannel, linCircle, linSquare, linTopic, tagFlowLayout, tvChannelText, tvCircleText,
          tvSquareText, tvTopicText);
    }
    // Only the first missing id is named; any later missing ids surface one at a time as earlier
    // ones are restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
