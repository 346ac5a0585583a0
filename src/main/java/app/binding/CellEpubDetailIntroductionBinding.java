/*
 * Gives typed access to the cell_epub_detail_introduction layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree and pass its root to bind. bind finds five
 * required children by id and passes them, with the root, to the constructor. A missing child
 * makes bind throw a NullPointerException naming the first id not found. Two fields are typed only
 * as View, so no widget-specific methods are available on them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class CellEpubDetailIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: this one is filled from iv_introduction_status, and cover
   * and openIntroduction come from v_cover and v_open_introduction.
   */
  @NonNull
  public final ImageView introductionStatus;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView introductionContent;

  @NonNull
  public final View cover;

  @NonNull
  public final View openIntroduction;

  /**
   * Stores the references unchanged; only bind checks that each is present.
   */
  public CellEpubDetailIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView introductionStatus, @NonNull TextView introduction,
      @NonNull TextView introductionContent, @NonNull View cover, @NonNull View openIntroduction) {
    this.rootView = rootView;
    this.introductionStatus = introductionStatus;
    this.introduction = introduction;
    this.introductionContent = introductionContent;
    this.cover = cover;
    this.openIntroduction = openIntroduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellEpubDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellEpubDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout params; attaching happens through addView below, so the
    // inflater returns the layout root.
    View root = inflater.inflate(R.layout.cell_epub_detail_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellEpubDetailIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, on break, it names the first missing view. If
    // tv_introduction is absent, the message names that id and v_cover is never searched.
    missingId: {
      id = R.id.iv_introduction_status;
      ImageView introductionStatus = ViewBindings.findChildViewById(rootView, id);
      if (introductionStatus == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.tv_introduction_content;
      TextView introductionContent = ViewBindings.findChildViewById(rootView, id);
      if (introductionContent == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.v_open_introduction;
      View openIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (openIntroduction == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new CellEpubDetailIntroductionBinding((ConstraintLayout) rootView, introductionStatus,
          introduction, introductionContent, cover, openIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
