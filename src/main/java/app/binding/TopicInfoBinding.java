/*
 * Binds the topic info header: a ConstraintLayout root with an image banner, a divider, a banner
 * container, a round cover image, a Space and three TextViews. inflate creates the tree and passes
 * its root to bind, which looks up all eight children in declaration order. The binding is built
 * only when every lookup succeeds; otherwise the first missing id is turned into its resource name
 * and thrown as a NullPointerException. All fields are final and point into one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.ImageBanner;

public final class TopicInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageBanner banner;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final RoundImageView rivCover;

  /**
   * A Space draws nothing; it is exposed so callers can adjust spacing through its size or
   * visibility.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicTitle;

  public TopicInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageBanner banner,
      @NonNull View divider, @NonNull ConstraintLayout layoutBanner,
      @NonNull RoundImageView rivCover, @NonNull Space space, @NonNull TextView tvFollow,
      @NonNull TextView tvTopicContent, @NonNull TextView tvTopicTitle) {
    this.root = root;
    this.banner = banner;
    this.divider = divider;
    this.layoutBanner = layoutBanner;
    this.rivCover = rivCover;
    this.space = space;
    this.tvFollow = tvFollow;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only helps build layout params; the view is attached in the next step so that bind
    // always receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.history_layout_topic_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each break skips the remaining lookups and the constructor; for example, if banner is
    // present but the divider id is not found, the message names the divider id and layout_banner
    // is never searched.
    missingId: {
      id = R.id.banner;
      ImageBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // divider's id is taken from com.folioreader.R, while every other id here comes from
      // com.brimemex.dls.marble.R.
      id = com.folioreader.R.id.divider;
      // When the divider lookup fails, the id reported below is the one from the other R class, so
      // the error shows that package's resource name.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even after all
      // eight lookups succeed.
      return new TopicInfoBinding((ConstraintLayout) rootView, banner, divider, layoutBanner,
          rivCover, space, tvFollow, tvTopicContent, tvTopicTitle);
    }
    // getResourceName resolves whichever R class supplied id, giving the full package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
