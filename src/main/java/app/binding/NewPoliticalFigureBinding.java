/*
 * Binds activity_new_politicalfigure, a RelativeLayout root with two FrameLayout children and a
 * TopbarLayout. inflate inflates the layout detached and adds it to the parent only when asked.
 * bind then finds the children in order and throws a NullPointerException naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewPoliticalFigureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id fl_newPoliticalFigure.
   */
  @NonNull
  public final FrameLayout flPoliticalFigure;

  /**
   * Filled from the view with id timemap_basecontent_fl_functionboard.
   */
  @NonNull
  public final FrameLayout flFunctionBoard;

  @NonNull
  public final TopbarLayout topbar;

  public NewPoliticalFigureBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPoliticalFigure, @NonNull FrameLayout flFunctionBoard,
      @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.flPoliticalFigure = flPoliticalFigure;
    this.flFunctionBoard = flFunctionBoard;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPoliticalFigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPoliticalFigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attachment happens below and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_politicalfigure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPoliticalFigureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_newPoliticalFigure;
      FrameLayout flPoliticalFigure = ViewBindings.findChildViewById(rootView, id);
      if (flPoliticalFigure == null) {
        break missingId;
      }

      id = R.id.timemap_basecontent_fl_functionboard;
      FrameLayout flFunctionBoard = ViewBindings.findChildViewById(rootView, id);
      if (flFunctionBoard == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all three children were
      // found.
      return new NewPoliticalFigureBinding((RelativeLayout) rootView, flPoliticalFigure,
          flFunctionBoard, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
