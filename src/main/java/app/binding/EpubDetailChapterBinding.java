/*
 * Binds the cell_epub_detail_chapter layout: its ConstraintLayout root plus five TextViews and two
 * plain Views, all required. inflate builds the tree and calls bind. bind finds the seven children
 * in a fixed order and drops to a single throw on the first absent one. On success it hands them
 * to the constructor, which stores them as final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EpubDetailChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView catalogueText;

  /**
   * Bound from R.id.tv_catalogue_number; catalogueText above comes from R.id.tv_catalogue.
   */
  @NonNull
  public final TextView catalogueNumberText;

  @NonNull
  public final TextView chapterContentText;

  /**
   * Bound from R.id.tv_chapter_content_title. chapterContentText above comes from
   * tv_chapter_content, so the two names are easy to mix up.
   */
  @NonNull
  public final TextView chapterTitleText;

  @NonNull
  public final TextView startReadText;

  /**
   * coverView and gapView come from R.id.v_cover and R.id.v_gap and are typed only as View, so no
   * widget methods are available without a cast.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final View gapView;

  /**
   * Plain assignment with no checks. bind passes arguments in this order, and five of them are
   * TextViews, so a swapped argument would compile and bind the wrong view.
   */
  public EpubDetailChapterBinding(@NonNull ConstraintLayout root, @NonNull TextView catalogueText,
      @NonNull TextView catalogueNumberText, @NonNull TextView chapterContentText,
      @NonNull TextView chapterTitleText, @NonNull TextView startReadText, @NonNull View coverView,
      @NonNull View gapView) {
    this.root = root;
    this.catalogueText = catalogueText;
    this.catalogueNumberText = catalogueNumberText;
    this.chapterContentText = chapterContentText;
    this.chapterTitleText = chapterTitleText;
    this.startReadText = startReadText;
    this.coverView = coverView;
    this.gapView = gapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }

  @NonNull
  public static EpubDetailChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpubDetailChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the cell's own root because attachToRoot is false. Attaching, if asked
    // for, happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_epub_detail_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpubDetailChapterBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Each step records the id before searching so that the failure path knows which view was
    // absent; findChildViewById searches only below rootView.
    missingId: {
      id = R.id.tv_catalogue;
      TextView catalogueText = ViewBindings.findChildViewById(rootView, id);
      if (catalogueText == null) {
        break missingId;
      }

      id = R.id.tv_catalogue_number;
      TextView catalogueNumberText = ViewBindings.findChildViewById(rootView, id);
      if (catalogueNumberText == null) {
        break missingId;
      }

      id = R.id.tv_chapter_content;
      TextView chapterContentText = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentText == null) {
        break missingId;
      }

      id = R.id.tv_chapter_content_title;
      TextView chapterTitleText = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleText == null) {
        break missingId;
      }

      id = R.id.tv_start_read;
      TextView startReadText = ViewBindings.findChildViewById(rootView, id);
      if (startReadText == null) {
        break missingId;
      }

      id = R.id.v_cover;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      // Succeeds only when the root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new EpubDetailChapterBinding((ConstraintLayout) rootView, catalogueText,
          catalogueNumberText, chapterContentText, chapterTitleText, startReadText, coverView,
          gapView);
    }
    // id here is the first child not found, and getResourceName gives the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
