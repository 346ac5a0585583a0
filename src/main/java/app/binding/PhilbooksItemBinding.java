/*
 * Binds the cell_nodedetail_philbooks_item layout: a ConstraintLayout root with a RoundImageView
 * cover and three text views, tvAuthor, tvBookName and tvBookNameInVisible. inflate builds the
 * view tree, and bind fetches the four children by id in declaration order. bind builds the
 * binding only when all four are present. The fields are final and set once by the constructor,
 * which does no checks of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class PhilbooksItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView ivBookCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookNameInVisible;

  public PhilbooksItemBinding(@NonNull ConstraintLayout root,
      @NonNull RoundImageView ivBookCover, @NonNull TextView tvAuthor,
      @NonNull TextView tvBookName, @NonNull TextView tvBookNameInVisible) {
    this.root = root;
    this.ivBookCover = ivBookCover;
    this.tvAuthor = tvAuthor;
    this.tvBookName = tvBookName;
    this.tvBookNameInVisible = tvBookNameInVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhilbooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhilbooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToParent true with a null
    // parent throws when addView is called.
    View root = inflater.inflate(R.layout.cell_nodedetail_philbooks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhilbooksItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return. If tv_bookName is missing, id holds tv_bookName,
    // the tv_bookName_inVisible lookup is skipped, and that id is the one named.
    missingId: {
      id = R.id.iv_bookCover;
      RoundImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_bookName;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_bookName_inVisible;
      TextView tvBookNameInVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvBookNameInVisible == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new PhilbooksItemBinding((ConstraintLayout) rootView, ivBookCover, tvAuthor,
          tvBookName, tvBookNameInVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
