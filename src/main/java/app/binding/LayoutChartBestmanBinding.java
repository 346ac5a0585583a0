/*
 * Binds R.layout.layout_chart_bestman to a LinearLayout root plus a dashed line, two images and a
 * plain view for the solid line. Both inflate overloads end in bind. bind looks up the four
 * children in order, then either builds the binding or throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChartBestmanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DashedLineView dashLine;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final View solidLine;

  public LayoutChartBestmanBinding(@NonNull LinearLayout rootView,
      @NonNull DashedLineView dashLine, @NonNull ImageView imgBg, @NonNull ImageView imgHead,
      @NonNull View solidLine) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.solidLine = solidLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartBestmanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartBestmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot false keeps the returned view the
    // layout root, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_chart_bestman, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartBestmanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookup order dashLine, img_bg, img_head, solidLine decides which name the error reports. For
    // example, with img_bg and solidLine both absent, only img_bg is reported.
    missingId: {
      id = R.id.dashLine;
      DashedLineView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.solidLine;
      View solidLine = ViewBindings.findChildViewById(rootView, id);
      if (solidLine == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException once every child has been found.
      return new LayoutChartBestmanBinding((LinearLayout) rootView, dashLine, imgBg, imgHead,
          solidLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
