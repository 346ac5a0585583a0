/*
 * Binds rich_bottom_layout: bind finds an ImageView, a RecyclerView and a TextView under a
 * LinearLayout root, and inflate creates the layout and forwards its root to bind. Each binding
 * keeps the same views for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RichBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final TextView tvImport;

  /**
   * Stores the given views as they are; no lookup or null check happens here.
   */
  public RichBottomLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivQuestion,
      @NonNull RecyclerView rvBottom, @NonNull TextView tvImport) {
    this.rootLayout = rootLayout;
    this.ivQuestion = ivQuestion;
    this.rvBottom = rvBottom;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RichBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; a true attachToParent adds
    // it to parent afterwards and needs parent non-null.
    View root = inflater.inflate(R.layout.rich_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichBottomLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Views are checked in the order iv_question, rv_bottom, tv_import; the first missing one is
    // the one named.
    missingId: {
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new RichBottomLayoutBinding((LinearLayout) rootView, ivQuestion, rvBottom, tvImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
