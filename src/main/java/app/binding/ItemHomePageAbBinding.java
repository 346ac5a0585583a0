/*
 * Binds the item_home_page_ab layout, a ConstraintLayout root with nine child views found by id:
 * rounded images, text views and two plain views. The inflate overloads create the tree and pass
 * it to bind. bind runs the nine lookups in a fixed order and stops at the first missing id,
 * reporting it by resource name in a NullPointerException. A binding returned by bind therefore
 * holds non-null references to all nine children of one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomePageAbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundImageView imgEnd;

  @NonNull
  public final RoundImageView imgPass;

  @NonNull
  public final RoundImageView imgStart;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView passText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View directionDashline;

  /**
   * Takes the views positionally without checks; the three RoundImageView and four TextView
   * parameters are easy to swap by mistake, since same-typed arguments in the wrong order still
   * compile.
   */
  public ItemHomePageAbBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgEnd, @NonNull RoundImageView imgPass,
      @NonNull RoundImageView imgStart, @NonNull TextView descText, @NonNull TextView endText,
      @NonNull TextView passText, @NonNull TextView startText, @NonNull View lineView,
      @NonNull View directionDashline) {
    this.root = rootView;
    this.imgEnd = imgEnd;
    this.imgPass = imgPass;
    this.imgStart = imgStart;
    this.descText = descText;
    this.endText = endText;
    this.passText = passText;
    this.startText = startText;
    this.lineView = lineView;
    this.directionDashline = directionDashline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomePageAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_page_ab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageAbBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The images are checked first, then the texts, then the two plain views. For example, if
    // tv_desc and v_line are both absent, the message names tv_desc, because the first failed
    // lookup breaks out of the block before the later checks run.
    missingId: {
      id = R.id.img_end;
      // Casting to RoundImageView throws ClassCastException if the view with this id has a
      // different type.
      RoundImageView imgEnd = (RoundImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.img_pass;
      RoundImageView imgPass = (RoundImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgPass == null) {
        break missingId;
      }

      id = R.id.img_start;
      RoundImageView imgStart = (RoundImageView)ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView endText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView passText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (passText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.v_line;
      // This view and the dashline view are kept as plain View, so any view type with these ids is
      // accepted.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_direction_dashline;
      View directionDashline = ViewBindings.findChildViewById(rootView, id);
      if (directionDashline == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups have succeeded.
      return new ItemHomePageAbBinding((ConstraintLayout) rootView, imgEnd, imgPass, imgStart,
          descText, endText, passText, startText, lineView, directionDashline);
    }
    // id is whichever of the nine ids was being checked when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
