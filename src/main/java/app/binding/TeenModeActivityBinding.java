/*
 * Exposes typed views of the teen-mode screen: a fragment container, attention, tip-background and
 * umbrella images, a top bar, and description, tip and toggle texts. Its inflate methods build the
 * view tree, attach it to a parent when asked, and pass the root to bind. Bind resolves each child
 * by ID in field order. It throws a NullPointerException naming the first child it cannot find,
 * and only then wraps the root as a ConstraintLayout. IDs come from two resource classes, so each
 * lookup depends on the layout carrying the matching class's value.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.view.text.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout <code>activity_teen_mode.xml</code>.
 */
public final class TeenModeActivityBinding implements ViewBinding {
  /** Root view of this layout. */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The container ID is taken from com.view.text.R, which is unqualified R in this file. Every
   * other ID is qualified with com.brimemex.dls.marble.R.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView attentionImage;

  /**
   * Typed as ImageFilterView, so the view found under img_tip_back must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageFilterView tipBackImage;

  @NonNull
  public final ImageView umbrellaImage;

  @NonNull
  public final TopbarLayout topbar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView toggleText;

  /**
   * Only records the nine views; unlike bind, it verifies nothing about them.
   */
  public TeenModeActivityBinding(
      @NonNull ConstraintLayout root,
      @NonNull FragmentContainerView container,
      @NonNull ImageView attentionImage,
      @NonNull ImageFilterView tipBackImage,
      @NonNull ImageView umbrellaImage,
      @NonNull TopbarLayout topbar,
      @NonNull TextView descText,
      @NonNull TextView tipText,
      @NonNull TextView toggleText) {
    this.root = root;
    this.container = container;
    this.attentionImage = attentionImage;
    this.tipBackImage = tipBackImage;
    this.umbrellaImage = umbrellaImage;
    this.topbar = topbar;
    this.descText = descText;
    this.tipText = tipText;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of {@code TeenModeActivityBinding} from the given layout inflater. */
  @NonNull
  public static TeenModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, which suits a view that will become an activity's content.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code TeenModeActivityBinding} from the given layout inflater.
   * Also attach to root if {@code true}.
   */
  @NonNull
  public static TeenModeActivityBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout is named through com.brimemex.dls.marble.R because unqualified R here is
    // com.view.text.R.
    View rootView = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_teen_mode, root, false);
    // The parent is used only for layout params during inflation; attaching happens here and only
    // on request.
    if (attachToRoot) {
      // A true attachToRoot with a null parent throws here, so attaching requires a real parent.
      root.addView(rootView);
    }
    // Bind runs after the attach, so a failed lookup leaves the new tree already inside the
    // parent.
    return bind(rootView);
  }

  /** Binds an existing instance of {@code TeenModeActivityBinding} to the given root view. */
  @NonNull
  public static TeenModeActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block carries id, set just before each lookup, to the error code below.
    missingId: {
      // The container is looked up first, so when it and other views are missing, the error names
      // the container.
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_attention;
      ImageView attentionImage = ViewBindings.findChildViewById(rootView, id);
      if (attentionImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_tip_back;
      ImageFilterView tipBackImage = ViewBindings.findChildViewById(rootView, id);
      if (tipBackImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.img_umbrella;
      ImageView umbrellaImage = ViewBindings.findChildViewById(rootView, id);
      if (umbrellaImage == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = com.brimemex.dls.marble.R.id.txt_toggle;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      // Reached only after all eight children are found; a root that is not a ConstraintLayout
      // then fails with ClassCastException.
      return new TeenModeActivityBinding((ConstraintLayout) rootView, container, attentionImage,
          tipBackImage, umbrellaImage, topbar, descText, tipText, toggleText);
    }
    // For example, if txt_tip is missing, id holds com.brimemex.dls.marble.R.id.txt_tip, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
