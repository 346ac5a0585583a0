/*
 * Holds typed references to the views of the activity_all_time_line layout: a FrameLayout root
 * with two images, a RecyclerView and two text views. Either inflate overload builds the view tree
 * and hands the root to bind, or bind can be called directly on a root that is already inflated.
 * bind resolves each child id in a fixed order and fails on the first one it cannot find, so an
 * instance built by bind holds only non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 *  全部时间轴
 */
public final class AllTimeLineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView imgAxis;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchSrcText;

  @NonNull
  public final TextView tvNumOfNow;

  public AllTimeLineBinding(@NonNull FrameLayout root, @NonNull ImageView imgAxis,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchSrcText, @NonNull TextView tvNumOfNow) {
    this.root = root;
    this.imgAxis = imgAxis;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.searchSrcText = searchSrcText;
    this.tvNumOfNow = tvNumOfNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false lets the parent supply layout parameters without
    // adding the view. Adding happens below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllTimeLineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this labeled block it still names the
    // view that was missing. For example, if img_back is absent, id holds that id and the message
    // below names it.
    missingId: {
      id = R.id.img_axis;
      ImageView imgAxis = ViewBindings.findChildViewById(rootView, id);
      if (imgAxis == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is taken from com.lihang.R rather than the app's own ids, so the text view in this
      // layout must carry exactly that id or bind stops here.
      id = com.lihang.R.id.search_src_text;
      TextView searchSrcText = ViewBindings.findChildViewById(rootView, id);
      if (searchSrcText == null) {
        break missingId;
      }

      id = R.id.tv_num_of_now;
      TextView tvNumOfNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfNow == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new AllTimeLineBinding((FrameLayout) rootView, imgAxis, imgBack, recyclerView,
          searchSrcText, tvNumOfNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
