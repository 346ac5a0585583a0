package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.view.text.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout <code>activity_smart_plan.xml</code>.
 */
public final class SmartPlanActivityBinding implements ViewBinding {
  /** Root view of this layout. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FragmentContainerView container;

  public SmartPlanActivityBinding(
      @NonNull ConstraintLayout root,
      @NonNull FragmentContainerView container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of {@code SmartPlanActivityBinding} from the given layout inflater. */
  @NonNull
  public static SmartPlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root tag are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code SmartPlanActivityBinding} from the given layout inflater.
   * Also attach to root if {@code true}.
   */
  @NonNull
  public static SmartPlanActivityBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // In this file, unqualified R is com.view.text.R, so the layout is named through the app's own
    // R class.
    View rootView = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_smart_plan, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /** Binds an existing instance of {@code SmartPlanActivityBinding} to the given root view. */
  @NonNull
  public static SmartPlanActivityBinding bind(@NonNull View rootView) {
    // There is only one required child, so id can only ever name the container.
    int id;
    missingId: {
      // This ID is taken from com.view.text.R. The container in activity_smart_plan must carry
      // that value.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a missing container is reported before a wrong root
      // type.
      return new SmartPlanActivityBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
