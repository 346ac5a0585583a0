/*
 * Wraps the homepage message-error layout, a LinearLayout root holding one text view, so callers
 * can reach tvText directly. inflate builds the view from the layout and passes it to bind. bind
 * looks up tvText and throws a NullPointerException naming the ID if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.folioreader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AhFragmentHomepageMsgErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  public AhFragmentHomepageMsgErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AhFragmentHomepageMsgErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AhFragmentHomepageMsgErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the LinearLayout root itself is returned; attachToParent
    // true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.ah_fragment_homepage_msg_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AhFragmentHomepageMsgErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is taken from the imported com.folioreader.R, while the layout above is named
      // through com.brimemex.dls.marble.R.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new AhFragmentHomepageMsgErrorBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
