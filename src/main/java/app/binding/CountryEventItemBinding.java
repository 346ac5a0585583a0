/*
 * Wraps an inflated country-event list item so callers get typed references to its background
 * image, five text views and two shadow views without looking each up by ID. Both inflate
 * overloads end in bind. Bind finds every required child, stops at the first absent one and
 * reports it by resource name, and only then builds the object. The public constructor does no
 * checking, so bind is where the layout is checked against the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout <code>item_home_page_country_event_list.xml</code>.
 */
public final class CountryEventItemBinding implements ViewBinding {
  /** Root view of this layout. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView background;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView desc1Text;

  @NonNull
  public final TextView desc2Text;

  @NonNull
  public final TextView desc3Text;

  @NonNull
  public final TextView desc4Text;

  @NonNull
  public final View shadow;

  @NonNull
  public final View shadowBottom;

  /**
   * Stores the references as given and checks nothing, so a direct caller must supply views from
   * the same layout itself.
   */
  public CountryEventItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull RoundImageView background,
      @NonNull TextView descText,
      @NonNull TextView desc1Text,
      @NonNull TextView desc2Text,
      @NonNull TextView desc3Text,
      @NonNull TextView desc4Text,
      @NonNull View shadow,
      @NonNull View shadowBottom) {
    this.root = root;
    this.background = background;
    this.descText = descText;
    this.desc1Text = desc1Text;
    this.desc2Text = desc2Text;
    this.desc3Text = desc3Text;
    this.desc4Text = desc4Text;
    this.shadow = shadow;
    this.shadowBottom = shadowBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of {@code CountryEventItemBinding} from the given layout inflater. */
  @NonNull
  public static CountryEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code CountryEventItemBinding} from the given layout inflater.
   * Also attach to root if {@code true}.
   */
  @NonNull
  public static CountryEventItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the parent with false lets the inflater build the root's layout params for that
    // parent's type without adding it; adding happens below only on request.
    View rootView = inflater.inflate(R.layout.item_home_page_country_event_list, root, false);
    if (attachToRoot) {
      // A true attachToRoot with a null parent fails at this call, so attaching needs a real
      // parent.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /** Binds an existing instance of {@code CountryEventItemBinding} to the given root view. */
  @NonNull
  public static CountryEventItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id holding the first view that
    // was not found, and later views are not searched.
    missingId: {
      id = R.id.img_bg;
      RoundImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView desc1Text = ViewBindings.findChildViewById(rootView, id);
      if (desc1Text == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView desc2Text = ViewBindings.findChildViewById(rootView, id);
      if (desc2Text == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView desc3Text = ViewBindings.findChildViewById(rootView, id);
      if (desc3Text == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView desc4Text = ViewBindings.findChildViewById(rootView, id);
      if (desc4Text == null) {
        break missingId;
      }

      // This ID comes from com.folioreader.R, not the imported R, so the layout's shadow view must
      // carry that class's ID value.
      id = com.folioreader.R.id.view_shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.view_shadow_bottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new CountryEventItemBinding((ConstraintLayout) rootView, background, descText,
          desc1Text, desc2Text, desc3Text, desc4Text, shadow, shadowBottom);
    }
    // For example, if tv_desc2 is absent, the break leaves id at R.id.tv_desc2, and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
