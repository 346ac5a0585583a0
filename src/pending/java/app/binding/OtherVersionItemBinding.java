package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Holds the item_other_version layout: a LinearLayout root wrapping one RecyclerView.
 */
public final class OtherVersionItemBinding implements b_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final RecyclerView otherVersionList;

  public OtherVersionItemBinding(@o0_2 LinearLayout root,
      @o0_2 RecyclerView otherVersionList) {
    this.root = root;
    this.otherVersionList = otherVersionList;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static OtherVersionItemBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. Attaching happens afterwards, and
   * only when attachToParent is true with a non-null parent.
   */
  @o0_2
  public static OtherVersionItemBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing rv_other_version raises NullPointerException with its resource name. A
   * non-LinearLayout root raises ClassCastException.
   */
  @o0_2
  public static OtherVersionItemBinding bind(@o0_2 View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.rv_other_version;
      RecyclerView otherVersionList = (RecyclerView) c_2.a(rootView, id);
      if (otherVersionList == null) {
        break missingId;
      }

      return new OtherVersionItemBinding((LinearLayout) rootView, otherVersionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
