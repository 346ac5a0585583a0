/*
 * Binds item_record_push_message, a LinearLayout row with a check icon, a video or audio type
 * icon, a rounded cover image and a title. Both inflate overloads pass the inflated root to bind.
 * bind treats the root itself as contentLayout, then looks up the four children by id and throws
 * with the missing id's resource name on the first failure.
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

public final class RecordPushMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the same LinearLayout as root, since bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView videoOrAudioIcon;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final TextView title;

  public RecordPushMessageBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
      @NonNull ImageView checkIcon, @NonNull ImageView videoOrAudioIcon,
      @NonNull RoundImageView cover, @NonNull TextView title) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.checkIcon = checkIcon;
    this.videoOrAudioIcon = videoOrAudioIcon;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecordPushMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordPushMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_push_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordPushMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The first step is a cast, not a lookup, so it runs before id is ever assigned. A root that
      // is not a LinearLayout throws ClassCastException here rather than reaching the missing-view
      // message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_video_or_audio;
      ImageView videoOrAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoOrAudioIcon == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The title id is read from another package's R class, unlike the app's own R used for the
      // other three ids.
      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecordPushMessageBinding((LinearLayout) rootView, contentLayout, checkIcon,
          videoOrAudioIcon, cover, title);
    }
    // Only reachable through a break, so id has been assigned. For a missing riv_cover, the
    // message names that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
