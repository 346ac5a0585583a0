/*
 * Binds layout_recommend_menu, a FrameLayout menu with four entries, each made of an ImageView and
 * a TextView, plus a background View. inflate creates the hierarchy and bind resolves the nine
 * children in a fixed order: the four images first, then the four labels, then the background. The
 * first lookup that returns null ends the labeled block and the exception names that view, so a
 * caller never receives a binding with a null field. The root is stored twice, as root and as
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class RecommendMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Refers to the same FrameLayout as root, so a change made through one is seen through the
   * other.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView imgRecommendMenuAll;

  @NonNull
  public final ImageView imgRecommendMenuEvent;

  @NonNull
  public final ImageView imgRecommendMenuFigure;

  @NonNull
  public final ImageView imgRecommendMenuHide;

  @NonNull
  public final TextView txtRecommendMenuAll;

  @NonNull
  public final TextView txtRecommendMenuEvent;

  @NonNull
  public final TextView txtRecommendMenuFigure;

  @NonNull
  public final TextView txtRecommendMenuHide;

  /**
   * Typed as plain View, so any view type under view_recommend_menu_background satisfies bind.
   */
  @NonNull
  public final View viewRecommendMenuBackground;

  /**
   * Takes the views that bind has already resolved. The constructor itself does no null checks, so
   * direct callers must pass non-null views.
   */
  public RecommendMenuBinding(@NonNull FrameLayout root, @NonNull FrameLayout layout,
      @NonNull ImageView imgRecommendMenuAll, @NonNull ImageView imgRecommendMenuEvent,
      @NonNull ImageView imgRecommendMenuFigure, @NonNull ImageView imgRecommendMenuHide,
      @NonNull TextView txtRecommendMenuAll, @NonNull TextView txtRecommendMenuEvent,
      @NonNull TextView txtRecommendMenuFigure, @NonNull TextView txtRecommendMenuHide,
      @NonNull View viewRecommendMenuBackground) {
    this.root = root;
    this.layout = layout;
    this.imgRecommendMenuAll = imgRecommendMenuAll;
    this.imgRecommendMenuEvent = imgRecommendMenuEvent;
    this.imgRecommendMenuFigure = imgRecommendMenuFigure;
    this.imgRecommendMenuHide = imgRecommendMenuHide;
    this.txtRecommendMenuAll = txtRecommendMenuAll;
    this.txtRecommendMenuEvent = txtRecommendMenuEvent;
    this.txtRecommendMenuFigure = txtRecommendMenuFigure;
    this.txtRecommendMenuHide = txtRecommendMenuHide;
    this.viewRecommendMenuBackground = viewRecommendMenuBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is decided below, so bind receives the
    // freshly inflated root in both cases.
    View root = inflater.inflate(R.layout.layout_recommend_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-FrameLayout root throws ClassCastException
      // before a missing child can be reported.
      FrameLayout layout = (FrameLayout) rootView;

      // Order matters for error reporting: when several children are absent, the one checked first
      // is named, here the all image.
      id = R.id.img_recommend_menu_all;
      ImageView imgRecommendMenuAll = ViewBindings.findChildViewById(rootView, R.id.img_recommend_menu_all);
      if (imgRecommendMenuAll == null) {
        break missingId;
      }

      id = R.id.img_recommend_menu_event;
      ImageView imgRecommendMenuEvent = ViewBindings.findChildViewById(rootView, R.id.img_recommend_menu_event);
      if (imgRecommendMenuEvent == null) {
        break missingId;
      }

      id = R.id.img_recommend_menu_figure;
      ImageView imgRecommendMenuFigure = ViewBindings.findChildViewById(rootView, R.id.img_recommend_menu_figure);
      if (imgRecommendMenuFigure == null) {
        break missingId;
      }

      id = R.id.img_recommend_menu_hide;
      ImageView imgRecommendMenuHide = ViewBindings.findChildViewById(rootView, R.id.img_recommend_menu_hide);
      if (imgRecommendMenuHide == null) {
        break missingId;
      }

      // The labels are checked only after all four images have been found.
      id = R.id.txt_recommend_menu_all;
      TextView txtRecommendMenuAll = ViewBindings.findChildViewById(rootView, R.id.txt_recommend_menu_all);
      if (txtRecommendMenuAll == null) {
        break missingId;
      }

      id = R.id.txt_recommend_menu_event;
      TextView txtRecommendMenuEvent = ViewBindings.findChildViewById(rootView, R.id.txt_recommend_menu_event);
      if (txtRecommendMenuEvent == null) {
        break missingId;
      }

      id = R.id.txt_recommend_menu_figure;
      TextView txtRecommendMenuFigure = ViewBindings.findChildViewById(rootView, R.id.txt_recommend_menu_figure);
      if (txtRecommendMenuFigure == null) {
        break missingId;
      }

      id = R.id.txt_recommend_menu_hide;
      TextView txtRecommendMenuHide = ViewBindings.findChildViewById(rootView, R.id.txt_recommend_menu_hide);
      if (txtRecommendMenuHide == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all nine children exist.
      id = R.id.view_recommend_menu_background;
      View viewRecommendMenuBackground = ViewBindings.findChildViewById(rootView, R.id.view_recommend_menu_background);
      if (viewRecommendMenuBackground == null) {
        break missingId;
      }

      // rootView fills both the root and the layout parameters.
      return new RecommendMenuBinding((FrameLayout) rootView, layout, imgRecommendMenuAll,
          imgRecommendMenuEvent, imgRecommendMenuFigure, imgRecommendMenuHide,
          txtRecommendMenuAll, txtRecommendMenuEvent, txtRecommendMenuFigure, txtRecommendMenuHide,
          viewRecommendMenuBackground);
    }
    // id still holds the constant from the failed step. For example, it is
    // txt_recommend_menu_event when the four images and the all label were found but that label
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
