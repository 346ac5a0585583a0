/*
 * Binds the layout from R.layout.activity_chose_cover_image, a RelativeLayout with a LinearLayout
 * and three TextViews beneath it. bind searches those four children in order and reports the first
 * one that is absent. The container field is not looked up at all: it is the root cast to
 * RelativeLayout, so container and rootView always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * 设置封面
 */
public final class ChooseCoverImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout linContent;

  /**
   * Same object as rootView. bind assigns both from the one root view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvChooseFromAlbum;

  @NonNull
  public final TextView tvTakePic;

  public ChooseCoverImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout linContent, @NonNull RelativeLayout container,
      @NonNull TextView tvChooseFromAlbum, @NonNull TextView tvTakePic) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.linContent = linContent;
    this.container = container;
    this.tvChooseFromAlbum = tvChooseFromAlbum;
    this.tvTakePic = tvTakePic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root. addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.activity_chose_cover_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCoverImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Example: if lin_content is missing, btn_cancel was found, id stays at R.id.lin_content, and
    // the container cast and the two later lookups are skipped.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, id);
      if (linContent == null) {
        break missingId;
      }

      // Taken from the root by a cast, not found with findChildViewById, which looks beneath the
      // root rather than at the root itself.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_chooseFromAlbum;
      TextView tvChooseFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseFromAlbum == null) {
        break missingId;
      }

      id = R.id.tv_takePic;
      TextView tvTakePic = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePic == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts see the same object, so the two fields
      // match.
      return new ChooseCoverImageBinding((RelativeLayout) rootView, btnCancel, linContent,
          container, tvChooseFromAlbum, tvTakePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
