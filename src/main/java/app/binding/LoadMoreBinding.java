/*
 * Binds a load-more tip text that is inflated straight into a given parent rather than under a
 * root of its own. inflate adds the layout's content to parent and then binds parent itself, so
 * root is the caller's container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView loadMoreTip;

  public LoadMoreBinding(@NonNull View root, @NonNull TextView loadMoreTip) {
    this.root = root;
    this.loadMoreTip = loadMoreTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named parent before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the tip text is then searched for under
    // parent.
    inflater.inflate(R.layout.layout_rentafen_landingpage_viewimage_loadmore, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    int id;

    id = R.id.tv_loadMoreTip;
    TextView loadMoreTip = ViewBindings.findChildViewById(rootView, id);
    if (loadMoreTip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LoadMoreBinding(rootView, loadMoreTip);
  }
}
