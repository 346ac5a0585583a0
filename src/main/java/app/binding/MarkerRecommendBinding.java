package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.textRelated.StrokeTextView;
import com.brimemex.dls.marble.R;

/**
 * This class wraps the view {@link R.layout#layout_marker_recommend}. It contains
 * direct references to the view hierarchy it represents.
 */
@SuppressWarnings("unused")
public final class MarkerRecommendBinding implements ViewBinding {
  /** Root view corresponding to the view hierarchy represented in this ViewBinding. */
  @NonNull
  public final LinearLayout root;

  // view references
  @NonNull
  public final ImageView recommendImage;

  /**
   * Typed StrokeTextView: the view under tv_title must be that class or a subclass, otherwise bind
   * throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView titleText;

  public MarkerRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView recommendImage, @NonNull StrokeTextView titleText) {
    this.root = rootView;
    this.recommendImage = recommendImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the layout resource and adds it to {@code parent}
   * if {@code attachToParent} is set.
   */
  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static MarkerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding always wraps the inflated view. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_marker_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_recommend;
      @SuppressWarnings("ConstantConditions")
      @NonNull ImageView recommendImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendImage == null) {
        break missingId;
      }

      // Id from com.folioreader.R, not the app's R.
      id = com.folioreader.R.id.tv_title;
      @SuppressWarnings("ConstantConditions")
      @NonNull StrokeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root class throws ClassCastException here,
      // after both children were found.
      return new MarkerRecommendBinding((LinearLayout) rootView, recommendImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
