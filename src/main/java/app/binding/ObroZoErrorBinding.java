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
 * A view binding class for the layout resource {@code layout_float_entrance_error}.
 */
public final class ObroZoErrorBinding implements ViewBinding {
  /**
   * rootView must be a LinearLayout. bind casts it only after tv_reload is found, so a missing
   * tv_reload is reported before a wrong root type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvReload;

  public ObroZoErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ObroZoErrorBinding} for the layout resource
   * {@code layout_float_entrance_error}.
   */
  @NonNull
  public static ObroZoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link ObroZoErrorBinding} for the layout resource
   * {@code layout_float_entrance_error}.
   *
   * <p>The {@code parent} is used to resolve layout attributes in the root view.
   * You can pass the parent {@link ViewGroup} when it is available.
   *
   * <p>If {@code attachToParent} is true, the new view is added as a child of the {@code parent}.
   * Otherwise, the new view is not added to the {@code parent}.
   */
  @NonNull
  public static ObroZoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent, not this layout's root. Passing
    // false keeps bind working on the inflated root, and the explicit addView then needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_float_entrance_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the supplied {@link View} to a new instance of {@link ObroZoErrorBinding}.
   *
   * <p>This method is useful when the {@code rootView} has already been inflated and it needs to be
   * bound to an instance of {@link ObroZoErrorBinding}.
   */
  @NonNull
  public static ObroZoErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new ObroZoErrorBinding((LinearLayout) rootView, tvReload);
    }
    // With one required child, the only ID this can name is tv_reload. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
