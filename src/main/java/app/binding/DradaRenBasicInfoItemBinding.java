package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

/**
 * A view binding class for the layout resource {@code layout_country_outline_basicinfoitem}.
 */
public final class DradaRenBasicInfoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  public DradaRenBasicInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRight, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link DradaRenBasicInfoItemBinding} for the layout resource
   * {@code layout_country_outline_basicinfoitem}.
   */
  @NonNull
  public static DradaRenBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link DradaRenBasicInfoItemBinding} for the layout resource
   * {@code layout_country_outline_basicinfoitem}.
   *
   * <p>The {@code parent} is used to resolve layout attributes in the root view.
   * You can pass the parent {@link ViewGroup} when it is available.
   *
   * <p>If {@code attachToParent} is true, the new view is added as a child of the {@code parent}.
   * Otherwise, the new view is not added to the {@code parent}.
   */
  @NonNull
  public static DradaRenBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fully qualified because the imported R is com.folioreader.R. In this file that
    // class supplies only the view IDs used in bind.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.layout_country_outline_basicinfoitem,
        parent, false);
    // parent is @Nullable, but attachToParent true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the supplied {@link View} to a new instance of
   * {@link DradaRenBasicInfoItemBinding}.
   *
   * <p>This method is useful when the {@code rootView} has already
   * been inflated and it needs to be bound to an instance of {@link DradaRenBasicInfoItemBinding}.
   */
  @NonNull
  public static DradaRenBasicInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These com.folioreader.R IDs are matched against the views in the inflated layout. Each
      // must equal the ID the layout assigns, or bind throws the missing-view exception.
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new DradaRenBasicInfoItemBinding((RelativeLayout) rootView, imgRight, tvLeft,
          tvRight);
    }
    // getResourceName resolves the ID through the root's Resources. An ID unknown there throws
    // Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
