/*
 * Binds the user input area of a practice detail item, rooted in a SimpleOutlineLayout. It covers
 * a text editor with hint and word-limit texts, a record button and audio player, image upload
 * controls with a limit text, a delete button and dividers. bind checks twelve children in order,
 * stops at the first absent one and throws with its name, so a returned binding never has a null
 * field. Both inflate overloads build the layout and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import com.brimemex.dls.marble.moudle.stairs.view.AudioPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PracticeDetailUserInputBinding implements ViewBinding {
  @NonNull
  public final SimpleOutlineLayout rootView;

  @NonNull
  public final AudioPlayerView audioPlayer;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout btnRecord;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editor;

  @NonNull
  public final LinearLayout llAudioPlayer;

  @NonNull
  public final LinearLayout llOrDivider;

  @NonNull
  public final LinearLayout llUploadImages;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtImageLimit;

  @NonNull
  public final TextView txtUploadClearImage;

  @NonNull
  public final TextView txtWordLimit;

  /**
   * Thirteen views arrive positionally; the parameter order matches the field order, which is also
   * the lookup order in bind.
   */
  public PracticeDetailUserInputBinding(@NonNull SimpleOutlineLayout rootView,
      @NonNull AudioPlayerView audioPlayer, @NonNull TextView btnDelete,
      @NonNull LinearLayout btnRecord, @NonNull View divider, @NonNull EditText editor,
      @NonNull LinearLayout llAudioPlayer, @NonNull LinearLayout llOrDivider,
      @NonNull LinearLayout llUploadImages, @NonNull TextView txtHint,
      @NonNull TextView txtImageLimit, @NonNull TextView txtUploadClearImage,
      @NonNull TextView txtWordLimit) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.btnDelete = btnDelete;
    this.btnRecord = btnRecord;
    this.divider = divider;
    this.editor = editor;
    this.llAudioPlayer = llAudioPlayer;
    this.llOrDivider = llOrDivider;
    this.llUploadImages = llUploadImages;
    this.txtHint = txtHint;
    this.txtImageLimit = txtImageLimit;
    this.txtUploadClearImage = txtUploadClearImage;
    this.txtWordLimit = txtWordLimit;
  }

  @Override
  @NonNull
  public SimpleOutlineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticeDetailUserInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticeDetailUserInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so the returned root is always the
    // layout itself and can be cast in bind.
    View root = inflater.inflate(R.layout.item_practice_detail_user_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticeDetailUserInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id set.
    int id;
    // With twelve lookups in a row, id is the only record of progress. If editor is absent, id
    // holds R.id.editor at the break, the four lookups before it have succeeded and the seven
    // after it never run.
    missingId: {
      id = R.id.audio_player;
      AudioPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_record;
      LinearLayout btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      // This id is com.folioreader.R.id.divider, not one from the R imported at the top, so the
      // layout's divider must carry that id.
      id = com.folioreader.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.ll_audio_player;
      LinearLayout llAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llAudioPlayer == null) {
        break missingId;
      }

      id = R.id.ll_or_divider;
      LinearLayout llOrDivider = ViewBindings.findChildViewById(rootView, id);
      if (llOrDivider == null) {
        break missingId;
      }

      id = R.id.ll_upload_images;
      LinearLayout llUploadImages = ViewBindings.findChildViewById(rootView, id);
      if (llUploadImages == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_image_limit;
      TextView txtImageLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtImageLimit == null) {
        break missingId;
      }

      id = R.id.txt_upload_clear_image;
      TextView txtUploadClearImage = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadClearImage == null) {
        break missingId;
      }

      id = R.id.txt_word_limit;
      TextView txtWordLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtWordLimit == null) {
        break missingId;
      }

      // The root is cast last, after all twelve children are found; a root of another type throws
      // ClassCastException here.
      return new PracticeDetailUserInputBinding((SimpleOutlineLayout) rootView, audioPlayer,
          btnDelete, btnRecord, divider, editor, llAudioPlayer, llOrDivider, llUploadImages,
          txtHint, txtImageLimit, txtUploadClearImage, txtWordLimit);
    }
    // getResourceName gives the entry's full name, such as the one for txt_word_limit when only
    // that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
