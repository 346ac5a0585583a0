/*
 * Binds R.layout.activity_translationh5, a LinearLayout holding a TopbarLayout and a
 * TranslationWebView, to an object with one final field for each. The inflate overloads inflate
 * the layout unattached, optionally add it to a parent, and then call bind. bind looks up the top
 * bar first and then the web view, building the instance only when both exist. Otherwise it throws
 * a NullPointerException naming the id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.webview.ui.translationH5.TranslationWebView;

public final class TranslationH5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopbarLayout topbarTranslationH5;

  @NonNull
  public final TranslationWebView translationWebView;

  /**
   * Stores the two children and the root without checks; built through bind, all three are
   * non-null.
   */
  public TranslationH5Binding(@NonNull LinearLayout rootView,
      @NonNull TopbarLayout topbarTranslationH5,
      @NonNull TranslationWebView translationWebView) {
    this.rootView = rootView;
    this.topbarTranslationH5 = topbarTranslationH5;
    this.translationWebView = translationWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is this layout's root; when
    // attaching is requested, addView does it below.
    View root = inflater.inflate(R.layout.activity_translationh5, parent, false);
    // If attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationH5Binding bind(@NonNull View rootView) {
    // Records which id is being looked up; if the top bar is missing, the web view is never
    // searched and the error names the top bar.
    int id;
    missingId: {
      id = R.id.topbar_translationH5;
      TopbarLayout topbarTranslationH5 = ViewBindings.findChildViewById(rootView, R.id.topbar_translationH5);
      if (topbarTranslationH5 == null) {
        break missingId;
      }

      id = R.id.twv_translationH5;
      TranslationWebView translationWebView = ViewBindings.findChildViewById(rootView, R.id.twv_translationH5);
      if (translationWebView == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root class throws ClassCastException.
      return new TranslationH5Binding((LinearLayout) rootView, topbarTranslationH5,
          translationWebView);
    }
    // The message uses the resource name of the missing id instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
