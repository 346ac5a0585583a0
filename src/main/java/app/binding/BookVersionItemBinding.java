/*
 * Binds the views of one book version list item. inflate builds the layout, and bind looks up the
 * author, time and title views, giving a binding whose fields hold them and whose root is the
 * LinearLayout. Lookups run in field order, and the first absent view aborts with an exception
 * naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookVersionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AHLinkTextView tvAuthor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public BookVersionItemBinding(@NonNull LinearLayout root, @NonNull AHLinkTextView tvAuthor,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_book_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookVersionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_author;
      AHLinkTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This id comes from a different library's R class than the layout. The lookup finds the
      // title only if that constant's value matches the id used in the inflated layout.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BookVersionItemBinding((LinearLayout) rootView, tvAuthor, tvTime, tvTitle);
    }
    // id still holds the last constant tried, so the resource name resolved here is that of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
