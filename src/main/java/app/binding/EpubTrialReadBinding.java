/*
 * Binds the item_epub_trial_read layout, whose whole tree is a single WebView, so root and webView
 * end up as the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class EpubTrialReadBinding implements ViewBinding {
  @NonNull
  public final WebView root;

  @NonNull
  public final WebView webView;

  public EpubTrialReadBinding(@NonNull WebView root, @NonNull WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return root;
  }

  @NonNull
  public static EpubTrialReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpubTrialReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_epub_trial_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpubTrialReadBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, a null rootView is rejected here by name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A rootView that is not a WebView fails this cast with ClassCastException.
    WebView webView = (WebView) rootView;

    return new EpubTrialReadBinding(webView, webView);
  }
}
