/*
 * Binds a period row whose root is a PeriodSubBackgoundLayout holding remove and selected icons, a
 * content LinearLayout and name and time text views. inflate builds the row from one layout and
 * passes it to bind. bind looks up the five children in order and returns a binding only if all
 * are present; otherwise it throws with the first missing id's resource name. getRoot returns the
 * custom root type, so callers get it without a cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.country.main.ui.pub.PeriodSubBackgoundLayout;

public final class PeriodSubBinding implements ViewBinding {
  @NonNull
  public final PeriodSubBackgoundLayout root;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView periodName;

  @NonNull
  public final TextView periodTime;

  public PeriodSubBinding(@NonNull PeriodSubBackgoundLayout root, @NonNull ImageView remove,
      @NonNull ImageView selected, @NonNull LinearLayout content, @NonNull TextView periodName,
      @NonNull TextView periodTime) {
    this.root = root;
    this.remove = remove;
    this.selected = selected;
    this.content = content;
    this.periodName = periodName;
    this.periodTime = periodTime;
  }

  @Override
  @NonNull
  public PeriodSubBackgoundLayout getRoot() {
    return root;
  }

  @NonNull
  public static PeriodSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. A null parent
    // together with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_period_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodSubBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    // All five ids come from the imported R class. The order here fixes which id is named when
    // more than one is missing, starting with img_remove.
    missingId: {
      id = R.id.img_remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_periodName;
      TextView periodName = ViewBindings.findChildViewById(rootView, id);
      if (periodName == null) {
        break missingId;
      }

      id = R.id.tv_periodTime;
      TextView periodTime = ViewBindings.findChildViewById(rootView, id);
      if (periodTime == null) {
        break missingId;
      }

      // The root is cast to the custom layout type, so a layout whose root is anything else fails
      // here with ClassCastException, even after all lookups pass.
      return new PeriodSubBinding((PeriodSubBackgoundLayout) rootView, remove, selected, content,
          periodName, periodTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
