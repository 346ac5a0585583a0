/*
 * Binds the item_king_kong_app_widget layout, a LinearLayout root with an icon image and a title
 * text found by id. The inflate overloads create the tree and pass it to bind. The content field
 * is not looked up but is the root cast again, so content and root refer to the same LinearLayout.
 * bind throws a NullPointerException naming the first of the two ids it cannot find.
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
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemKingKongAppWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views unchecked; outside bind, content can be given a different layout from the
   * root.
   */
  public ItemKingKongAppWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout content, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivIcon = ivIcon;
    this.content = content;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemKingKongAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKingKongAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.brimemex.dls.marble.R, while the ids in bind come from the imported
    // com.folioreader.R.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_king_kong_app_widget, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKingKongAppWidgetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup matches by int value alone, so it finds the icon only if this id equals the one
      // used in the inflated layout.
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taking the root as content needs no null check, so only the two id lookups can reach the
      // missing-id path.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemKingKongAppWidgetBinding((LinearLayout) rootView, ivIcon, content, tvTitle);
    }
    // Reached only from the icon or title lookup, so id is either iv_icon or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
