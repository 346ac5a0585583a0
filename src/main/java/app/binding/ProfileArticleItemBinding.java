/*
 * Gives typed access to the views of the item_profile_list_article layout. Its root is a CardView
 * holding a RoundImageView cover, a video icon, an inner ConstraintLayout and four text views.
 * inflate creates the tree and hands the root to bind. bind resolves the seven child ids in a
 * fixed order, returns a binding once all are found, and otherwise throws naming the first id that
 * was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class ProfileArticleItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ImageView videoIconImage;

  /**
   * parentLayout is a child found by id and is a different object from rootView, which is the
   * CardView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView auditStatusText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentSizeText;

  @NonNull
  public final TextView titleText;

  public ProfileArticleItemBinding(@NonNull CardView rootView, @NonNull RoundImageView coverImage,
      @NonNull ImageView videoIconImage, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView auditStatusText, @NonNull TextView contentText,
      @NonNull TextView contentSizeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.videoIconImage = videoIconImage;
    this.parentLayout = parentLayout;
    this.auditStatusText = auditStatusText;
    this.contentText = contentText;
    this.contentSizeText = contentSizeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root itself, which bind can
    // cast; attaching to parent happens separately below.
    View root = inflater.inflate(R.layout.item_profile_list_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileArticleItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The iv_cover view must be a RoundImageView, or this assignment throws ClassCastException
      // instead of a missing-id error.
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView videoIconImage = ViewBindings.findChildViewById(rootView, id);
      if (videoIconImage == null) {
        break missingId;
      }

      id = R.id.llt_parent;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView auditStatusText = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_content_size;
      TextView contentSizeText = ViewBindings.findChildViewById(rootView, id);
      if (contentSizeText == null) {
        break missingId;
      }

      // The title id is taken from com.folioreader.R, unlike the other ids here.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; it runs only after all seven lookups
      // succeed.
      return new ProfileArticleItemBinding((CardView) rootView, coverImage, videoIconImage,
          parentLayout, auditStatusText, contentText, contentSizeText, titleText);
    }
    // For example, if tv_content_size is absent, id holds R.id.tv_content_size here and the
    // message ends with its resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
