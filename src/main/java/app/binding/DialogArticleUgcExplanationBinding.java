/*
 * Binds the UGC explanation dialog layout, a LinearLayout holding four TextViews for close, start,
 * middle and end. Either inflate overload leads to bind. bind finds each TextView by ID under the
 * root and either returns the binding or throws with the name of the first ID it could not find.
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

import com.brimemex.dls.marble.R;

/**
 * View binding for the {@code dialog_article_ugc_explanation} layout.
 */
public final class DialogArticleUgcExplanationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView startText;

  public DialogArticleUgcExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeText, @NonNull TextView endText, @NonNull TextView middleText,
      @NonNull TextView startText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.endText = endText;
    this.middleText = middleText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleUgcExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleUgcExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and attached afterwards by addView. A null
    // parent with attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_article_ugc_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleUgcExplanationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view. The order
    // close, end, middle, start decides which view is reported when several are absent.
    missingId: {
      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogArticleUgcExplanationBinding((LinearLayout) rootView, closeText, endText,
          middleText, startText);
    }
    // For a missing start view, the message reads "Missing required view with ID: " plus the
    // package-qualified name ending in id/tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
