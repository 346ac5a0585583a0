/*
 * Binds the profile music list item: a CardView root with a cover image, an inner LinearLayout,
 * and author and title labels. inflate creates the item, and bind finds the four children by ID,
 * failing on the first missing one with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code item_profile_list_music.xml}
 *
 */
public final class ProfileListMusicItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout lltParent;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvTitle;

  public ProfileListMusicItemBinding(@NonNull CardView root, @NonNull ImageView ivCover,
      @NonNull LinearLayout lltParent, @NonNull TextView tvAuthorName,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivCover = ivCover;
    this.lltParent = lltParent;
    this.tvAuthorName = tvAuthorName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ProfileListMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileListMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the inflated root is attached below when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_profile_list_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileListMusicItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the child that was not found.
    // If iv_cover and llt_parent exist but tv_author_name does not, the message names
    // tv_author_name.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llt_parent;
      LinearLayout lltParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lltParent == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      // This ID is taken from com.folioreader.R rather than the com.brimemex.dls.marble.R used for
      // the other three, so the title view must carry that resource's ID for the lookup to
      // succeed.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout's top element must be one.
      return new ProfileListMusicItemBinding((CardView) rootView, ivCover, lltParent, tvAuthorName,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
