/*
 * Binds a footer item made of a FrameLayout with a single "no more" TextView. inflate creates the
 * layout detached and passes it to bind. bind looks up that one child by id, casts the root to
 * FrameLayout, and throws with the id's resource name if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class GhnColumnHorizontalFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView noMoreText;

  public GhnColumnHorizontalFooterBinding(@NonNull FrameLayout root,
      @NonNull TextView noMoreText) {
    this.root = root;
    this.noMoreText = noMoreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GhnColumnHorizontalFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GhnColumnHorizontalFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, with a manual addView below, lets parent provide layout params even when
    // the view is not attached. A null parent works only when attachToParent is false.
    View view = inflater.inflate(R.layout.item_ghn_column_horizontal_footer, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static GhnColumnHorizontalFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.txt_footer_noMore;
      TextView noMoreText = ViewBindings.findChildViewById(rootView, id);
      if (noMoreText == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new GhnColumnHorizontalFooterBinding((FrameLayout) rootView, noMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
