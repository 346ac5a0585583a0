/*
 * Gives typed access to the views of the activity_epub_reader layout: a back icon, a progress bar,
 * and top and bottom text views under a ConstraintLayout root. The static inflate methods create
 * the layout and pass it to bind. bind finds each child by id and either returns a complete
 * binding or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class EpubReaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  public EpubReaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBottom, @NonNull TextView tvTop) {
    this.root = root;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EpubReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpubReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach. The optional parent only shapes layout params, and
    // attaching happens through addView only when asked.
    View root = inflater.inflate(R.layout.activity_epub_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpubReaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, because findChildViewById searches only below the
      // given view. A root of any other type throws ClassCastException.
      return new EpubReaderBinding((ConstraintLayout) rootView, ivBack, progressBar, tvBottom,
          tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
