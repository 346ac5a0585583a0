/*
 * Turns the view_audio_play_bar layout into typed references: inflate builds the view tree and
 * hands its root to bind, which looks up six required children by id and stores them, with the
 * root, in final fields. Callers that already have an inflated tree can call bind directly, and
 * both paths end in the same checks. A binding is constructed only once every child is found, so
 * each field is non-null for its whole life. A missing child fails fast with a
 * NullPointerException naming its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.MarqueeTextView;

public final class AudioPlayBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final RoundImageView imgMusic;

  @NonNull
  public final ImageView imgPlayClose;

  @NonNull
  public final ImageView imgPlayStop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MarqueeTextView tvName;

  public AudioPlayBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgList,
      @NonNull RoundImageView imgMusic, @NonNull ImageView imgPlayClose,
      @NonNull ImageView imgPlayStop, @NonNull ProgressBar progressBar,
      @NonNull MarqueeTextView tvName) {
    this.rootView = rootView;
    this.imgList = imgList;
    this.imgMusic = imgMusic;
    this.imgPlayClose = imgPlayClose;
    this.imgPlayStop = imgPlayStop;
    this.progressBar = progressBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent is used only to give the root its layout
    // params. When attachToParent is true the code adds the root itself, which requires parent to
    // be non-null; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_audio_play_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_list;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_music;
      RoundImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.img_play_close;
      ImageView imgPlayClose = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayClose == null) {
        break missingId;
      }

      id = R.id.img_play_stop;
      ImageView imgPlayStop = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayStop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new AudioPlayBarBinding((ConstraintLayout) rootView, imgList, imgMusic, imgPlayClose,
          imgPlayStop, progressBar, tvName);
    }
    // Reached only through break, with id still holding the lookup that failed. Lookups run in
    // declaration order, so if img_music and tv_name were both absent, the message would name
    // img_music.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
