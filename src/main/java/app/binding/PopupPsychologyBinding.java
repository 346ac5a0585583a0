/*
 * Binds the popup_psychology layout, a FrameLayout root holding a NestedScrollView, two TextViews
 * and a plain View. inflate builds the tree and passes it to bind, which looks up the four
 * children by ID in order and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupPsychologyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final View lineView;

  public PopupPsychologyBinding(@NonNull FrameLayout root,
      @NonNull NestedScrollView contentLayout, @NonNull TextView contentText,
      @NonNull TextView moreText, @NonNull View lineView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.moreText = moreText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupPsychologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPsychologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_psychology, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPsychologyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID currently being sought, so breaking on a null result leaves it naming the
    // first missing view for the message.
    missingId: {
      id = R.id.layout_content;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Bound as plain View, so whatever view class carries v_line satisfies this lookup.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new PopupPsychologyBinding((FrameLayout) rootView, contentLayout, contentText,
          moreText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
