/*
 * Binds a topic title card: a ConstraintLayout root with a background view, an enter image, a
 * round cover, a summary and a title. inflate builds the card layout and hands its root to bind.
 * bind checks the five children in a fixed order and returns them together, or throws a
 * NullPointerException naming the first missing id. Callers get the root from getRoot to place it
 * in a view hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicPostsTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView enterImage;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public TopicPostsTitleBinding(@NonNull ConstraintLayout root, @NonNull View background,
      @NonNull ImageView enterImage, @NonNull RoundImageView cover, @NonNull TextView summary,
      @NonNull TextView title) {
    this.root = root;
    this.background = background;
    this.enterImage = enterImage;
    this.cover = cover;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopicPostsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicPostsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_square_topic_posts_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicPostsTitleBinding bind(@NonNull View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.bg;
      // The background is kept as a plain View, so no cast can fail for it; only a missing id
      // stops the bind at this step.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_enter;
      ImageView enterImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (enterImage == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView cover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // As in the circle item binding, the title id is read from the com.folioreader R class. A
      // failure at this step reports the name that id resolves to.
      id = com.folioreader.R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TopicPostsTitleBinding((ConstraintLayout) rootView, background, enterImage, cover,
          summary, title);
    }
    // getResourceName turns the failed numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
