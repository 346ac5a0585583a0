/*
 * Binds the views of the layout_timeruler layout, whose children are inflated straight into a
 * caller-supplied parent. There is no separate root, so the parent itself becomes rootView. The
 * single inflate overload adds the layout's views to the parent and then calls bind on that
 * parent. bind finds nine children in a fixed order, including a custom era switcher and a custom
 * ruler view. It throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.customView.ADBCSwitcher;
import com.brimemex.dls.marble.moudle.bigMap.historyMap.customView.TimeRulerView;

public final class TimeRulerBinding implements ViewBinding {
  /**
   * Typed as a plain View, because it is whatever view bind received; after inflate it is the
   * parent passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ADBCSwitcher adbcSwitcher;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final ImageView imgNextYear;

  @NonNull
  public final ImageView imgPreYear;

  @NonNull
  public final LinearLayout layoutYear;

  @NonNull
  public final TimeRulerView timeRulerView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearStr;

  public TimeRulerBinding(@NonNull View rootView, @NonNull ADBCSwitcher adbcSwitcher,
      @NonNull EditText etYear, @NonNull ImageView imgNextYear, @NonNull ImageView imgPreYear,
      @NonNull LinearLayout layoutYear, @NonNull TimeRulerView timeRulerView,
      @NonNull TextView tvDone, @NonNull TextView tvYear, @NonNull TextView tvYearStr) {
    this.rootView = rootView;
    this.adbcSwitcher = adbcSwitcher;
    this.etYear = etYear;
    this.imgNextYear = imgNextYear;
    this.imgPreYear = imgPreYear;
    this.layoutYear = layoutYear;
    this.timeRulerView = timeRulerView;
    this.tvDone = tvDone;
    this.tvYear = tvYear;
    this.tvYearStr = tvYearStr;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views need a container to be added
   * to.
   */
  @NonNull
  public static TimeRulerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a message naming
    // the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. It returns parent, and that return value is not used.
    inflater.inflate(R.layout.layout_timeruler, parent);
    // bind searches all of parent's descendants, so views already in parent before inflation are
    // searched along with the new ones.
    return bind(parent);
  }

  @NonNull
  public static TimeRulerBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups go in constructor order, from adbcswitcher through tv_yearStr; the first null
      // leaves the block.
      id = R.id.adbcswitcher;
      ADBCSwitcher adbcSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (adbcSwitcher == null) {
        break missingId;
      }

      id = R.id.et_year;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.img_nextYear;
      ImageView imgNextYear = ViewBindings.findChildViewById(rootView, id);
      if (imgNextYear == null) {
        break missingId;
      }

      id = R.id.img_preYear;
      ImageView imgPreYear = ViewBindings.findChildViewById(rootView, id);
      if (imgPreYear == null) {
        break missingId;
      }

      id = R.id.layout_year;
      LinearLayout layoutYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutYear == null) {
        break missingId;
      }

      // The custom ruler view must carry exactly this id and be of class TimeRulerView, or the
      // lookup fails or its cast throws.
      id = R.id.timeRulerView;
      TimeRulerView timeRulerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRulerView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_yearStr;
      TextView tvYearStr = ViewBindings.findChildViewById(rootView, id);
      if (tvYearStr == null) {
        break missingId;
      }

      // No cast is needed: rootView is kept as a plain View, so any container type works as the
      // parent.
      return new TimeRulerBinding(rootView, adbcSwitcher, etYear, imgNextYear, imgPreYear,
          layoutYear, timeRulerView, tvDone, tvYear, tvYearStr);
    }
    // This line is reached only by a break; id is the first missing view's resource id, resolved
    // to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
