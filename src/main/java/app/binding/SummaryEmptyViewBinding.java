/*
 * Binds a LinearLayout-rooted layout that contains one ImageView. inflate builds the tree detached
 * and attaches it only when asked. bind finds the image by id and throws a NullPointerException
 * naming that id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class SummaryEmptyViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgSummaryEdit;

  public SummaryEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSummaryEdit) {
    this.rootView = rootView;
    this.imgSummaryEdit = imgSummaryEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_summary_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_summary_edit;
      // The search looks beneath the root, so an image with this id inside any nested group is
      // found; a null result breaks out with id still set.
      ImageView imgSummaryEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryEdit == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise a ClassCastException
      // replaces the missing-view error.
      return new SummaryEmptyViewBinding((LinearLayout) rootView, imgSummaryEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
