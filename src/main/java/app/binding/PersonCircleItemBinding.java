/*
 * Binds a circle item whose root is a RoundRectLayout holding a round cover image, member and post
 * text views with their suffix views, a title and a divider. inflate builds the layout and passes
 * the root to bind, which looks up seven children in a fixed order. The root is stored twice, as
 * root and as layout, so both fields refer to the same view. Either every field is set, or a
 * NullPointerException names the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.RoundRectLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonCircleItemBinding implements ViewBinding {
  @NonNull
  public final RoundRectLayout root;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final RoundRectLayout layout;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView memberSuffix;

  @NonNull
  public final TextView post;

  @NonNull
  public final TextView postSuffix;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  public PersonCircleItemBinding(@NonNull RoundRectLayout root, @NonNull RoundImageView cover,
      @NonNull RoundRectLayout layout, @NonNull TextView memberCount,
      @NonNull TextView memberSuffix, @NonNull TextView post, @NonNull TextView postSuffix,
      @NonNull TextView title, @NonNull View divider) {
    this.root = root;
    this.cover = cover;
    this.layout = layout;
    this.memberCount = memberCount;
    this.memberSuffix = memberSuffix;
    this.post = post;
    this.postSuffix = postSuffix;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RoundRectLayout getRoot() {
    return root;
  }

  @NonNull
  public static PersonCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. It is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_person_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonCircleItemBinding bind(@NonNull View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.riv_cover;
      RoundImageView cover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // No lookup is made for layout: it is the root itself, cast here, so it cannot be missing
      // and leaves id unchanged.
      RoundRectLayout layout = (RoundRectLayout) rootView;

      id = R.id.tv_member;
      TextView memberCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.tv_member_suffix;
      TextView memberSuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memberSuffix == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView post = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.tv_post_suffix;
      TextView postSuffix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postSuffix == null) {
        break missingId;
      }

      // The title id is read from the com.folioreader R class rather than the R imported above. If
      // this lookup fails, the message reports the name that id resolves to.
      id = com.folioreader.R.id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: if only view_divider is absent, all six earlier lookups succeed, the break skips
      // this return, and the message names view_divider.
      return new PersonCircleItemBinding(layout, cover, layout, memberCount,
          memberSuffix, post, postSuffix, title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
