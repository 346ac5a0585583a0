/*
 * Holds the views of the message_list_item_bottom layout: a LinearLayout root with an article icon
 * and an article text. The root is also exposed a second time as articleRoot. inflate builds the
 * tree and hands it to bind. bind finds the icon, takes the root as articleRoot, then finds the
 * text, and throws naming the first id that is absent.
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

import com.brimemex.dls.marble.R;

public final class MessageListItemBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView articleIcon;

  /**
   * articleRoot is the same LinearLayout object as rootView. bind assigns it from the root instead
   * of looking it up by id.
   */
  @NonNull
  public final LinearLayout articleRoot;

  @NonNull
  public final TextView articleText;

  public MessageListItemBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleIcon, @NonNull LinearLayout articleRoot,
      @NonNull TextView articleText) {
    this.rootView = rootView;
    this.articleIcon = articleIcon;
    this.articleRoot = articleRoot;
    this.articleText = articleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.message_list_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListItemBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.im_article_icon;
      ImageView articleIcon = ViewBindings.findChildViewById(rootView, id);
      if (articleIcon == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only searches below the root, so it
      // would never find an id placed on the root itself. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout articleRoot = (LinearLayout) rootView;

      // The text is checked after the icon, so when both are absent the message names
      // im_article_icon.
      id = R.id.tv_article_text;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      return new MessageListItemBottomBinding((LinearLayout) rootView, articleIcon, articleRoot,
          articleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
