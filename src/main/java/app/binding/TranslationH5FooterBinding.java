/*
 * Holds the views of a small layout with a LinearLayout root and a single text view. The inflate
 * overloads create the root and pass it to bind. bind either finds the text view by id and returns
 * the binding or throws naming that id.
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

public final class TranslationH5FooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtTranslationH5Footer;

  public TranslationH5FooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtTranslationH5Footer) {
    this.rootView = rootView;
    this.txtTranslationH5Footer = txtTranslationH5Footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationH5FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only lends layout params. The root is then added by hand
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static TranslationH5FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_translationh5_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationH5FooterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // There is only one lookup, so the error path can only ever report txt_translationH5_footer.
      id = R.id.txt_translationH5_footer;
      TextView txtTranslationH5Footer = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslationH5Footer == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new TranslationH5FooterBinding((LinearLayout) rootView, txtTranslationH5Footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
