package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the three views of R.layout.include_gartero, looked up once when the binding is created.
 */
public final class GarteRoBinding implements ViewBinding {
  /** The outermost view. */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageButton mapTimeDropdown;

  @NonNull
  public final TextView yearText;

  public GarteRoBinding(
      @NonNull LinearLayout root,
      @NonNull ImageButton mapTimeDropdown,
      @NonNull TextView yearText) {
    this.root = root;
    this.mapTimeDropdown = mapTimeDropdown;
    this.yearText = yearText;
  }

  /**
   * Inflates a new GarteRoBinding instance.
   * @param inflater a LayoutInflater instance for the calling context.
   */
  @NonNull
  public static GarteRoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, /* parent = */ null, /* attachToParent = */ false);
  }

  /**
   * Inflates a new GarteRoBinding instance.
   * @param inflater a LayoutInflater instance for the calling context.
   * @param parent the parent this hierarchy should be attached to.
   * @param attachToParent whether the inflated hierarchy should be attached to
   *     the given parent.
   */
  @NonNull
  public static GarteRoBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached. The root is added by hand below, so a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.include_gartero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a new GarteRoBinding instance to the given view hierarchy.
   * @param rootView the outermost view in the hierarchy.
   */
  @NonNull
  public static GarteRoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's ID, so the exception
    // names the first view that was not found.
    missingId: {
      id = R.id.imgbtn_basecontent_maptime_dropdown;
      ImageButton mapTimeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (mapTimeDropdown == null) {
        break missingId;
      }

      id = R.id.tv_gartero;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails here with a ClassCastException.
      return new GarteRoBinding(((LinearLayout) rootView), mapTimeDropdown, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
