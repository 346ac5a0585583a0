/*
 * Turns the item_related_book layout into a typed holder with a LinearLayout root. The inflate
 * methods build the tree and pass the root to bind. Bind looks up the cover image, the classify
 * text, the place title and the title in that order. The first missing view stops the lookups and
 * ends in a NullPointerException naming it, and a root of another type ends in ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class RelatedBookItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvPlaceTitle;

  @NonNull
  public final TextView tvTitle;

  public RelatedBookItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivCover,
      @NonNull TextView tvClassify, @NonNull TextView tvPlaceTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvClassify = tvClassify;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with no parent, the root is left detached with only the layout file's own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params; when attachToParent is true, addView below
    // does the attaching and needs that parent.
    View root = inflater.inflate(R.layout.item_related_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedBookItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      // After the cover lookup succeeds, id is moved on, so a later failure reports its own view
      // rather than iv_cover.
      id = R.id.tv_classify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, R.id.tv_classify);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_place_title;
      TextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, R.id.tv_place_title);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      // The title id is read from the com.folioreader R class, and the same field is used for the
      // lookup and the error message.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.folioreader.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all four children found; the LinearLayout cast is the last step that can
      // still fail.
      return new RelatedBookItemBinding((LinearLayout) rootView, ivCover, tvClassify, tvPlaceTitle,
          tvTitle);
    }
    // For example, if only tv_place_title is missing, id was last set to R.id.tv_place_title and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
