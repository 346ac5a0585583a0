/*
 * Binds a contents item layout whose root is a LinearLayout holding one required TextView. With a
 * single child to check, bind uses no labeled block and throws directly, naming tv_contents, when
 * the lookup returns null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NodeDetailContentsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contents;

  public NodeDetailContentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contents) {
    this.rootView = rootView;
    this.contents = contents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeDetailContentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeDetailContentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching, when asked, happens
    // through addView, so the root returned is the inflated layout itself.
    View root = inflater.inflate(R.layout.cell_nodedetail_contents_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeDetailContentsItemBinding bind(@NonNull View rootView) {
    TextView contents = ViewBindings.findChildViewById(rootView, R.id.tv_contents);
    if (contents == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_contents);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the child is found, so a missing child is reported before a
    // wrong root type would be.
    return new NodeDetailContentsItemBinding((LinearLayout) rootView, contents);
  }
}
