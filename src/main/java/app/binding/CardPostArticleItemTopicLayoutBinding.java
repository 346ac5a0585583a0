/*
 * Binds the card_post_article_item_topic_layout layout: a TagFlowLayout root plus ten child views,
 * two ImageViews, four LinearLayouts and four TextViews, exposed as public final fields. The
 * inflate overloads create the view tree and pass its root to bind, which finds every child by id
 * and only then builds the binding. A missing child stops the lookup and throws
 * NullPointerException naming the first absent id, so a caller of bind receives either a fully
 * populated binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPostArticleItemTopicLayoutBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvChannelText;

  @NonNull
  public final TextView tvCircleText;

  @NonNull
  public final TextView tvSquareText;

  @NonNull
  public final TextView tvTopicText;

  public CardPostArticleItemTopicLayoutBinding(@NonNull TagFlowLayout rootView,
      @NonNull ImageView imCircleIcon, @NonNull ImageView imTopicIcon,
      @NonNull LinearLayout linChannel, @NonNull LinearLayout linCircle,
      @NonNull LinearLayout linSquare, @NonNull LinearLayout linTopic,
      @NonNull TextView tvChannelText, @NonNull TextView tvCircleText,
      @NonNull TextView tvSquareText, @NonNull TextView tvTopicText) {
    this.rootView = rootView;
    this.imCircleIcon = imCircleIcon;
    this.imTopicIcon = imTopicIcon;
    this.linChannel = linChannel;
    this.linCircle = linCircle;
    this.linSquare = linSquare;
    this.linTopic = linTopic;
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
  public static CardPostArticleItemTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from the layout_* attributes on its
    // XML element until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPostArticleItemTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than parent, which
    // is what bind needs, while parent still supplies LayoutParams. Attaching is done by hand
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.card_post_article_item_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPostArticleItemTopicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, and id holds the id of the lookup in progress,
      // so after a break it names the first absent view even if later ones are absent too.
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

      // The cast comes only after all ten lookups succeed, so a root that is not a TagFlowLayout
      // throws ClassCastException here rather than the missing-view error.
      return new CardPostArticleItemTopicLayoutBinding((TagFlowLayout) rootView, imCircleIcon,
          imTopicIcon, linChannel, linCircle, linSquare, linTopic, tvChannelText, tvCircleText,
          tvSquareText, tvTopicText);
    }
    // getResourceName renders the numeric id as package:type/entry text for the message; an id
    // these resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
