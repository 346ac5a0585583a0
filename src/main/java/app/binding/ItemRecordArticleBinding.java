/*
 * Binds the item_record_article layout, whose LinearLayout root contains check, grade and
 * video-icon images, two RoundImageViews, and author and title text views. Inflation goes through
 * bind, which first treats the root itself as the layout field and then looks up seven children by
 * id. The tv_title id is read from com.folioreader.R, while every other id comes from the app's
 * own R, so the title view must carry that id for bind to succeed.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecordArticleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The same object as root: bind assigns the root view to both fields.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivIconVideo;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final RoundImageView rivCover;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvTitle;

  public ItemRecordArticleBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull ImageView ivCheck, @NonNull ImageView ivGrade, @NonNull ImageView ivIconVideo,
      @NonNull RoundImageView rivAvatar, @NonNull RoundImageView rivCover,
      @NonNull TextView tvAuthorName, @NonNull TextView tvTitle) {
    this.root = root;
    this.layout = layout;
    this.ivCheck = ivCheck;
    this.ivGrade = ivGrade;
    this.ivIconVideo = ivIconVideo;
    this.rivAvatar = rivAvatar;
    this.rivCover = rivCover;
    this.tvAuthorName = tvAuthorName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecordArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id could be reported.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.iv_icon_video;
      ImageView ivIconVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVideo == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      // The generic lookup casts to the declared type on assignment, so a view with this id that
      // is not a RoundImageView throws ClassCastException rather than reaching the missing-id
      // message.
      RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      // Resolved against com.folioreader.R, not the app's R. If this view is missing, the
      // exception message is built from that id's resource name.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as layout.
      return new ItemRecordArticleBinding((LinearLayout) rootView, layout, ivCheck, ivGrade,
          ivIconVideo, rivAvatar, rivCover, tvAuthorName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
