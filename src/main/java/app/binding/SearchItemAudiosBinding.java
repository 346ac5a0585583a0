/*
 * Inflates the search audio-results layout and holds its ConstraintLayout root plus four children:
 * a LinearLayout container, a divider-like View and two TextViews. Either inflate overload creates
 * the root detached, optionally adds it to the parent, then calls bind. bind finds each child by
 * id in a fixed order before constructing the binding. The first id not found is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchItemAudiosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerAudio;

  /**
   * This is typed only as View, so whichever widget carries this id in the layout is accepted.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvAudioMore;

  @NonNull
  public final TextView tvAudiosTitle;

  public SearchItemAudiosBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerAudio, @NonNull View topLine,
      @NonNull TextView tvAudioMore, @NonNull TextView tvAudiosTitle) {
    this.rootView = rootView;
    this.containerAudio = containerAudio;
    this.topLine = topLine;
    this.tvAudioMore = tvAudioMore;
    this.tvAudiosTitle = tvAudiosTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemAudiosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemAudiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root, not the parent; the manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_audios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemAudiosBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each break keeps id set to the view that was not found. If top_line is missing, the two
    // TextView lookups never run and top_line is the one reported.
    missingId: {
      id = R.id.container_audio;
      LinearLayout containerAudio = ViewBindings.findChildViewById(rootView, id);
      if (containerAudio == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_audio_more;
      TextView tvAudioMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioMore == null) {
        break missingId;
      }

      id = R.id.tv_audios_title;
      TextView tvAudiosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudiosTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, since no child field refers to it. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new SearchItemAudiosBinding((ConstraintLayout) rootView, containerAudio, topLine,
          tvAudioMore, tvAudiosTitle);
    }
    // The last attempted id is converted to its package:id/entry resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
