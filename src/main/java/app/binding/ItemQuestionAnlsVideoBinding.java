/*
 * Gives typed access to the item_question_anls_video layout: a ConstraintLayout root with a
 * preview image, a play icon and a title. inflate builds the tree and passes its root to bind,
 * which resolves the three children in order. If a child is absent, bind throws, naming the first
 * missing id. The binding only holds final references to the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemQuestionAnlsVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Material Components ShapeableImageView, so its shape and stroke settings are available
   * without a cast.
   */
  @NonNull
  public final ShapeableImageView ivAnlsPreview;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvAnlsVideoTitle;

  /**
   * Stores references only; nothing here checks that the views belong to rootView.
   */
  public ItemQuestionAnlsVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAnlsPreview, @NonNull ImageView ivPlay,
      @NonNull TextView tvAnlsVideoTitle) {
    this.rootView = rootView;
    this.ivAnlsPreview = ivAnlsPreview;
    this.ivPlay = ivPlay;
    this.tvAnlsVideoTitle = tvAnlsVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionAnlsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets its LayoutParams only once something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionAnlsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately, so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_question_anls_video, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionAnlsVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_anls_preview;
      // The lookup is typed to ShapeableImageView, so a plain ImageView under iv_anls_preview
      // fails with a ClassCastException rather than the missing-view message.
      ShapeableImageView ivAnlsPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivAnlsPreview == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_anls_video_title;
      TextView tvAnlsVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnlsVideoTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemQuestionAnlsVideoBinding((ConstraintLayout) rootView, ivAnlsPreview, ivPlay,
          tvAnlsVideoTitle);
    }
    // id is the one that failed; for example, with iv_play absent, the message names iv_play even
    // though tv_anls_video_title was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
