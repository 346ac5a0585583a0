/*
 * Binds the page layout from R.layout.page_book_basic_ifno: a FrameLayout root with a RecyclerView
 * and a TextView. Both inflate overloads pass the new root to bind. bind checks the list first and
 * the text view second before building the binding. The RecyclerView is only referenced here; no
 * adapter or layout manager is set on it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * 书籍基础信息
 */
public final class BookBasicInfoBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvBasicInfo;

  @NonNull
  public final TextView tvBasicInfoTip;

  public BookBasicInfoBinding2(@NonNull FrameLayout rootView, @NonNull RecyclerView rvBasicInfo,
      @NonNull TextView tvBasicInfoTip) {
    this.rootView = rootView;
    this.rvBasicInfo = rvBasicInfo;
    this.tvBasicInfoTip = tvBasicInfoTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookBasicInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookBasicInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the page root. Attaching, when asked for,
    // happens through addView next.
    View root = inflater.inflate(R.layout.page_book_basic_ifno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookBasicInfoBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // rv_basic_info is checked before tv_basic_info_tip, so if both are absent the error names
    // only the RecyclerView.
    missingId: {
      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_basic_info_tip;
      TextView tvBasicInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfoTip == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Otherwise a ClassCastException is thrown
      // instead of the missing-view message.
      return new BookBasicInfoBinding2((FrameLayout) rootView, rvBasicInfo, tvBasicInfoTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
