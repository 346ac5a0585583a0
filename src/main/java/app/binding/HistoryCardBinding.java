/*
 * Binds the history_card_recyclerview tree into one holder of typed view references. That tree is
 * a ConstraintLayout holding a title image, a RecyclerView list, a more text and a title text.
 * inflate builds the tree and defers to bind, which resolves the four children in order and stops
 * at the first one not found. Callers keep the returned object and use its fields instead of
 * calling findViewById again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class HistoryCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView title;

  public HistoryCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView titleImage,
      @NonNull RecyclerView dataList, @NonNull TextView moreText, @NonNull TextView title) {
    this.root = root;
    this.titleImage = titleImage;
    this.dataList = dataList;
    this.moreText = moreText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HistoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach false, the inflater still uses the parent to create the
    // root's layout params; adding to parent happens only below.
    View root = inflater.inflate(R.layout.history_card_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order image, list, more text, title, and only the first missing one is
      // reported; the later lookups are skipped.
      id = R.id.img_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = com.folioreader.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so calling bind on a view that is not a ConstraintLayout
      // throws ClassCastException.
      return new HistoryCardBinding((ConstraintLayout) rootView, titleImage, dataList, moreText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
