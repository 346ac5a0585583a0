/*
 * Gives typed access to the views of the text-only history card layout: two title TextViews, two
 * more TextViews held as firstText and secondText, a LinearLayout container and a plain View
 * called line. The inflate overloads inflate the root, optionally attach it, and then call bind.
 * An object returned from bind holds all six children plus the root. The lookups stop at the first
 * absent ID and turn it into a NullPointerException that names that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryCardItemTextBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final TextView firstText;

  @NonNull public final LinearLayout layoutContainer;

  /**
   * Typed only as View, so widget-specific methods are not available without a cast by the caller.
   */
  @NonNull public final View line;

  @NonNull public final TextView secondText;

  @NonNull public final TextView tvMainTitle;

  @NonNull public final TextView tvSecondTitle;

  public HistoryCardItemTextBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView firstText, @NonNull LinearLayout layoutContainer, @NonNull View line,
      @NonNull TextView secondText, @NonNull TextView tvMainTitle, @NonNull TextView tvSecondTitle) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.layoutContainer = layoutContainer;
    this.line = line;
    this.secondText = secondText;
    this.tvMainTitle = tvMainTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HistoryCardItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and attachToParent set to true then adds it with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.history_card_item_text_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardItemTextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first one that returns null decides which ID
      // the exception reports.
      id = R.id.first;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // This lookup and the line lookup use IDs from com.folioreader.R rather than the app's R; a
      // child is found only if it carries that same integer ID.
      id = com.folioreader.R.id.layout;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = com.folioreader.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.second;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_mainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_secondTitle;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new HistoryCardItemTextBinding((ConstraintLayout) rootView, firstText, layoutContainer,
          line, secondText, tvMainTitle, tvSecondTitle);
    }
    // id still holds the last ID assigned before the break. For example, if R.id.second is absent
    // the message reads "Missing required view with ID: " followed by a name of the form
    // "<package>:id/second".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
