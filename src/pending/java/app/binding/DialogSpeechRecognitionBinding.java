package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;

/**
 * The layout is one FrameLayout, so rootView and content are the same object and no id lookup is
 * needed.
 */
public final class DialogSpeechRecognitionBinding implements b_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final FrameLayout content;

  public DialogSpeechRecognitionBinding(@o0_2 FrameLayout rootView,
      @o0_2 FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogSpeechRecognitionBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogSpeechRecognitionBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speech_recognition_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogSpeechRecognitionBinding bind(@o0_2 View rootView) {
    // Having no child views to check, bind fails only on a null root, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout content = (FrameLayout) rootView;

    return new DialogSpeechRecognitionBinding((FrameLayout) rootView, content);
  }
}
