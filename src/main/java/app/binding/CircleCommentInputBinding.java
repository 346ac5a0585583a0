/*
 * Holds typed references to the circle comment input row's three emoji images, its round head
 * image and its root, so callers do not look each view up themselves. Both inflate overloads end
 * in bind, and bind can also wrap a view that was inflated elsewhere. bind resolves the four
 * children in a fixed order and throws at the first absent one, so every binding it returns has
 * all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CircleCommentInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imgEmoji1;

  @NonNull
  public final ImageView imgEmoji2;

  @NonNull
  public final ImageView imgEmoji3;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final LinearLayout container;

  public CircleCommentInputBinding(@NonNull LinearLayout root, @NonNull ImageView imgEmoji1,
      @NonNull ImageView imgEmoji2, @NonNull ImageView imgEmoji3, @NonNull RoundImageView imgHead,
      @NonNull LinearLayout container) {
    this.root = root;
    this.imgEmoji1 = imgEmoji1;
    this.imgEmoji2 = imgEmoji2;
    this.imgEmoji3 = imgEmoji3;
    this.imgHead = imgHead;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the new root is built without parent layout
    // parameters and left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return the
    // parent instead of the layout root; the parent only supplies layout parameters, and addView
    // attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.circle_list_item_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.im_emoji_1;
      ImageView imgEmoji1 = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji1 == null) {
        break missingId;
      }

      id = R.id.im_emoji_2;
      ImageView imgEmoji2 = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji2 == null) {
        break missingId;
      }

      id = R.id.im_emoji_3;
      ImageView imgEmoji3 = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji3 == null) {
        break missingId;
      }

      id = R.id.im_head;
      RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      // container is the root view itself under a second name; a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new CircleCommentInputBinding((LinearLayout) rootView, imgEmoji1, imgEmoji2, imgEmoji3,
          imgHead, container);
    }
    // getResourceName turns the integer id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
