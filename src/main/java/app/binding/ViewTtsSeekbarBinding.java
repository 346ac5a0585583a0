/*
 * Holds typed references to the parts of the view_tts_seekbar layout: a Space, two FrameLayouts, a
 * plain View and a time TextView under a ConstraintLayout root. inflate builds the layout and
 * passes it to bind. bind requires all five children by id and throws a NullPointerException with
 * the missing id's name before any binding is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ViewTtsSeekbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id guildeLine as it stands in R.id, not from an id matching this field's name.
   */
  @NonNull
  public final Space guideLine;

  @NonNull
  public final FrameLayout leftBarContainer;

  /**
   * Typed as plain View, so any view class under the rightBar id is accepted.
   */
  @NonNull
  public final View rightBar;

  @NonNull
  public final FrameLayout touchBar;

  @NonNull
  public final TextView ttsTimeText;

  public ViewTtsSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull Space guideLine,
      @NonNull FrameLayout leftBarContainer, @NonNull View rightBar, @NonNull FrameLayout touchBar,
      @NonNull TextView ttsTimeText) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.leftBarContainer = leftBarContainer;
    this.rightBar = rightBar;
    this.touchBar = touchBar;
    this.ttsTimeText = ttsTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTtsSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTtsSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only provides layout params. attachToParent
    // true then calls addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_tts_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTtsSeekbarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each search, so after a break it names the first absent view among
    // the five, checked in the order listed.
    missingId: {
      id = R.id.guildeLine;
      Space guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.leftBarContainer;
      FrameLayout leftBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftBarContainer == null) {
        break missingId;
      }

      id = R.id.rightBar;
      View rightBar = ViewBindings.findChildViewById(rootView, id);
      if (rightBar == null) {
        break missingId;
      }

      id = R.id.touchBar;
      FrameLayout touchBar = ViewBindings.findChildViewById(rootView, id);
      if (touchBar == null) {
        break missingId;
      }

      id = R.id.tv_ttsTime;
      TextView ttsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (ttsTimeText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all five children were found.
      return new ViewTtsSeekbarBinding((ConstraintLayout) rootView, guideLine, leftBarContainer,
          rightBar, touchBar, ttsTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
