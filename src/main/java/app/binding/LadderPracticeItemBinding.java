/*
 * Binds the item_ladder_practice_list layout, exposing its point, practice status and title texts
 * and a gap view. inflate builds the layout and defers to bind. bind requires all four children
 * under the ConstraintLayout root and throws, naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderPracticeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPracticeStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGap;

  public LadderPracticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPoint, @NonNull TextView tvPracticeStatus, @NonNull TextView tvTitle,
      @NonNull View vGap) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
    this.tvPracticeStatus = tvPracticeStatus;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LadderPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LadderPracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. attachToParent true calls parent.addView
    // directly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ladder_practice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LadderPracticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_point;
      TextView tvPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_practice_status;
      TextView tvPracticeStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeStatus == null) {
        break missingId;
      }

      // The title id comes from the com.folioreader R class rather than this module's R, so the
      // lookup searches the layout for that id value.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      // v_gap is kept as a plain View with no cast, so any view type is accepted there.
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      return new LadderPracticeItemBinding((ConstraintLayout) rootView, tvPoint, tvPracticeStatus,
          tvTitle, vGap);
    }
    // Only a break reaches this line, with id still holding the lookup that returned null. Its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
