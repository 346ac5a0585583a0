/*
 * Binds the cell_nodedetail_basicinfos layout: a LinearLayout root with a RecyclerView and a
 * TextView as required children. The inflate overloads build the tree and defer to bind, which
 * resolves rvInfos and then tvExpandInfo by id. It constructs the binding only if both exist, so a
 * binding returned by bind has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellNodedetailBasicinfosBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInfos;

  @NonNull
  public final TextView tvExpandInfo;

  public CellNodedetailBasicinfosBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInfos, @NonNull TextView tvExpandInfo) {
    this.rootView = rootView;
    this.rvInfos = rvInfos;
    this.tvExpandInfo = tvExpandInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNodedetailBasicinfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNodedetailBasicinfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind to wrap. addView is then called
    // separately and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_nodedetail_basicinfos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNodedetailBasicinfosBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // rvInfos is checked first, so when both children are absent the exception names rv_infos.
      id = R.id.rv_infos;
      RecyclerView rvInfos = ViewBindings.findChildViewById(rootView, id);
      if (rvInfos == null) {
        break missingId;
      }

      id = R.id.tv_expand_info;
      TextView tvExpandInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandInfo == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a LinearLayout throws ClassCastException
      // even though both children were found.
      return new CellNodedetailBasicinfosBinding((LinearLayout) rootView, rvInfos, tvExpandInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
