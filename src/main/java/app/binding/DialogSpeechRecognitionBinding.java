/*
 * Binds dialog_speech_recognition_fragment, whose only exposed view is its FrameLayout root. No
 * child lookups happen, so bind can only fail on a null or non-FrameLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class DialogSpeechRecognitionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  public DialogSpeechRecognitionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeechRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeechRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speech_recognition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeechRecognitionBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently;
    // the message just names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView end up as the same FrameLayout object; a root of another type throws
    // ClassCastException here.
    FrameLayout content = (FrameLayout) rootView;

    return new DialogSpeechRecognitionBinding((FrameLayout) rootView, content);
  }
}
