/*
 * Binds a search result screen: a LinearLayout root with a FrameLayout container, four TextViews
 * and four plain Views. bind looks up nine ids one after another and throws with the first missing
 * id's name; only when all nine resolve is the binding built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.view.text.R;

public final class StudySearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvEbook;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View vAll;

  @NonNull
  public final View vAudio;

  @NonNull
  public final View vEbook;

  @NonNull
  public final View vVideo;

  public StudySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView tvAll, @NonNull TextView tvAudio,
      @NonNull TextView tvEbook, @NonNull TextView tvVideo, @NonNull View vAll,
      @NonNull View vAudio, @NonNull View vEbook, @NonNull View vVideo) {
    this.rootView = rootView;
    this.container = container;
    this.tvAll = tvAll;
    this.tvAudio = tvAudio;
    this.tvEbook = tvEbook;
    this.tvVideo = tvVideo;
    this.vAll = vAll;
    this.vAudio = vAudio;
    this.vEbook = vEbook;
    this.vVideo = vVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the fully qualified R class, because the imported R in this file is a
    // different package's resource class.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.fragment_study_search_result, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudySearchResultBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Only this id is taken from the imported R; every other id below uses the fully qualified
      // R, so the container in the layout must carry this class's id value.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // From here ids come from the fully qualified R class, each checked in turn; with tv_audio
      // and v_video both absent, the message names tv_audio since it is checked first.
      id = com.brimemex.dls.marble.R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_ebook;
      TextView tvEbook = ViewBindings.findChildViewById(rootView, id);
      if (tvEbook == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The v_ views are typed as plain View, so any view type with these ids is accepted; the
      // TextView and FrameLayout lookups above throw ClassCastException on a mismatched type
      // instead.
      id = com.brimemex.dls.marble.R.id.v_all;
      View vAll = ViewBindings.findChildViewById(rootView, id);
      if (vAll == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_audio;
      View vAudio = ViewBindings.findChildViewById(rootView, id);
      if (vAudio == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_ebook;
      View vEbook = ViewBindings.findChildViewById(rootView, id);
      if (vEbook == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.v_video;
      View vVideo = ViewBindings.findChildViewById(rootView, id);
      if (vVideo == null) {
        break missingId;
      }

      return new StudySearchResultBinding((LinearLayout) rootView, container, tvAll, tvAudio,
          tvEbook, tvVideo, vAll, vAudio, vEbook, vVideo);
    }
    // id holds the one id that was not found; getResourceName turns it into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
