package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;
import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Holds the cell_knowledge_detail_explore layout: a LinearLayout root with a status icon and a
 * status text.
 */
public final class ExploreCellBinding implements b_2 {
  @o0_2
  public final LinearLayout root;

  @o0_2
  public final ImageView statusIcon;

  @o0_2
  public final TextView statusText;

  public ExploreCellBinding(@o0_2 LinearLayout root, @o0_2 ImageView statusIcon,
      @o0_2 TextView statusText) {
    this.root = root;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return root;
  }

  @o0_2
  public static ExploreCellBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds to the parent by hand. attachToParent true requires a non-null
   * parent.
   */
  @o0_2
  public static ExploreCellBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_knowledge_detail_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The icon is looked up before the text. When both are missing, only iv_status appears in the
   * message. The root must be a LinearLayout, or the final cast throws.
   */
  @o0_2
  public static ExploreCellBinding bind(@o0_2 View rootView) {
    // The id of the first child view that is not found is reported below.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView statusIcon = (ImageView) c_2.a(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = (TextView) c_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ExploreCellBinding((LinearLayout) rootView, statusIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
