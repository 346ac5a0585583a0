/*
 * Caches the views of the activity_allpainting_allscreening layout, whose root is a FrameLayout,
 * in final fields. The inflate overloads build the layout and pass the resulting root to bind.
 * bind looks up eight required children by ID in a fixed order and then calls the constructor. If
 * any lookup fails, no object is created, and a NullPointerException naming the first missing ID
 * is thrown instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.IndexBar;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class AllPaintingAllScreeningBinding implements ViewBinding {
  /**
   * This is cast from the View given to bind, so the layout root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAllpaintingAllscreeningLoading;

  @NonNull
  public final IndexBar indexbarAllpaintingAllscreening;

  @NonNull
  public final LinearLayout llAllpaintingAllscreeningTopgroup;

  @NonNull
  public final RecyclerView recyclerviewAllpaintingAllscreeningContent;

  @NonNull
  public final TopbarLayout topbarAllpaintingAllscreening;

  @NonNull
  public final TextView txtAllpaintingAllscreeningBottomtitle;

  @NonNull
  public final TextView txtAllpaintingAllscreeningIndex;

  @NonNull
  public final TextView txtAllpaintingAllscreeningToptitle;

  /**
   * The constructor accepts its arguments as given; only bind checks that every child exists.
   */
  public AllPaintingAllScreeningBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAllpaintingAllscreeningLoading,
      @NonNull IndexBar indexbarAllpaintingAllscreening,
      @NonNull LinearLayout llAllpaintingAllscreeningTopgroup,
      @NonNull RecyclerView recyclerviewAllpaintingAllscreeningContent,
      @NonNull TopbarLayout topbarAllpaintingAllscreening,
      @NonNull TextView txtAllpaintingAllscreeningBottomtitle,
      @NonNull TextView txtAllpaintingAllscreeningIndex,
      @NonNull TextView txtAllpaintingAllscreeningToptitle) {
    this.rootView = rootView;
    this.flAllpaintingAllscreeningLoading = flAllpaintingAllscreeningLoading;
    this.indexbarAllpaintingAllscreening = indexbarAllpaintingAllscreening;
    this.llAllpaintingAllscreeningTopgroup = llAllpaintingAllscreeningTopgroup;
    this.recyclerviewAllpaintingAllscreeningContent = recyclerviewAllpaintingAllscreeningContent;
    this.topbarAllpaintingAllscreening = topbarAllpaintingAllscreening;
    this.txtAllpaintingAllscreeningBottomtitle = txtAllpaintingAllscreeningBottomtitle;
    this.txtAllpaintingAllscreeningIndex = txtAllpaintingAllscreeningIndex;
    this.txtAllpaintingAllscreeningToptitle = txtAllpaintingAllscreeningToptitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout instance on every call.
    return rootView;
  }

  @NonNull
  public static AllPaintingAllScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPaintingAllScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root; a non-null parent still
    // provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_allpainting_allscreening, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPaintingAllScreeningBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // A break from anywhere in this block skips the constructor and lands at the error path, with
    // id set to the lookup that failed. For example, if both the index bar and the top title were
    // missing, id would hold indexbar_allpainting_allscreening, because it is checked first.
    missingId: {
      id = R.id.fl_allpainting_allscreening_loading;
      FrameLayout flAllpaintingAllscreeningLoading = ViewBindings.findChildViewById(rootView, id);
      if (flAllpaintingAllscreeningLoading == null) {
        break missingId;
      }

      id = R.id.indexbar_allpainting_allscreening;
      IndexBar indexbarAllpaintingAllscreening = ViewBindings.findChildViewById(rootView, id);
      if (indexbarAllpaintingAllscreening == null) {
        break missingId;
      }

      id = R.id.ll_allpainting_allscreening_topgroup;
      LinearLayout llAllpaintingAllscreeningTopgroup = ViewBindings.findChildViewById(rootView, id);
      if (llAllpaintingAllscreeningTopgroup == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this class does not set its adapter or layout
      // manager.
      id = R.id.recyclerview_allpainting_allscreening_content;
      RecyclerView recyclerviewAllpaintingAllscreeningContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAllpaintingAllscreeningContent == null) {
        break missingId;
      }

      id = R.id.topbar_allpainting_allscreening;
      TopbarLayout topbarAllpaintingAllscreening = ViewBindings.findChildViewById(rootView, id);
      if (topbarAllpaintingAllscreening == null) {
        break missingId;
      }

      id = R.id.txt_allpainting_allscreening_bottomtitle;
      TextView txtAllpaintingAllscreeningBottomtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAllpaintingAllscreeningBottomtitle == null) {
        break missingId;
      }

      id = R.id.txt_allpainting_allscreening_index;
      TextView txtAllpaintingAllscreeningIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtAllpaintingAllscreeningIndex == null) {
        break missingId;
      }

      id = R.id.txt_allpainting_allscreening_toptitle;
      TextView txtAllpaintingAllscreeningToptitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAllpaintingAllscreeningToptitle == null) {
        break missingId;
      }

      // This is reached only after all eight children were found; the root itself is not looked up
      // and is cast directly.
      return new AllPaintingAllScreeningBinding((FrameLayout) rootView,
          flAllpaintingAllscreeningLoading, indexbarAllpaintingAllscreening,
          llAllpaintingAllscreeningTopgroup, recyclerviewAllpaintingAllscreeningContent,
          topbarAllpaintingAllscreening, txtAllpaintingAllscreeningBottomtitle,
          txtAllpaintingAllscreeningIndex, txtAllpaintingAllscreeningToptitle);
    }
    // The numeric ID is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so a caller catching that type also catches a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
