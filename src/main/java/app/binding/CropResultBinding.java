/*
 * Turns the R.layout.activity_crop_result tree into a holder of its root RelativeLayout plus four
 * children: a loading RelativeLayout, a ProgressBar, a Toolbar and a UCropView. The inflate
 * overloads create the tree and send it through bind, which is also the entry point for a tree
 * inflated elsewhere. The holder keeps no state beyond these final references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.uCrop.view.UCropView;

public final class CropResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UCropView cropView;

  public CropResultBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull UCropView cropView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call, while id still
    // holds the constant last tried, so the exception after the block names that view. Example: a
    // tree that has the loading layout but no progressBar child breaks out with id set to
    // R.id.progressBar.
    missingId: {
      id = R.id.pb_loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException, after all lookups have succeeded.
      return new CropResultBinding((RelativeLayout) rootView, loadingLayout, progressBar, toolbar,
          cropView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
