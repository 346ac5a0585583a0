/*
 * Binds a history list row for a book to typed fields: a cover image inside a frame, name, author,
 * description, a cover text, three SuperTextView labels, a FavorFooter and an included tail
 * section. inflate builds the row from its layout and passes the root to bind, which checks each
 * child id in a fixed order and throws at the first one missing. The included tail is found as a
 * plain view and wrapped in its own HistoryIncludeTailBinding, so that field exposes a nested
 * binding rather than a view. The root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter;

public final class HistoryItemBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FavorFooter favorFooter;

  @NonNull
  public final FrameLayout flIvBookCover;

  /**
   * A nested binding, not a view; its root is the view found under R.id.history_include_tail, and
   * its own fields reach the views inside the include.
   */
  @NonNull
  public final HistoryIncludeTailBinding historyIncludeTail;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final SuperTextView stvAncient;

  @NonNull
  public final SuperTextView stvEnglish;

  @NonNull
  public final SuperTextView stvVernacular;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookCover;

  @NonNull
  public final TextView tvBookDesc;

  @NonNull
  public final TextView tvBookName;

  public HistoryItemBookBinding(@NonNull ConstraintLayout rootView, @NonNull FavorFooter favorFooter,
      @NonNull FrameLayout flIvBookCover, @NonNull HistoryIncludeTailBinding historyIncludeTail,
      @NonNull ImageView ivBookCover, @NonNull SuperTextView stvAncient,
      @NonNull SuperTextView stvEnglish, @NonNull SuperTextView stvVernacular,
      @NonNull TextView tvBookAuthor, @NonNull TextView tvBookCover, @NonNull TextView tvBookDesc,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.favorFooter = favorFooter;
    this.flIvBookCover = flIvBookCover;
    this.historyIncludeTail = historyIncludeTail;
    this.ivBookCover = ivBookCover;
    this.stvAncient = stvAncient;
    this.stvEnglish = stvEnglish;
    this.stvVernacular = stvVernacular;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookCover = tvBookCover;
    this.tvBookDesc = tvBookDesc;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned row has no parent layout params until a
    // container such as a list adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; it is attached by addView below, and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.history_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.favor_footer;
      FavorFooter favorFooter = ViewBindings.findChildViewById(rootView, id);
      if (favorFooter == null) {
        break missingId;
      }

      id = R.id.fl_iv_bookCover;
      FrameLayout flIvBookCover = ViewBindings.findChildViewById(rootView, id);
      if (flIvBookCover == null) {
        break missingId;
      }

      id = R.id.history_include_tail;
      // The include is looked up as a plain View because its concrete type is set by the included
      // layout's root tag, not by this layout.
      View historyIncludeTail = ViewBindings.findChildViewById(rootView, id);
      if (historyIncludeTail == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an exception it throws leaves this
      // method before the cover image and later ids are checked.
      HistoryIncludeTailBinding binding_historyIncludeTail = HistoryIncludeTailBinding.bind(historyIncludeTail);

      id = R.id.iv_bookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.stv_ancient;
      SuperTextView stvAncient = ViewBindings.findChildViewById(rootView, id);
      if (stvAncient == null) {
        break missingId;
      }

      id = R.id.stv_english;
      SuperTextView stvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (stvEnglish == null) {
        break missingId;
      }

      id = R.id.stv_vernacular;
      SuperTextView stvVernacular = ViewBindings.findChildViewById(rootView, id);
      if (stvVernacular == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_bookCover;
      TextView tvBookCover = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_desc;
      TextView tvBookDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast runs only after every child was found. The argument order must match the
      // constructor, since several arguments share the TextView or SuperTextView types and a swap
      // would still compile.
      return new HistoryItemBookBinding((ConstraintLayout) rootView, favorFooter, flIvBookCover,
          binding_historyIncludeTail, ivBookCover, stvAncient, stvEnglish, stvVernacular,
          tvBookAuthor, tvBookCover, tvBookDesc, tvBookName);
    }
    // getResourceName gives the full package:id/name form; for example, if only tv_book_desc is
    // absent, the message ends in id/tv_book_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
