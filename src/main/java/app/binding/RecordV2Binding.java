/*
 * Binds the activity_record_v2 layout: a LinearLayout root with an ImageView, a nested
 * LinearLayout, an XTabLayout, three TextViews and a ViewPager2. inflate builds the tree and
 * passes it to bind. bind finds the seven children in the order the fields are declared and
 * returns the binding only if all of them are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

public final class RecordV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final XTabLayout tabLayoutTitle;

  @NonNull
  public final TextView tvAllClear;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ViewPager2 vpRecorder;

  public RecordV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llController,
      @NonNull XTabLayout tabLayoutTitle, @NonNull TextView tvAllClear,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull ViewPager2 vpRecorder) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llController = llController;
    this.tabLayoutTitle = tabLayoutTitle;
    this.tvAllClear = tvAllClear;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.vpRecorder = vpRecorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent only supplies layout params. addView
    // below attaches when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordV2Binding bind(@NonNull View rootView) {
    int id;
    // Before each findChildViewById call, id is set to the id being searched, so a break carries
    // the failing id out of the block. If tv_delete were missing, the first four lookups would
    // succeed and the fifth would break. The error would then name tv_delete even if tv_edit or
    // vp_recorder were absent too.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.tab_layout_title;
      // Only null is checked here. A view with this id but of another type would throw
      // ClassCastException at the assignment instead of taking the missing-id path.
      XTabLayout tabLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_clear;
      TextView tvAllClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAllClear == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.vp_recorder;
      ViewPager2 vpRecorder = ViewBindings.findChildViewById(rootView, id);
      if (vpRecorder == null) {
        break missingId;
      }

      // The cast needs a LinearLayout at the top of the layout; the seven children follow in
      // constructor order.
      return new RecordV2Binding((LinearLayout) rootView, ivBack, llController, tabLayoutTitle,
          tvAllClear, tvDelete, tvEdit, vpRecorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
