/*
 * Binds the painting home menu layout: a ConstraintLayout root with four TextViews whose ids share
 * the tv_allscreening_ prefix. The inflate overloads build the view tree and pass its root to
 * bind. bind finds the four text views in a fixed order (material, period, style, theme) and
 * builds the binding only when all four exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * 绘画首页菜单视图
 */
public final class PaintingHomeMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAllscreeningMaterial;

  @NonNull
  public final TextView tvAllscreeningPeriod;

  @NonNull
  public final TextView tvAllscreeningStyle;

  @NonNull
  public final TextView tvAllscreeningTheme;

  /**
   * Assigns the four text views unchecked. The presence checks live in bind.
   */
  public PaintingHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAllscreeningMaterial, @NonNull TextView tvAllscreeningPeriod,
      @NonNull TextView tvAllscreeningStyle, @NonNull TextView tvAllscreeningTheme) {
    this.rootView = rootView;
    this.tvAllscreeningMaterial = tvAllscreeningMaterial;
    this.tvAllscreeningPeriod = tvAllscreeningPeriod;
    this.tvAllscreeningStyle = tvAllscreeningStyle;
    this.tvAllscreeningTheme = tvAllscreeningTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintingHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintingHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the menu root itself. addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_painting_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintingHomeMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Example: if tv_allscreening_style and tv_allscreening_theme are both absent, material and
    // period are found, id stays at R.id.tv_allscreening_style, and theme is never searched. The
    // message therefore names style alone.
    missingId: {
      id = R.id.tv_allscreening_material;
      TextView tvAllscreeningMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvAllscreeningMaterial == null) {
        break missingId;
      }

      id = R.id.tv_allscreening_period;
      TextView tvAllscreeningPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAllscreeningPeriod == null) {
        break missingId;
      }

      id = R.id.tv_allscreening_style;
      TextView tvAllscreeningStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllscreeningStyle == null) {
        break missingId;
      }

      id = R.id.tv_allscreening_theme;
      TextView tvAllscreeningTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvAllscreeningTheme == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException.
      return new PaintingHomeMenuBinding((ConstraintLayout) rootView, tvAllscreeningMaterial,
          tvAllscreeningPeriod, tvAllscreeningStyle, tvAllscreeningTheme);
    }
    // Resolves whichever id the break left behind into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
