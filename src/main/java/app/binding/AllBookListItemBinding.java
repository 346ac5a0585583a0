/*
 * Binds the list-item layout from R.layout.item_allbook_booklist to typed fields: a LinearLayout
 * root, one TextRoundImageView and six TextViews. Both inflate overloads build the view tree and
 * then call bind. Callers can also call bind on a view they already hold. bind looks up each child
 * in a fixed order and either returns a binding with every field set or throws. The fields are
 * final, so a returned binding never changes which views it points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.TextRoundImageView;
import com.brimemex.dls.marble.R;

public final class AllBookListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextRoundImageView textRoundImageViewBook;

  @NonNull
  public final TextView tvBookCover;

  @NonNull
  public final TextView tvBookRecommendAuthor;

  @NonNull
  public final TextView tvBookRecommendDesc;

  @NonNull
  public final TextView tvBookRecommendDynasty;

  @NonNull
  public final TextView tvBookRecommendName;

  @NonNull
  public final TextView txtBooklistBookKind;

  /**
   * Stores the views exactly as given and checks nothing itself, so bind is the only place that
   * enforces that each child is present.
   */
  public AllBookListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextRoundImageView textRoundImageViewBook, @NonNull TextView tvBookCover,
      @NonNull TextView tvBookRecommendAuthor, @NonNull TextView tvBookRecommendDesc,
      @NonNull TextView tvBookRecommendDynasty, @NonNull TextView tvBookRecommendName,
      @NonNull TextView txtBooklistBookKind) {
    this.rootView = rootView;
    this.textRoundImageViewBook = textRoundImageViewBook;
    this.tvBookCover = tvBookCover;
    this.tvBookRecommendAuthor = tvBookRecommendAuthor;
    this.tvBookRecommendDesc = tvBookRecommendDesc;
    this.tvBookRecommendDynasty = tvBookRecommendDynasty;
    this.tvBookRecommendName = tvBookRecommendName;
    this.txtBooklistBookKind = txtBooklistBookKind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not turned into layout params,
    // because there is no container to read them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attach is always
    // false, so the inflater returns the new root and not the parent. The root is then added by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_allbook_booklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBookListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each step stores its id in id before searching, so a break leaves id at the first child not
    // found and skips the lookups after it. For example, if tv_book_recommend_desc is absent, the
    // first three lookups succeed, id stays at R.id.tv_book_recommend_desc, and the exception
    // names that resource.
    missingId: {
      id = R.id.textRoundImageView_book;
      TextRoundImageView textRoundImageViewBook = ViewBindings.findChildViewById(rootView, id);
      if (textRoundImageViewBook == null) {
        break missingId;
      }

      id = R.id.tv_bookCover;
      TextView tvBookCover = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCover == null) {
        break missingId;
      }

      id = R.id.tv_book_recommend_author;
      TextView tvBookRecommendAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRecommendAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_recommend_desc;
      TextView tvBookRecommendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tv_book_recommend_dynasty;
      TextView tvBookRecommendDynasty = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRecommendDynasty == null) {
        break missingId;
      }

      id = R.id.tv_book_recommend_name;
      TextView tvBookRecommendName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookRecommendName == null) {
        break missingId;
      }

      id = R.id.txt_booklist_book_kind;
      TextView txtBooklistBookKind = ViewBindings.findChildViewById(rootView, id);
      if (txtBooklistBookKind == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new AllBookListItemBinding((LinearLayout) rootView, textRoundImageViewBook,
          tvBookCover, tvBookRecommendAuthor, tvBookRecommendDesc, tvBookRecommendDynasty,
          tvBookRecommendName, txtBooklistBookKind);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
