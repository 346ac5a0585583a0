/*
 * Binds a user-answer item layout made of an editor, title, word-limit and "or" texts, tips
 * images, dividers, a background, a constraint Group and a nested sound-recording layout. inflate
 * loads item_teen_ladder_answer_user_input and hands the root to bind, which checks twelve
 * children in order. The nested child is passed on to another binding's bind, so that layout's own
 * children are checked in the middle of this sequence. The resulting object keeps everything in
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of item_teen_ladder_answer_user_input. The sound_recording child is kept as its
 * own DorbeLorSoundRecordingBinding, not as a plain view.
 */
public final class ItemDorbeLorAnswerUserInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText editor;

  @NonNull
  public final ImageView ivBgLevelAskTips;

  @NonNull
  public final ImageView ivTips;

  /**
   * levelAsk is a ConstraintLayout Group, which refers to other views by ID for visibility and
   * elevation changes rather than holding them as children.
   */
  @NonNull
  public final Group levelAsk;

  @NonNull
  public final DorbeLorSoundRecordingBinding soundRecording;

  @NonNull
  public final TextView tvLevelAskTips;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWordLimit;

  public ItemDorbeLorAnswerUserInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull View divider1, @NonNull View divider2,
      @NonNull EditText editor, @NonNull ImageView ivBgLevelAskTips, @NonNull ImageView ivTips,
      @NonNull Group levelAsk, @NonNull DorbeLorSoundRecordingBinding soundRecording,
      @NonNull TextView tvLevelAskTips, @NonNull TextView txtOr, @NonNull TextView txtTitle,
      @NonNull TextView txtWordLimit) {
    this.rootView = rootView;
    this.background = background;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.editor = editor;
    this.ivBgLevelAskTips = ivBgLevelAskTips;
    this.ivTips = ivTips;
    this.levelAsk = levelAsk;
    this.soundRecording = soundRecording;
    this.tvLevelAskTips = tvLevelAskTips;
    this.txtOr = txtOr;
    this.txtTitle = txtTitle;
    this.txtWordLimit = txtWordLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorbeLorAnswerUserInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorbeLorAnswerUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attachToRoot false. When attachToParent is
    // true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.item_teen_ladder_answer_user_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorbeLorAnswerUserInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Order matters for error reporting: if both editor and txt_title are missing, editor is named
    // because it is checked first.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.iv_bg_level_ask_tips;
      ImageView ivBgLevelAskTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLevelAskTips == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.level_ask;
      Group levelAsk = ViewBindings.findChildViewById(rootView, id);
      if (levelAsk == null) {
        break missingId;
      }

      id = R.id.sound_recording;
      // The included layout's root is found here as a plain View under this layout's ID. A null
      // here is reported as sound_recording from this layout.
      View soundRecording = ViewBindings.findChildViewById(rootView, id);
      if (soundRecording == null) {
        break missingId;
      }
      // DorbeLorSoundRecordingBinding.bind checks the included layout's own children. A failure
      // there is reported with an ID from that layout, not from this one.
      DorbeLorSoundRecordingBinding binding_soundRecording = DorbeLorSoundRecordingBinding.bind(soundRecording);

      // Lookups after the nested bind only run if that bind returned. An exception thrown there
      // skips the rest of this method, including this layout's own error path.
      id = R.id.tv_level_ask_tips;
      TextView tvLevelAskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelAskTips == null) {
        break missingId;
      }

      id = R.id.txt_or;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_word_limit;
      TextView txtWordLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtWordLimit == null) {
        break missingId;
      }

      // binding_soundRecording, not the raw soundRecording view, goes into the constructor, so
      // callers reach the nested children through that binding's own fields.
      return new ItemDorbeLorAnswerUserInputBinding((ConstraintLayout) rootView, background,
          divider1, divider2, editor, ivBgLevelAskTips, ivTips, levelAsk, binding_soundRecording,
          tvLevelAskTips, txtOr, txtTitle, txtWordLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing child. For example, it names
    // the divider2 entry when background and divider1 were found but divider2 was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
