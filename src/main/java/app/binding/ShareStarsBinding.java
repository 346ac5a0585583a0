/*
 * Binds the layout from R.layout.img_share_staris: a LinearLayout root, two ImageViews and two
 * TextViews. The image ids come from this app's R. The two text ids are read from
 * com.folioreader.R, so the layout's text views must carry those ids for bind to find them.
 * contentLayout is the root itself, not a child, so it is never looked up.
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

public final class ShareStarsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns both by casting the root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  public ShareStarsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivLogo, @NonNull ImageView qrCode, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivLogo = ivLogo;
    this.qrCode = qrCode;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned, not the parent, because attach is false. addView below attaches it on
    // request.
    View root = inflater.inflate(R.layout.img_share_staris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareStarsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails at once with a
      // ClassCastException rather than the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // tv_text and tv_title come from com.folioreader.R. If either is missing, the same
      // getResourceName call below turns its id into the name in the message.
      id = com.folioreader.R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and contentLayout are passed separately but are one object.
      return new ShareStarsBinding((LinearLayout) rootView, contentLayout, ivLogo, qrCode, tvText,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
