/*
 * Inflates the crop screen and binds its back, finish and reversal icons, toolbar and UCropView
 * under a RelativeLayout root. bind resolves those five children in order and, once all are found,
 * reuses the root itself as contentLayout, so root and contentLayout hold the same instance. A
 * missing child stops bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.uCrop.view.UCropView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UcropActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imBack;

  /**
   * Looked up under the id im_finsh; the field spelling differs from the id, which matters when
   * searching the layout.
   */
  @NonNull
  public final ImageView imFinish;

  @NonNull
  public final ImageView imReversal;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final RelativeLayout contentLayout;

  public UcropActivityBinding(@NonNull RelativeLayout root, @NonNull ImageView imBack,
      @NonNull ImageView imFinish, @NonNull ImageView imReversal,
      @NonNull RelativeLayout toolbar, @NonNull UCropView ucrop,
      @NonNull RelativeLayout contentLayout) {
    this.root = root;
    this.imBack = imBack;
    this.imFinish = imFinish;
    this.imReversal = imReversal;
    this.toolbar = toolbar;
    this.ucrop = ucrop;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UcropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller must place getRoot() in a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the RelativeLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.activity_ucrop, parent, false);
    // A null parent with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcropActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.im_back;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.im_finsh;
      ImageView imFinish = ViewBindings.findChildViewById(rootView, id);
      if (imFinish == null) {
        break missingId;
      }

      id = R.id.im_reversal;
      ImageView imReversal = ViewBindings.findChildViewById(rootView, id);
      if (imReversal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      // Done after all lookups, so a missing child is reported before a non-RelativeLayout root
      // would throw ClassCastException here.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new UcropActivityBinding((RelativeLayout) rootView, imBack, imFinish, imReversal,
          toolbar, ucrop, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
