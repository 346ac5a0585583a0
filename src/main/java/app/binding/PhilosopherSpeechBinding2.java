/*
 * Binds the history_item_philosopher_speek_china tree into a holder of typed references. The
 * holder covers its ConstraintLayout root, two image views, a scroll view and three text views.
 * inflate creates the tree and calls bind, which looks up the six children one by one and throws
 * on the first that is absent, naming its resource. Every field is non-null once construction
 * succeeds, so callers can use the fields without checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class PhilosopherSpeechBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView sayingNumber;

  @NonNull
  public final TextView world;

  public PhilosopherSpeechBinding2(@NonNull ConstraintLayout root, @NonNull ImageView arrow,
      @NonNull ImageView refresh, @NonNull ScrollView scrollView, @NonNull TextView desc,
      @NonNull TextView sayingNumber, @NonNull TextView world) {
    this.root = root;
    this.arrow = arrow;
    this.refresh = refresh;
    this.scrollView = scrollView;
    this.desc = desc;
    this.sayingNumber = sayingNumber;
    this.world = world;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhilosopherSpeechBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhilosopherSpeechBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; a non-null parent only provides layout params during
    // inflation.
    View root = inflater.inflate(R.layout.history_item_philosopher_speek_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhilosopherSpeechBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still names the view that failed. For
    // example, if the refresh image is absent, the message names the refresh id and the four later
    // lookups are skipped.
    missingId: {
      id = R.id.img_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_saying_number;
      TextView sayingNumber = ViewBindings.findChildViewById(rootView, id);
      if (sayingNumber == null) {
        break missingId;
      }

      id = R.id.tv_world;
      TextView world = ViewBindings.findChildViewById(rootView, id);
      if (world == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException after all six lookups succeed.
      return new PhilosopherSpeechBinding2((ConstraintLayout) rootView, arrow, refresh, scrollView,
          desc, sayingNumber, world);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
